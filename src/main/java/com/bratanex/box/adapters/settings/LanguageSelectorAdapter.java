/*
 * Backs a language spinner. The closed spinner always shows the language whose index is stored
 * under the "setting_language" preference, falling back to Device.getDefaultLanguage(). The
 * dropdown builds one row per language name, colors the stored choice, pads the first and last
 * rows, and hides the last row's divider. Every call inflates a fresh layout, so no styling
 * carries over between rows.
 */
package com.bratanex.box.adapters.settings;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrobex.R;
import com.bratanex.box.preferences.Preferences;
import com.bratanex.box.utils.Device;
import com.bratanex.box.utils.Fonts;

public class LanguageSelectorAdapter extends ArrayAdapter<String> {

    public LanguageSelectorAdapter(Context context, int textViewResourceId, String[] objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.languages = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Position is ignored here: the header always shows the saved language, whichever item the
        // spinner reports as selected.
        View view = getCustomView(R.layout.settings_spinner_element_header);
        setHeaderText(view);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        View view = getCustomView(R.layout.settings_spinner_element_row);
        setItemsTexts(view, position);
        setItemsDivider(view, position);
        return view;
    }

    // --------------------- PRIVATE METHODS --------------------------------

    private int getLanguagesCount() {
        // A null array counts as zero, so setHeaderText leaves the header text unset.
        return (languages != null) ? languages.length : 0;
    }

    private String getLanguages(int position) {
        // There is no bounds check, so the stored preference index must lie within the array.
        return languages[position];
    }

    private View getCustomView(int resource) {
        View view = null;

        if (context != null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // This returns null when context is null, and each caller checks the view before using
            // it.
            view = inflater.inflate(resource, null);
        }

        return view;
    }

    private void setHeaderText(View view) {
        if (view != null && getLanguagesCount() > 0) {
            TextView textType = (TextView) view.findViewById(R.id.textValue);
            if (textType != null) {
                textType.setText(getLanguages(getPreferenceLanguage()));
                Fonts.setFontType(getContext(), textType, 1);
            }
        }
    }

    private void setItemsTexts(View view, int position) {
        if (view != null) {
            TextView textType = (TextView) view.findViewById(R.id.text);
            if (textType != null) {
                textType.setText(getLanguages(position));
                Fonts.setFontType(getContext(), textType, 1);
                // Only the matching row is recolored; the others keep the layout's default color
                // because each row is newly inflated.
                if (getPreferenceLanguage() == position) {
                    textType.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                }
                // With three languages, row 0 gets a 30 top margin, row 2 gets a 30 bottom margin
                // and row 1 gets neither. With one language, only the top margin applies because
                // the first branch wins.
                if (position == 0) {
                    setItemTextsMargins(textType, 0, SPINNER_ITEMS_VERTICAL_MARGIN, 0, 0);
                } else if (position == getLanguagesCount() - 1) {
                    setItemTextsMargins(textType, 0, 0, 0, SPINNER_ITEMS_VERTICAL_MARGIN);
                }
            }
        }
    }

    private int getPreferenceLanguage() {
        Preferences preferences = Preferences.getInstance();
        // The preference holds an index into languages, not a language name.
        return preferences.getPreferenceInt(context, "setting_language", Device.getDefaultLanguage());
    }

    private void setItemsDivider(View view, int position) {
        if (view != null) {
            View divider = view.findViewById(R.id.divider_spinner_child);
            if (divider != null && position == (languages.length - 1)) {
                divider.setVisibility(View.GONE);
            }
        }
    }

    private void setItemTextsMargins(TextView textType, int left, int top, int right, int bottom) {
        // The cast requires the row's TextView to sit directly inside a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textType.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        textType.setLayoutParams(params);
    }


    // ----------------------------- ATTRIBUTES -----------------------------------------------------

    private Context context;
    private String[] languages;
    /**
     * setMargins receives this value directly, so it is in pixels.
     */
    private static final int SPINNER_ITEMS_VERTICAL_MARGIN = 30;

}
