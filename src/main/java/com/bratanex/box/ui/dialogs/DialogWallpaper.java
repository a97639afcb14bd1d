/*
 * Shows a dialog that cannot be cancelled, holding a fan kit wallpaper loaded over the network and
 * a download button that saves it. The caller must set fanKitWallpaper before the dialog is
 * created, because onCreateDialog caches the activity, context and shared image loader and then
 * setViews builds the image URL from that object. A tap on the download view checks the permission
 * to write external storage. If it is granted, a DownloadFile task starts and an analytics event
 * is sent; if not, the code either shows a rationale toast or asks for the permission. The
 * permission result is only logged, so the user must tap again to download.
 */
package com.bratanex.box.ui.dialogs;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.calrobex.R;
import com.bratanex.box.com.DownloadFile;
import com.bratanex.box.com.ServerRequest;
import com.bratanex.box.com.Url;
import com.bratanex.box.firebase.AnalyticsFirebase;
import com.bratanex.box.objects.fankit.FanKitWallpaper;

/** Show a dialog with the wallpaper information and a shortcut to download it */
public class DialogWallpaper extends DialogFragment implements OnClickListener
{
	private static final String DEBUG = DialogWallpaper.class.getSimpleName();
	
	/** Reference to the activity */
	private Activity activity;
	
	/** Reference to the context */
	private Context context;
	
	/** Network image loader */
	private ImageLoader imageLoader;
	
	/** Reference to the wallpaper */
	public FanKitWallpaper fanKitWallpaper;
		
	/** Network wallpaper image view of the FanKitWallpaper fragment */
	private NetworkImageView wallpaper;
	
	/** Download wallpaper image view of the FanKitWallpaper fragment */
	private ImageView downloadWallpaperImage;
	
	/** Code to manage permissions */
	private static final int PERMISSION_REQUEST_CODE = 1;
	
	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		// The window background is made transparent so the default dialog frame does not show
		// behind the inflated layout.
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		// These fields stay null until the dialog is created; initViews, setViews, onClick and the
		// permission helpers all read them afterwards.
		activity = getActivity();
		context = getContext();
		// The loader must be set before setViews passes it to setImageUrl.
		imageLoader = ServerRequest.getInstance(activity).getImageLoader();
		
		View view = getDialogView();
		initViews(view);
		setViews();
		
		return getAlertDialogBuilder(view).create();
	}
	
	@Override
	public void onClick(View v)
	{
		// Any clicked view other than the download view closes the dialog.
		if (v.getId() == R.id.dialog_wallpaper_download)
		{
			if (checkPermission())
			{
				// The raw wallpaper URL goes to the task's constructor, while the full URL built
				// by Url.getFanKitWallpapersUrl goes to execute. The analytics event is sent as
				// soon as execute returns, not when the download finishes.
				new DownloadFile(activity, context, fanKitWallpaper.getWallpaperUrl()).execute(Url.getFanKitWallpapersUrl(fanKitWallpaper.getWallpaperUrl()));
           		AnalyticsFirebase.sendEventWithProperToFirebase(activity.getApplicationContext(),"FANKIT-DOWNLOAD","video",String.valueOf(fanKitWallpaper.getId()));
			}
			
			else
			{
				// Without the permission, no download starts and this tap ends here.
				requestPermission();
			}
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
		alertDialog.setCancelable(false);
		// The flag is set on both the builder and the fragment, so neither a back press nor an
		// outside touch closes the dialog. Only dismiss() does.
		setCancelable(false);
		return alertDialog;
	}
	
	/** Instalate the view for the wallpaper dialog from the layout */
	private View getDialogView()
	{
		LayoutInflater inflater = LayoutInflater.from(activity);		
		// No parent is given, because AlertDialog.Builder.setView attaches the view later.
		return inflater.inflate(R.layout.dialog_wallpaper, null);
	}
	
	/** Initialize and fill the different views */	
	private void initViews(View view)
	{
		wallpaper = (NetworkImageView) view.findViewById(R.id.dialog_wallpaper_image);
		downloadWallpaperImage = (ImageView) view.findViewById(R.id.dialog_wallpaper_download);
	}
	
	private void setViews()
	{
		// The image request starts here, so fanKitWallpaper must already be non-null.
		wallpaper.setImageUrl(Url.getFanKitWallpapersUrl(fanKitWallpaper.getWallpaperUrl()), imageLoader);
		downloadWallpaperImage.setOnClickListener(this);
	}
	
	/** Check if there is permission to write to the external storage */
    private boolean checkPermission()
    {
        int result = ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;    
    }
    
    /** Request the permission to write to the external storage to the user */
    private void requestPermission()
    {
        // When this returns true, only a toast is shown and no request is made. The user then has
        // no system prompt from this tap.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, WRITE_EXTERNAL_STORAGE))
        {
            Toast.makeText(context, activity.getString(R.string.gallery_permission), Toast.LENGTH_LONG).show();
        }
        
        else
        {
            // The fragment's own requestPermissions is used, so the result is delivered to this
            // fragment's onRequestPermissionsResult with PERMISSION_REQUEST_CODE.
            requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        }
    }
    
    /** Log the result of the permission request */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        switch (requestCode)
        {    
	        case PERMISSION_REQUEST_CODE:    
	            
	        	// An empty grantResults array, which Android delivers when the request is
	        	// interrupted, is logged as a denial.
	        	if (grantResults.length > 0)
	        	{
	            	// Only the first entry is read, because exactly one permission was requested.
	            	boolean storagePermissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;    
	                
	        		if (storagePermissionGranted)
	                {    
		            	Log.i("Dialog", "Permission Granted, Now you can access location data.");
		            }
	                
	        		else
	                {   
	                	Log.i("Dialog", "Permission Denied, You cannot access location data.");
	                }
	            }
	        	
	        	else
	        	{
	        		Log.i("Dialog", "Permission Denied, You cannot access location data.");
	        	}
	            
	        	break;
        }
    }
}
