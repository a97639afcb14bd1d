package com.bratanex.box.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

public final class ViewUtils {

	private ViewUtils() {
	}

	/**
	 * Set texts with custom typeface
	 *
	 * @param context     provided context
	 * @param TV          provided text view
	 * @param text        provided text
	 * @param typefaceTag provided typeface tag
	 */
	public static void setCustomTypefaceTextView(@NonNull Context context, @NonNull TextView TV, String text,
												 int typefaceTag) {
		// The typeface comes from the Fonts cache. An unknown tag falls back to Bratanex regular.
		TV.setText(text);
		Fonts.setFontType(context, TV, typefaceTag);
	}
}
