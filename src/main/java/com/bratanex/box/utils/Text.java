package com.bratanex.box.utils;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.text.TextUtils;

public final class Text {

    private Text() {

    }

    /**
     * Remove back slash from text
     *
     * @param text provided text
     * @return text without back slash
     */
    public static final String cleanBackSlash(String text) {
        // Every backslash is removed. A null text throws NullPointerException.
        return text.replace("\\", "");
    }

    /**
     * Remove html from text
     *
     * @param text provided text
     * @return text without html
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static final String cleanHtml(String text) {
        // Null or empty input gives "". Otherwise tags are dropped and entities are decoded.
        if (!TextUtils.isEmpty(text)) {
            return Html.fromHtml(text).toString();
        }
        return "";
    }

    /**
     * Handle null in provided String
     *
     * @param rawText provided source text
     * @return handled content
     */
    public static String handleNull(String rawText) {
        // The literal text "null" is treated the same as an empty value.
        if ("null".equals(rawText) || TextUtils.isEmpty(rawText)) {
            return "";
        }
        return rawText;
    }
}
