/*
 * Selects a results category on the MotoGP results screen: on tap it asks the results fragment to
 * request data for this listener's type, then paints the tapped button's layout with the brown
 * button background and its labels in the accent color.
 */
package com.bratanex.box.listeners.onclick;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrobex.R;
import com.bratanex.box.ui.fragments.motogp.FragmentMotoGpResults;

public class MotoGpResultsTypeOnClickListener implements View.OnClickListener {

    private TextView textViewText;
    private TextView textViewNumber;
    private LinearLayout linearLayout;
    private FragmentMotoGpResults fragmentMotoGpResults;
    private String type;

    public MotoGpResultsTypeOnClickListener(FragmentMotoGpResults fragmentMotoGpResults, String type, TextView textViewText, TextView textViewNumber, LinearLayout linearLayout) {

        this.fragmentMotoGpResults = fragmentMotoGpResults;
        this.type = type;
        this.textViewText = textViewText;
        this.textViewNumber = textViewNumber;
        this.linearLayout = linearLayout;
    }

    public void onClick(View v) {

        // With no fragment, neither the request nor the restyle happens, since both depend on it.
        if (fragmentMotoGpResults != null) {
            fragmentMotoGpResults.makeServerDivisionRequestType(type);
            changeBackgroundColor();
        }
    }

    private void changeBackgroundColor() {

        @SuppressWarnings("deprecation")
        Drawable drawable = fragmentMotoGpResults.getResources().getDrawable(R.drawable.background_buttons_brown);

        // setBackground needs API 16 (JELLY_BEAN); on older devices the button keeps its look, and
        // the text colors are skipped too because they sit inside the same check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            linearLayout.setBackground(drawable);
            textViewText.setTextColor(fragmentMotoGpResults.getResources().getColor(R.color.colorAccent));

            // textViewNumber may be null, in which case only the text label is recolored.
            if (textViewNumber != null) {
                textViewNumber.setTextColor(fragmentMotoGpResults.getResources().getColor(R.color.colorAccent));
            }
        }
    }
}
