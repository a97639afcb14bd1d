/*
 * Maps short Grand Prix and category codes to display resources: a localized event name, a flag
 * drawable and a category label. Each method is a stateless switch over the code string, so calls
 * can come in any order, and nothing is cached here. The name and flag lookups share most codes
 * but not all of them, and some events reuse another event's flag. Unknown codes get a default
 * string, the launcher icon, or an empty string respectively.
 */
package com.bratanex.box.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.calrobex.R;

/**
 * Class that manages Moto GP information
 */
public final class MotoGp {

    /**
     * Category codes matched case-sensitively by getGranPrixCategoryFromCode; each selects one
     * results tab label.
     */
    private static final String CATEGORY_CODE_MOTO_GP = "MGP";
    private static final String CATEGORY_CODE_MOTO_2 = "M2";
    private static final String CATEGORY_CODE_MOTO_3 = "M3";

    /**
     * Private so the class is used only through its static methods.
     */
    private MotoGp() {
    }

    /**
     * Get Gran prix name from provided code
     *
     * @param context provided context
     * @param code    provided code
     * @return gran prix name
     */
    public static String getGranPrixNameFromCode(Context context, String code) {

        // The code must not be null, since a switch on a null String throws NullPointerException;
        // matching is exact and case-sensitive, so "qat" falls through to the default name.
        switch (code) {

            // Each case returns at once, so there is no fall-through between events; adding an
            // event means adding a case here and, for its flag, one in getGrandPrixFlagFromCode.
            case "QAT":
                return context.getResources().getString(R.string.moto_gp_qatar);
            case "ARG":
                return context.getResources().getString(R.string.moto_gp_argentina);
            case "USA":
                return context.getResources().getString(R.string.moto_gp_of_america);
            case "ESP":
                return context.getResources().getString(R.string.moto_gp_spain);
            case "FRA":
                return context.getResources().getString(R.string.moto_gp_france);
            case "ITA":
                return context.getResources().getString(R.string.moto_gp_italy);
            case "CAT":
                return context.getResources().getString(R.string.moto_gp_catalunya);
            case "NED":
                return context.getResources().getString(R.string.moto_gp_netherlands);
            case "GER":
                return context.getResources().getString(R.string.moto_gp_germany);
            case "AUT":
                return context.getResources().getString(R.string.moto_gp_austria);
            case "FIN":
                return context.getResources().getString(R.string.moto_gp_finland);
            case "CZE":
                return context.getResources().getString(R.string.moto_gp_czech_republic);
            case "GBR":
                return context.getResources().getString(R.string.moto_gp_united_kingdom);
            case "SMR":
                return context.getResources().getString(R.string.moto_gp_san_marino);
            case "ARA":
                return context.getResources().getString(R.string.moto_gp_aragon);
            case "JPN":
                return context.getResources().getString(R.string.moto_gp_japan);
            case "AUS":
                return context.getResources().getString(R.string.moto_gp_australia);
            case "MLS":
                return context.getResources().getString(R.string.moto_gp_malaysia);
            case "CVL":
                return context.getResources().getString(R.string.moto_gp_valencia);
            case "THA":
                return context.getResources().getString(R.string.moto_gp_thailand);
            case "AND":
                return context.getResources().getString(R.string.moto_gp_andalucia);
            case "STY":
                return context.getResources().getString(R.string.moto_gp_styria);
            case "EUR":
                return context.getResources().getString(R.string.moto_gp_europa);
            case "EMI":
                return context.getResources().getString(R.string.moto_gp_romagna);
            case "TER":
                return context.getResources().getString(R.string.moto_gp_teruel);
            case "PRT":
                return context.getResources().getString(R.string.moto_gp_portugal);
            case "DOH":
                return context.getResources().getString(R.string.moto_gp_doha);
            case "MIS":
                return context.getResources().getString(R.string.moto_gp_misano);
            case "ALG":
                return context.getResources().getString(R.string.moto_gp_algarve);
            // Any code without a case, including "POR", which only the flag lookup knows, yields
            // the default name rather than an empty string.
            default:
                return context.getResources().getString(R.string.moto_gp_default);

        }
    }

