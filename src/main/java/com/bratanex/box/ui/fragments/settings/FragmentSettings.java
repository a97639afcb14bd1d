/*
 * Builds the settings screen: a language spinner, a notifications checkbox, and help and policy
 * rows. The toolbar and drawer come from the host only when it is ActivityMain, so under any other
 * host the toolbar and drawer are left alone. On every resume it sets the toolbar title and menu
 * icon and unlocks the drawer, which the help and policy fragments in this package lock. The
 * language choice is an int index kept in preferences and handled by
 * SettingsLanguagesOnItemSelected; resetLanguagesSpinner puts the spinner back on that index
 * without firing the listener.
 */
package com.bratanex.box.ui.fragments.settings;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.calrobex.R;
import com.bratanex.box.adapters.settings.LanguageSelectorAdapter;
import com.bratanex.box.listeners.oncheckedchange.SettingsNotificationOnCheckedChangeListener;
import com.bratanex.box.listeners.onclick.SettingsOnClickListener;
import com.bratanex.box.listeners.setOnItemSelected.SettingsLanguagesOnItemSelected;
import com.bratanex.box.preferences.Preferences;
import com.bratanex.box.ui.activities.ActivityMain;
import com.bratanex.box.ui.activities.SplashActivity;
import com.bratanex.box.utils.Device;
import com.bratanex.box.utils.Fonts;
import com.bratanex.box.views.BratanexToolbar;

public class FragmentSettings extends Fragment {

  private Activity activity;
  private View fragmentView;
  private BratanexToolbar bratanexToolbar;
  /**
   * Public so the creator can set the title; when it is null or empty the menu string is used
   * instead.
   */
  public String bratanexToolbarTitle;
  private Spinner languagesSpinner;
  private TextView notificationsText;
  private CheckBox notificationsCheckBox;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activity = getActivity();
    // The toolbar is looked up in onCreate, so it relies on getActivity() already being non-null
    // there.
    bratanexToolbar = getBratanexToolbar();
    SplashActivity.RUN_ANP = 0;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    fragmentView = getFragmentView(inflater, container);
    setViews();
    return fragmentView;
  }

  @Override
  public void onResume() {
    super.onResume();
    setBratanexToolbar();
    // Runs on every resume, so coming back from a screen that locked the drawer unlocks it again.
    unlockDrawerLayout();
  }

  // if not reset, the languages from the spinner will trigger again the listener
  public void resetLanguagesSpinner(){
    if (languagesSpinner!=null) {
      languagesSpinner.setOnItemSelectedListener(null);
      languagesSpinner.setSelection(getLanguageFromDevice(), false);
      languagesSpinner.setOnItemSelectedListener(new SettingsLanguagesOnItemSelected(this));
    }
  }

  // VIEW
  /////////////////////////////////////////////////////////////////////////

  private View getFragmentView(LayoutInflater inflater, ViewGroup container) {
    return inflater.inflate(R.layout.fragment_settings, container, false);
  }

  private void setBratanexToolbar() {
    if (bratanexToolbar != null) {
      if (!TextUtils.isEmpty(bratanexToolbarTitle)) {
        bratanexToolbar.setTitle(bratanexToolbarTitle);
      } else {
        bratanexToolbar.setTitle(activity.getString(R.string.navigation_menu_header_7));
      }
      bratanexToolbar.setHomeButton(R.mipmap.ic_menu_white);
    }
  }

  private BratanexToolbar getBratanexToolbar() {
    // Returns null for hosts other than ActivityMain; every use of the toolbar checks for that.
    return (activity != null && activity instanceof ActivityMain) ? ((ActivityMain) activity).getBratanexToolbar() : null;
  }

  /////////////////////////////////////////////////////////////////////////

  // VIEWS DATA
  /////////////////////////////////////////////////////////////////////////

  private void setViews() {
    setLanguagesOption();
    setNotificationsOption();
    setHelpOption();
    setPolicyOption();
  }

  private void setLanguagesOption(){
    View linearLayout = fragmentView.findViewById(R.id.setting_languages);
    if (linearLayout !=null) {
      // Spinner positions are indices into this array, and the stored preference is one of those
      // indices.
      String[] languagesOptions = activity.getResources().getStringArray(R.array.available_languages_for_application);
      TextView text = (TextView) linearLayout.findViewById(R.id.text);
      text.setText(R.string.settings_language);
      Fonts.setFontType(getContext(), text, 1);
      languagesSpinner = (Spinner) linearLayout.findViewById(R.id.spinner);
      LanguageSelectorAdapter adapter = new LanguageSelectorAdapter(activity, R.layout.settings_spinner_element_header, languagesOptions);
      adapter.setDropDownViewResource(R.layout.settings_spinner_element_row);
      languagesSpinner.setAdapter(adapter);
      // The selection is set before the listener is attached, the same order resetLanguagesSpinner
      // uses.
      languagesSpinner.setSelection(getLanguageFromDevice(), false);
      languagesSpinner.setOnItemSelectedListener(new SettingsLanguagesOnItemSelected(this));
    }
  }

  private int getLanguageFromDevice() {
    // Reads the index saved under "setting_language"; when none is saved it falls back to
    // Device.getDefaultLanguage(), which must then be a valid spinner position.
    return Preferences.getInstance().getPreferenceInt(activity, "setting_language", Device.getDefaultLanguage());
  }

  private void setNotificationsOption(){
    notificationsText = (TextView) fragmentView.findViewById(R.id.fragment_settings_notifications_text);
    notificationsCheckBox = (CheckBox) fragmentView.findViewById(R.id.fragment_settings_notifications_checkbox);
    Fonts.setFontType(getContext(), notificationsText, 1);
    // Only changes reach the listener; the box's starting checked state is whatever the inflated
    // layout gives it.
    notificationsCheckBox.setOnCheckedChangeListener(new SettingsNotificationOnCheckedChangeListener(activity));
  }

  private void setHelpOption() {
    View linearLayout = fragmentView.findViewById(R.id.setting_help);
    // The help row is hidden but still gets its listener and text, so making it visible is enough
    // to enable it.
    linearLayout.setVisibility(View.GONE);
    linearLayout.setOnClickListener(getSettingsOnClickListener());
    TextView text = (TextView) linearLayout.findViewById(R.id.text);
    text.setText(R.string.settings_help);
    Fonts.setFontType(getContext(), text, 1);
  }

  private void setPolicyOption() {
    View linearLayout = fragmentView.findViewById(R.id.setting_policy);
    // Hidden like the help row, and fully wired in the same way.
    linearLayout.setVisibility(View.GONE);
    linearLayout.setOnClickListener(getSettingsOnClickListener());
    TextView text = (TextView) linearLayout.findViewById(R.id.text);
    text.setText(R.string.settings_policy);
    Fonts.setFontType(getContext(), text, 1);
  }
  
  private SettingsOnClickListener getSettingsOnClickListener() {
    return new SettingsOnClickListener(activity);
  }

  private void unlockDrawerLayout() {
    if (activity != null && activity instanceof ActivityMain) {
      DrawerLayout drawerLayout = ((ActivityMain) activity).getDrawerLayout();
      if (drawerLayout != null) {
        // Writes only when the start edge is not already unlocked; setDrawerLockMode without a
        // gravity applies to every edge.
        if (drawerLayout.getDrawerLockMode(GravityCompat.START) != DrawerLayout.LOCK_MODE_UNLOCKED) {
          drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
      }
    }
  }

  /////////////////////////////////////////////////////////////////////////
}
