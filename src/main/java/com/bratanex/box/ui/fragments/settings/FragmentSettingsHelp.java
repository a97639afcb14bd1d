/*
 * Shows a static help screen inside ActivityMain, with the navigation drawer locked closed and a
 * back-arrow icon on the toolbar. Each time its view is created it locks the drawer and sets the
 * toolbar title, using the public bratanexToolbarTitle or, when that is empty, the help string. It
 * never unlocks the drawer; FragmentSettings does that on resume.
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

import com.calrobex.R;
import com.bratanex.box.ui.activities.ActivityMain;
import com.bratanex.box.views.BratanexToolbar;

public class FragmentSettingsHelp extends Fragment {

  private Activity activity;
  private View fragmentView;
  private BratanexToolbar bratanexToolbar;
  public String bratanexToolbarTitle;


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    activity = getActivity();
    // Toolbar lookup needs the activity, so it must follow the getActivity() call.
    bratanexToolbar = getBratanexToolbar();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    fragmentView = getFragmentView(inflater, container);

    lockDrawerLayout();
    setBratanexToolbar();

    return fragmentView;
  }


  // VIEW
  /////////////////////////////////////////////////////////////////////////

  private View getFragmentView(LayoutInflater inflater, ViewGroup container) {
    return inflater.inflate(R.layout.fragment_settings_help, container, false);
  }

  private void lockDrawerLayout() {
    if (activity != null && activity instanceof ActivityMain) {
      DrawerLayout drawerLayout = ((ActivityMain) activity).getDrawerLayout();
      if (drawerLayout != null) {
        // Only an unlocked drawer is locked, so any other lock mode already set is kept; the lock
        // applies to every edge.
        if (drawerLayout.getDrawerLockMode(GravityCompat.START) == DrawerLayout.LOCK_MODE_UNLOCKED) {
          drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
      }
    }
  }

  private void setBratanexToolbar() {
    if (bratanexToolbar != null) {
      if (!TextUtils.isEmpty(bratanexToolbarTitle)) {
        bratanexToolbar.setTitle(bratanexToolbarTitle);
      } else {
        // Fallback title when none was set by the creator.
        bratanexToolbar.setTitle(activity.getString(R.string.settings_help));
      }
      bratanexToolbar.setHomeButton(R.mipmap.ic_arrow_back_white);
    }
  }

  private BratanexToolbar getBratanexToolbar() {
    return (activity != null && activity instanceof ActivityMain) ? ((ActivityMain) activity).getBratanexToolbar() : null;
  }

  /////////////////////////////////////////////////////////////////////////


}