    /**
     * Get Grand prix flag from code
     *
     * @param context provided context
     * @param code    provided code
     * @return grand prix flag drawable
     */
    public static Drawable getGrandPrixFlagFromCode(Context context, String code) {

        // Same null rule as the name lookup. Several codes share a flag drawable, so the code
        // cannot be recovered from the returned flag.
        switch (code) {
            // QAT and DOH fall through to the same Qatar flag.
            case "QAT":
            case "DOH":
                return ContextCompat.getDrawable(context, R.mipmap.ic_flag_qatar);
            case "ARG":
                return ContextCompat.getDrawable(context, R.mipmap.ic_flag_argentina);
            case "USA":
                return ContextCompat.getDrawable(context, R.mipmap.ic_flag_usa);
            case "ESP":
                return ContextCompat.getDrawable(context, R.mipmap.ic_flag_spain);
            case "FRA":
                return ContextCompat.getDrawable(context, R.mipmap.ic_flag_france);
            case "ITA":
                return ContextCompat.getDrawable(context, R.mipmap.ic_flag_italy);
            case "CAT":
                return ContextCompat.getDrawable(context, R.mipmap.ic_flag_catalunya);
            case "NED":
                return ContextCompat.getDrawable(context, R.mipmap.ic_flag_netherlands);
            case "GER":
                return ContextCompat.getDrawable(context, R.mipmap.ic_flag_germany);
            case "AUT":
                return ContextCompat.getDrawable(context, R.mipmap.ic_flag_austria);
            case "FIN":
                return ContextCompat.getDrawable(context, R.mipmap.ic_flag_finland);
            case "CZE":
                return ContextCompat.getDrawable(context, R.mipmap.ic_flag_czech_republic);
            case "GBR":
                return ContextCompat.getDrawable(context, R.mipmap.ic_flag_united_kingdom);
            case "SMR":
                return ContextCompat.getDrawable(context, R.mipmap.ic_flag_san_marino);
            case "ARA":
                return ContextCompat.getDrawable(context, R.mipmap.ic_flag_aragon);
            case "JPN":
                return ContextCompat.getDrawable(context, R.mipmap.ic_flag_japan);
            case "AUS":
                return ContextCompat.getDrawable(context, R.mipmap.ic_flag_australia);
            case "MLS":
                return ContextCompat.getDrawable(context, R.mipmap.ic_flag_malaysia);
            case "CVL":
                return ContextCompat.getDrawable(context, R.mipmap.ic_flag_valencia);
            case "THA":
                return ContextCompat.getDrawable(context, R.mipmap.ic_flag_thailand);
            case "AND":
                return ContextCompat.getDrawable(context, R.mipmap.ic_flag_andalucia);
            case "STY":
                return ContextCompat.getDrawable(context, R.mipmap.ic_flag_styria);
            case "EUR":
                return ContextCompat.getDrawable(context, R.mipmap.ic_flag_europa);
            case "EMI":
                return ContextCompat.getDrawable(context, R.mipmap.ic_flag_romagna);
            // TER reuses the Aragon flag, as no separate drawable is referenced for it.
            case "TER":
                return ContextCompat.getDrawable(context, R.mipmap.ic_flag_aragon);
            case "PRT":
                return ContextCompat.getDrawable(context, R.mipmap.ic_flag_portugal);
            // PRT, POR and ALG all return the Portugal flag; POR has no matching case in the name
            // lookup.
            case "POR":
                return ContextCompat.getDrawable(context, R.mipmap.ic_flag_portugal);
            case "ALG":
                return ContextCompat.getDrawable(context, R.mipmap.ic_flag_portugal);
            // MIS reuses the San Marino flag.
            case "MIS":
                return ContextCompat.getDrawable(context, R.mipmap.ic_flag_san_marino);
            // Unrecognized codes get the launcher icon rather than no image.
            default:
                return ContextCompat.getDrawable(context, R.mipmap.ic_launcher);
        }
    }

    /**
     * get gran prix category from code.
     *
     * @param context context
     * @param code    category code
     * @return category description
     */
    public static String getGranPrixCategoryFromCode(@Nullable Context context, @NonNull String code) {

        // Unlike the two lookups above, a null context and a null or empty code are guarded here,
        // so such input never reaches the switch and the method returns the empty string.
        if (null != context && !TextUtils.isEmpty(code)) {

            // Only the three category constants match; for example "M2" gives the second results
            // tab label, while "MotoGP" or "m2" gives the empty string.
            switch (code) {

                case CATEGORY_CODE_MOTO_GP:
                    // context.getString reads the same string resources as the
                    // getResources().getString calls in the name lookup.
                    return context.getString(R.string.moto_gp_results_tab1);

                case CATEGORY_CODE_MOTO_2:
                    return context.getString(R.string.moto_gp_results_tab2);

                case CATEGORY_CODE_MOTO_3:
                    return context.getString(R.string.moto_gp_results_tab3);

                // Unknown codes break out of the switch to share the empty-string return below.
                default:
                    break;
            }
        }

        // The empty string covers a null context, an empty code and an unknown code alike, so
        // callers cannot tell these cases apart from the result.
        return "";
    }
}
