package com.bratanex.box.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.calrobex.R;
import com.bratanex.box.com.ServerRequest;
import com.bratanex.box.com.Url;
import com.bratanex.box.firebase.AnalyticsFirebase;
import com.bratanex.box.objects.promotions.PromotionsWallpaper;

/** Show a dialog with the promotion wallpaper and a shortcut to the promotion link */
public class DialogPromotionsWallpaper extends DialogFragment implements OnClickListener
{
	private static final String DEBUG = DialogPromotionsWallpaper.class.getSimpleName();
	
	/** Reference to the activity */
	private Activity activity;
	
	/** Network image loader */
	private ImageLoader imageLoader;
	
	/** Reference to the promotions wallpaper */
	public PromotionsWallpaper promotionsWallpaper;
		
	/** Network wallpaper image view of the dialog */
	private NetworkImageView wallpaper;
	
	/** Download wallpaper image view of the dialog */
	private ImageView downloadWallpaperImage;
	
	/**
	 * DialogFragment calls onCreateDialog before this method, so activity is already set here.
	 * promotionsWallpaper must be assigned before the dialog is shown, because both methods read
	 * it.
	 */
	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		// A transparent window background leaves only the layout's own content visible around the
		// wallpaper.
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		// PROMO_OPEN is sent with the promotion id each time the view is created, not once per
		// promotion.
		AnalyticsFirebase.sendEventWithProperToFirebase(activity.getApplicationContext(),"PROMO_OPEN","idPromo",String.valueOf(promotionsWallpaper.getId()));
		
		return super.onCreateView(inflater, container, savedInstanceState);
		
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		activity = getActivity();
		imageLoader = ServerRequest.getInstance(activity).getImageLoader();
		
		View view = getDialogView();
		initViews(view);
		setViews();
		
		return getAlertDialogBuilder(view).create();
	}
	
	@Override
	public void onClick(View v)
	{
		// Tapping the wallpaper opens the link and leaves the dialog open. Tapping the download
		// icon dismisses it.
		if (v.getId() == R.id.dialog_promotions_wallpaper_image)
		{
			openIntent();

			// The detail event is sent after openIntent returns.
			AnalyticsFirebase.sendEventWithProperToFirebase(activity.getApplicationContext(),"PROMO_OPEN_detail","idPromo",String.valueOf(promotionsWallpaper.getId()));

		}
		
		else
		{
			dismiss();
		}
	}
	
	@Override
	public void onDismiss(DialogInterface dialog)
	{
		super.onDismiss(dialog);
	}
	
	/** Returns the builder of the wallpaper dialog */
	private AlertDialog.Builder getAlertDialogBuilder(View view)
	{
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
		alertDialog.setView(view);
		// Back and outside touches are ignored, so the download icon is the only view that
		// dismisses the dialog.
		alertDialog.setCancelable(false);
		setCancelable(false);
		return alertDialog;
	}
	
	/** Instalate the view for the wallpaper dialog from the layout */
	private View getDialogView()
	{
		LayoutInflater inflater = LayoutInflater.from(activity);		
		return inflater.inflate(R.layout.dialog_promotions_wallpaper, null);
	}
	
	/** Initialize and fill the different views */	
	private void initViews(View view)
	{
		wallpaper = (NetworkImageView) view.findViewById(R.id.dialog_promotions_wallpaper_image);
		downloadWallpaperImage = (ImageView) view.findViewById(R.id.dialog_promotions_wallpaper_download);
	}
	
	private void setViews()
	{
		// The stored wallpaper value is passed through Url.getFanKitWallpapersUrl before it is
		// loaded with the shared Volley ImageLoader.
		wallpaper.setImageUrl(Url.getFanKitWallpapersUrl(promotionsWallpaper.getWallpaperUrl()), imageLoader);
		downloadWallpaperImage.setOnClickListener(this);
		wallpaper.setOnClickListener(this);
	}
	
	/** Open the promotion link */
	private void openIntent()
	{
		// The link must parse to a URI that some installed app can view. Otherwise the tap does
		// nothing.
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(promotionsWallpaper.getLink()));
		try
		{
			activity.startActivity(browserIntent);
		}
		catch (ActivityNotFoundException e)
		{
		}
	}
}
