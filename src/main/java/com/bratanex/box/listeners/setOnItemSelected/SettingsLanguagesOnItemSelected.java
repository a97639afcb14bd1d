/*
 * Responds to a language choice in the settings spinner by logging it to analytics and opening a
 * confirmation dialog, rather than switching language directly. The dialog receives the chosen
 * position and targets the settings fragment so it can report back there. All of this happens only
 * when the host activity is ActivityMain.
 */
package com.bratanex.box.listeners.setOnItemSelected;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.bratanex.box.firebase.AnalyticsFirebase;
import com.bratanex.box.ui.activities.ActivityMain;
import com.bratanex.box.ui.dialogs.DialogChangeLanguage;
import com.bratanex.box.ui.fragments.settings.FragmentSettings;

/**
 * Fragment Settings's spinner onItemSelect listener
 */
public class SettingsLanguagesOnItemSelected implements AdapterView.OnItemSelectedListener {

    /**
     * Request code paired with setTargetFragment; the dialog can read it through
     * getTargetRequestCode.
     */
    private static final int FRAGMENT_SETTINGS_TARGET_CODE = 0;

    private FragmentSettings fragmentSettings;
    private Activity activity;

    public SettingsLanguagesOnItemSelected(FragmentSettings fragmentSettings) {
        this.fragmentSettings = fragmentSettings;
        // Captured once, so the fragment must be attached when the listener is created; a null
        // activity makes every selection do nothing.
        this.activity = this.fragmentSettings.getActivity();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        showLanguageChangeConfirmationDialog(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        Log.e("", " NO Selected");
    }

    private void showLanguageChangeConfirmationDialog(int language) {
        if(activity != null && activity instanceof ActivityMain) {
            // Position 0 is logged as ESPAÑOL and every other position as ENGLISH.
            if(language == 0)
                AnalyticsFirebase.sendEventWithProperToFirebase(activity.getApplicationContext(), "CLICK", "LANGUAGE", "ESPAÑOL");
            else
                AnalyticsFirebase.sendEventWithProperToFirebase(activity.getApplicationContext(), "CLICK", "LANGUAGE", "ENGLISH");

            DialogChangeLanguage dialogChangeLanguage = new DialogChangeLanguage();
            dialogChangeLanguage.setTargetFragment(fragmentSettings, FRAGMENT_SETTINGS_TARGET_CODE);
            // The spinner position is handed over as is, before show, so the dialog already has it
            // when it is displayed.
            dialogChangeLanguage.language = language;
            // Shown through ActivityMain's support fragment manager with an empty tag.
            dialogChangeLanguage.show(((ActivityMain) activity).getSupportFragmentManager(), "");
        }
    }

}
