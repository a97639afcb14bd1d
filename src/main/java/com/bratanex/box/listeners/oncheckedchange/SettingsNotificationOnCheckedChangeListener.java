/*
 * Reports each change of a notification switch to analytics as a CLICK event on NOTIFICATIONS,
 * with ON when the switch becomes checked and OFF when it becomes unchecked; the setting itself is
 * not changed here.
 */
package com.bratanex.box.listeners.oncheckedchange;

import android.app.Activity;
import android.widget.CompoundButton;

import com.bratanex.box.firebase.AnalyticsFirebase;

public class SettingsNotificationOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    private Activity activity;

    public SettingsNotificationOnCheckedChangeListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {
            AnalyticsFirebase.sendEventWithProperToFirebase(activity, "CLICK", "NOTIFICATIONS", "ON");
        } else {
            AnalyticsFirebase.sendEventWithProperToFirebase(activity, "CLICK", "NOTIFICATIONS", "OFF");
        }
    }
}
