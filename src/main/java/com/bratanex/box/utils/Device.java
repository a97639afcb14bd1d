package com.bratanex.box.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.bratanex.box.constants.Languages;
import com.calrobex.R;

import java.util.Locale;

/**
 * Device helpers: screen class, window width, application language and URL sharing.
 */
public final class Device {

    private Device() {
    }

    /**
     * A device counts as a tablet when its screen size class is large or extra large.
     */
    public static boolean isTablet(Context context) {
        int screenLayout = context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return screenLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Width of the activity window in pixels.
     */
    public static int getDeviceWindowWidthInPixels(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Language code (Languages.SPANISH_CODE or Languages.ENGLISH_CODE) of the device locale;
     * English for an English locale, Spanish otherwise.
     */
    public static int getDefaultLanguage() {
        return Languages.ENGLISH.equals(Locale.getDefault().getLanguage())
                ? Languages.ENGLISH_CODE : Languages.SPANISH_CODE;
    }

    /**
     * Language (Languages.SPANISH or Languages.ENGLISH) of a language code.
     */
    public static String getLanguage(int language) {
        return language == Languages.ENGLISH_CODE ? Languages.ENGLISH : Languages.SPANISH;
    }

    /**
     * Sets the locale of the activity resources to the given language code.
     */
    public static void setLanguage(Activity activity, int language) {
        Locale locale = new Locale(getLanguage(language));
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Shares the url through the system chooser, with the subject and the text before the url.
     */
    public static void shareUrl(Activity activity, String subject, String text, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(text) ? url : text + " " + url);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_via)));
    }
}
