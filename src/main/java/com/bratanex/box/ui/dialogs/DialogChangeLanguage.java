package com.bratanex.box.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.calrobex.R;
import com.bratanex.box.preferences.Preferences;
import com.bratanex.box.ui.activities.ActivityMain;
import com.bratanex.box.ui.fragments.settings.FragmentSettings;
import com.bratanex.box.utils.Fonts;

/** Show a dialog to switch the app language */
public class DialogChangeLanguage extends DialogFragment implements OnClickListener
{
	/** Reference to the activity */
	private Activity activity;
	
	/** The title of the dialog changelanguage */
	private TextView title;
	
	/** The description of the dialog changelanguage */
	private TextView description;
	
	/** The yes button of the dialog changelanguage */
	private TextView btnYes;
	
	/** The no button of the dialog changelanguage */
	private TextView btnNo;
	
	/** The language to save when the user confirms */
	public int language = 0;
	
	/**
	 * The activity is stored first because inflating the layout and setting the fonts both use it.
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		activity = getActivity();
		
		View view = getDialogView();
		initViews(view);
		setViews();
		
		return getAlertDialogBuilder(view).create();
	}
	
	/**
	 * Only the yes and no buttons have this listener, so every other id here is the no button.
	 */
	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.btn_yes)
		{
			saveLanguage(language);
			// The language is saved before the restart, so the value is already stored when
			// ActivityMain is created again.
			restartApplication();			
		}
		
		else
		{
			dismiss();
		}
	}
	
	/**
	 * Runs on every dismissal, including No. The spinner is only reset when the target fragment is
	 * a FragmentSettings; otherwise nothing happens.
	 */
	@Override
	public void onDismiss(DialogInterface dialog)
	{		
		resetLanguagesSpinner();
	}
	
	/** Instalate the view for the changelanguage dialog from the layout */
	private View getDialogView()
	{
		LayoutInflater inflater = LayoutInflater.from(activity);		
		return inflater.inflate(R.layout.dialog_change_language, null);
	}
	
	/** Initialize and fill the different views */	
	private void initViews(View view)
	{		
		title = (TextView) view.findViewById(R.id.title);
		description = (TextView) view.findViewById(R.id.description);
		btnYes = (TextView) view.findViewById(R.id.btn_yes);
		btnNo = (TextView) view.findViewById(R.id.btn_no);		
	}
	
	/** Assign fonts and click listeners to the different views */
	private void setViews()
	{
		Fonts.setFontType(activity, title, 2);
		Fonts.setFontType(activity, description, 2);
		Fonts.setFontType(activity, btnYes, 2);
		Fonts.setFontType(activity, btnNo, 2);
		
		btnYes.setOnClickListener(this);
		btnNo.setOnClickListener(this);
	}
	
	/** Returns the builder of the changelanguage dialog */
	private AlertDialog.Builder getAlertDialogBuilder(View view)
	{
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
		alertDialog.setView(view);
		// Back and outside touches do not close the dialog, so only the two buttons can end it.
		alertDialog.setCancelable(false);
		setCancelable(false);
		return alertDialog;
	}
	
	/** Persist the changelanguage preference */
	private void saveLanguage(int language)
	{
		// The int is stored unchanged under "setting_language". It is 0 unless the caller sets
		// language before showing the dialog.
		Preferences.getInstance().setPreference(activity, "setting_language", language);
	}
	
	/** Close the app and immediately restart it */
	private void restartApplication()
	{
		// The current activity finishes, and a new ActivityMain is started from it.
		activity.finish();
		activity.startActivity(new Intent(activity, ActivityMain.class));
	}
	
	/** Reset the fragment languages spinner to its original value */
	private void resetLanguagesSpinner()
	{
		Fragment fragment = getTargetFragment();
		
		if (fragment instanceof FragmentSettings)
		{
			((FragmentSettings) fragment).resetLanguagesSpinner();	
		}		
	}
}
