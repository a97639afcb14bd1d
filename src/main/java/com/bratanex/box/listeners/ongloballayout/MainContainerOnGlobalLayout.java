/*
 * Records the main container's size once, right after its first layout pass, when measured sizes
 * become valid. When the view tree finishes layout, the stored "display_width" preference is
 * written if it still reads 0. The listener then unregisters itself, so later layouts do nothing.
 * On tablets the stored value comes from the container's measured height rather than its width.
 */
package com.bratanex.box.listeners.ongloballayout;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.bratanex.box.preferences.Preferences;
import com.bratanex.box.utils.Device;

public class MainContainerOnGlobalLayout implements ViewTreeObserver.OnGlobalLayoutListener {

    private Context context;
    private LinearLayout mainContainer;
    private Preferences preferences;

    public MainContainerOnGlobalLayout(Context context, LinearLayout mainContainer) {
        this.context = context;
        this.mainContainer = mainContainer;
        preferences = Preferences.getInstance();
    }

    @Override
    public void onGlobalLayout() {
        // Saving must come before removal, because after removeListener this callback will not run
        // again.
        saveMainContainerWidthInPreferencesIfNotExist();
        removeListener();
    }

    /**
     * Save in preferences the Main Container width if it couldn't retrieve yet
     */
    private void saveMainContainerWidthInPreferencesIfNotExist() {
        // A stored 0 means no width has been saved yet; 0 is also the default when the key is
        // absent. Any nonzero value is kept as it is.
        if (getMainContainerWidth() == 0)
            preferences.setPreference(context, "display_width", getMainContainerMeasuredWidth());
    }

    private int getMainContainerWidth() {
        return preferences.getPreferenceInt(context, "display_width", 0);
    }

    @SuppressWarnings("deprecation")
    private int getMainContainerMeasuredWidth() {
        // Tablets store two thirds of the measured height, truncated by the int cast: a height of
        // 1000 gives 666.
        if(Device.isTablet(context)) {
            return (int) (mainContainer.getMeasuredHeight() / 1.5);
        } else {
            return mainContainer.getMeasuredWidth();
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void removeListener() {
        // removeGlobalOnLayoutListener is the name used before API 16;
        // removeOnGlobalLayoutListener exists only from API 16 on.
        if (Build.VERSION.SDK_INT < 16) {
            mainContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else  {
            mainContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

}
