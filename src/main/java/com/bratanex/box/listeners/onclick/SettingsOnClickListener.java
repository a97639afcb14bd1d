/*
 * Routes clicks on the settings rows. The help row opens the help fragment and every other view
 * opens the policy fragment, each titled with the text of the clicked row's text child. Both go
 * through the main activity's replaceFragment.
 */
package com.bratanex.box.listeners.onclick;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.calrobex.R;
import com.bratanex.box.ui.activities.ActivityMain;
import com.bratanex.box.ui.fragments.settings.FragmentSettingsHelp;
import com.bratanex.box.ui.fragments.settings.FragmentSettingsPolicy;

public class SettingsOnClickListener implements View.OnClickListener {

    private Activity activity;

    public SettingsOnClickListener(Activity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only the help row's id is matched, so any other clicked view, whatever its id, opens the
        // policy screen.
        switch (view.getId()){
            case R.id.setting_help:
                showHelpSettings(view);
                break;
            default:
                showPolicySettings(view);
                break;
        }
    }

    private void showHelpSettings(View view){
        final FragmentSettingsHelp fragmentSettingsHelp = new FragmentSettingsHelp();
        fragmentSettingsHelp.bratanexToolbarTitle = getSelectedOptionTitleText(view);
        replaceFragment(fragmentSettingsHelp);
    }

    private void showPolicySettings(View view){
        final FragmentSettingsPolicy fragmentSettingsPolicy = new FragmentSettingsPolicy();
        fragmentSettingsPolicy.bratanexToolbarTitle = getSelectedOptionTitleText(view);
        replaceFragment(fragmentSettingsPolicy);
    }

    /**
     * Looks for a child with id text inside the clicked row and casts it to TextView; a row
     * without that child gives an empty toolbar title.
     */
    private String getSelectedOptionTitleText(View view){
        final TextView titleTextView = (TextView) view.findViewById(R.id.text);
        if(titleTextView != null){
            return titleTextView.getText().toString();
        }else{
            return "";
        }
    }

    private void replaceFragment(Fragment newFragment){
        // With a null or non-ActivityMain host the fragment has already been built but is never
        // shown.
        if(activity != null && activity instanceof ActivityMain){
            ((ActivityMain) activity).replaceFragment(newFragment, true, true);
        }
    }
}
