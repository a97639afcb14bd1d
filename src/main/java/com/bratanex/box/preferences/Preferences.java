package com.bratanex.box.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Retrieve and set the preferences of the application.
 *
 * It's a singleton so there's only one instance.
 */
public class Preferences {

    /** Debug tag. */
    private static final String DEBUG_TAG = "Preferences";

    /** Name of the application preference. */
    private static final String APPLICATION_PREFERENCE_NAME = "bratanex_box_preference";

    /** The only instance of the singleton. */
    private static Preferences instance;

    /**
     * Empty constructor.
     */
    private Preferences() {}

    /**
     * Static method to retrieve the only instance of the singleton.
     *
     * @return the only instance of the singleton.
     */
    public static Preferences getInstance() {

        // Created on first call. The class has no instance state, so every instance would behave
        // the same.
        if (instance == null) {
            instance = new Preferences();
        }

        return instance;
    }

    /**
     * Retrieve the preference value associated to the key.
     *
     * @param context of the application, needed to retrieve the preference.
     * @param key of a value in the preferences.
     * @param defaultValue the value to return if this preference does not exist.
     * @return the preference value. Otherwise the default value.
     */
    public String getPreferenceString(Context context, String key, String defaultValue) {

        String preferenceValue;

        // Every getter and setter uses this single private preferences file.
        SharedPreferences preferences = context.getSharedPreferences(APPLICATION_PREFERENCE_NAME, Context.MODE_PRIVATE);
        preferenceValue = preferences.getString(key, defaultValue);

        return preferenceValue;
    }

    /**
     * Retrieve the preference value associated to the key.
     *
     * @param context of the application, needed to retrieve the preference.
     * @param key of a value in the preferences.
     * @param defaultValue the value to return if this preference does not exist.
     * @return the preference value. Otherwise the default value.
     */
    public int getPreferenceInt(Context context, String key, int defaultValue) {

        int preferenceValue;

        // Only this getter accepts a null context. It then returns -1, not defaultValue. The other
        // getters need a non-null context.
        if (context != null) {

            SharedPreferences preferences = context.getSharedPreferences(APPLICATION_PREFERENCE_NAME, Context.MODE_PRIVATE);
            // SharedPreferences throws ClassCastException if the key holds a value of another
            // type.
            preferenceValue = preferences.getInt(key, defaultValue);

        } else {
            preferenceValue = -1;
        }

        return preferenceValue;
    }

    /**
     * Retrieve the preference value associated to the key.
     *
     * @param context of the application, needed to retrieve the preference.
     * @param key of a value in the preferences.
     * @param defaultValue the value to return if this preference does not exist.
     * @return the preference value. Otherwise the default value.
     */
    public float getPreferenceFloat(Context context, String key, float defaultValue) {

        float preferenceValue;

        SharedPreferences preferences = context.getSharedPreferences(APPLICATION_PREFERENCE_NAME, Context.MODE_PRIVATE);
        preferenceValue = preferences.getFloat(key, defaultValue);

        return preferenceValue;
    }

    /**
     * Retrieve the preference value associated to the key.
     *
     * @param context of the application, needed to retrieve the preference.
     * @param key of a value in the preferences.
     * @param defaultValue the value to return if this preference does not exist.
     * @return the preference value. Otherwise the default value.
     */
    public boolean getPreferenceBoolean(Context context, String key, boolean defaultValue) {

        boolean preferenceValue;

        SharedPreferences preferences = context.getSharedPreferences(APPLICATION_PREFERENCE_NAME, Context.MODE_PRIVATE);
        preferenceValue = preferences.getBoolean(key, defaultValue);

        return preferenceValue;
    }

    /**
     * Retrieve the preference value associated to the key.
     *
     * @param context of the application, needed to retrieve the preference.
     * @param key of a value in the preferences.
     * @param defaultValue the value to return if this preference does not exist.
     * @return the preference value. Otherwise the default value.
     */
    public long getPreferenceLong(Context context, String key, long defaultValue) {

        long preferenceValue;

        SharedPreferences preferences = context.getSharedPreferences(APPLICATION_PREFERENCE_NAME, Context.MODE_PRIVATE);
        preferenceValue = preferences.getLong(key, defaultValue);

        return preferenceValue;
    }

    /**
     * Store the preference value of the key.
     *
     * @param context of the application.
     * @param key identifying the preference.
     * @param value to be stored.
     * @return true if the value has been successfully stored. Otherwise false.
     */
    public boolean setPreference(Context context, String key, Object value) {

        try {

            SharedPreferences preferences = context.getSharedPreferences(APPLICATION_PREFERENCE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();

            // Any other type, including null or Double, writes nothing and the method returns
            // false.
            if (value instanceof String) editor.putString(key, (String) value);
            else if (value instanceof Integer) editor.putInt(key, (Integer) value);
            else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
            else if (value instanceof Long) editor.putLong(key, (Long) value);
            else if (value instanceof Float) editor.putFloat(key, (Float) value);
            else return false;

            // commit writes synchronously. A failed write makes the method return false.
            if (!editor.commit()) return false;

        } catch (final Exception exception) {
            // For example, a null context ends up here and yields false.
            Log.e(DEBUG_TAG, exception.toString());
            return false;
        }

        return true;
    }

    /**
     * Clear all the saved preferences.
     *
     * @param context of the application.
     */
    public void clearAllPreferences(Context context) {

        SharedPreferences preferences = context.getSharedPreferences(APPLICATION_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Removes every key in this file, including the stored language.
        editor.clear();
        editor.commit();
    }
}
