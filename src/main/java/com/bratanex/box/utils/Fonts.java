package com.bratanex.box.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.widget.TextView;

import java.util.Dictionary;
import java.util.Hashtable;

/**
 * Application fonts class
 */

public final class Fonts {

    //Custom typeface count
    private static final int CUSTOM_TYPEFACE_COUNT = 4;

    //Font paths
    private static final String FONTS_PATH = "fonts/";

    //Font files name
    private static final String BRATANEX_STENCIL_BOLD = "BratanexStencilBold.ttf";
    private static final String BRATANEX_REGULAR = "BratanexRegular.ttf";
    private static final String ARIAL_REGULAR = "ArialRegular.ttf";
    private static final String ARIAL_BOLD = "ArialBold.ttf";

    //Type faces hashmap to save.
    private static Dictionary<Integer, Typeface> typeFaces
            = new Hashtable<>(CUSTOM_TYPEFACE_COUNT);

    /**
     * Bratanex stencil bold font type
     */
    public static final int BRATANEX_STENCIL_BOLD_TYPE = 0;

    /**
     * Bratanex regular font type
     */
    public static final int BRATANEX_REGULAR_TYPE = 1;

    /**
     * Arial regular font type
     */
    public static final int ARIAL_REGULAR_TYPE = 2;

    /**
     * Arial bold font type
     */
    public static final int ARIAL_BOLD_TYPE = 3;

    private Fonts() {
    }

    /**
     * Set a font type for a textview.
     *
     * @param context    Context
     * @param TV         textview to set font type.
     * @param typeFaceId Typeface id.
     */
    public static void setFontType(@NonNull Context context, @NonNull TextView TV, int typeFaceId) {

        // The cache is keyed by the raw id, so each unknown id gets its own entry holding the
        // Bratanex regular font.
        Typeface typeface = typeFaces.get(typeFaceId);
        // Two threads can both miss the cache and each create the typeface. The later put replaces
        // the earlier one.
        if (typeface == null) {
            // If the asset is missing, this call fails and nothing is cached for the id.
            typeFaces.put(typeFaceId, Typeface.createFromAsset(context.getAssets(), getFontType(typeFaceId)));
            typeface = typeFaces.get(typeFaceId);
        }
        TV.setTypeface(typeface);
    }

    /**
     * Set a font type
     *
     * @param context    Context
     * @param typeFaceId typeface identifier
     */
    public static Typeface getFont(@NonNull Context context, int typeFaceId) {
        // This builds a new Typeface on every call and never reads or fills the cache.
        return Typeface.createFromAsset(context.getAssets(), getFontType(typeFaceId));
    }

    /**
     * Get font type from param type.
     *
     * @param type Type to dermine font name.
     * @return Font type.
     */
    private static String getFontType(int type) {
        String fontName;
        // Ids 0 to 3 match the public constants. Any other id falls back to Bratanex regular.
        switch (type) {
            case BRATANEX_STENCIL_BOLD_TYPE:
                fontName = BRATANEX_STENCIL_BOLD;
                break;
            case BRATANEX_REGULAR_TYPE:
                fontName = BRATANEX_REGULAR;
                break;
            case ARIAL_REGULAR_TYPE:
                fontName = ARIAL_REGULAR;
                break;
            case ARIAL_BOLD_TYPE:
                fontName = ARIAL_BOLD;
                break;
            default:
                fontName = BRATANEX_REGULAR;
                break;
        }
        // For example, type 3 gives "fonts/ArialBold.ttf".
        return FONTS_PATH + fontName;
    }
}
