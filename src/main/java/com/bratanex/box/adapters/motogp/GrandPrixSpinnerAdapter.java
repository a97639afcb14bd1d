/*
 * Shows a list of MotoGpCircuits in a spinner, giving each item its name and a flag looked up from
 * its acronym. The closed spinner gets a header layout through getView, and each drop-down entry
 * gets a row layout through getDropDownView. Both inflate a fresh view on every call without
 * reusing convertView. The header path passes its view through the view field to setSpinnerHeader,
 * so the field must be set before that call.
 */
package com.bratanex.box.adapters.motogp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrobex.R;
import com.bratanex.box.objects.motogp.MotoGpCircuits;
import com.bratanex.box.utils.Fonts;
import com.bratanex.box.utils.MotoGp;

import java.util.List;

public class GrandPrixSpinnerAdapter extends ArrayAdapter<MotoGpCircuits> {

    private Context context;
    private List<MotoGpCircuits> motoGpCircuitsList;
    /**
     * Holds the header most recently built by getView; setSpinnerHeader fills whichever header is
     * stored here.
     */
    private View view;

    public GrandPrixSpinnerAdapter(Context context, int resource, List<MotoGpCircuits> motoGpCircuitsList) {
        super(context, resource, motoGpCircuitsList);
        this.context = context;
        this.motoGpCircuitsList = motoGpCircuitsList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The field is assigned first because setSpinnerHeader reads the field, not a parameter.
        view = getCustomView(R.layout.grand_prix_spinner_header);
        setSpinnerHeader(position);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = getCustomView(R.layout.grand_prix_spinner_row);
        setSpinnerRow(view, position);
        return view;
    }

    private int getGrandPrixCount() {
        int grandPrixCount = 0;
        if (motoGpCircuitsList != null) {
            grandPrixCount = motoGpCircuitsList.size();
        }
        return grandPrixCount;
    }

    /**
     * Returns null when there is no context, and the callers skip filling a null view. Inflating
     * with a null root leaves the spinner to supply layout params.
     */
    private View getCustomView(int layout) {
        View view = null;

        if (context != null) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            view = layoutInflater.inflate(layout, null);
        }

        return view;
    }

    public void setSpinnerHeader(int position) {
        // Skips filling when no header was built or the list is empty, so an empty list leaves the
        // header blank.
        if (view != null && getGrandPrixCount() > 0) {
            setHeaderText(view, position);
            setHeaderFlag(view, position);
        }
    }

    private void setHeaderText(View view, int position) {
        TextView headerText = (TextView) view.findViewById(R.id.header_text);
        if (headerText != null && motoGpCircuitsList != null) {
            headerText.setText(motoGpCircuitsList.get(position).getName());
            Fonts.setFontType(getContext(), headerText, Fonts.BRATANEX_REGULAR_TYPE);
        }
    }

    private void setHeaderFlag(View view, int position) {
        ImageView headerFlag = (ImageView) view.findViewById(R.id.header_flag);
        // The flag drawable comes from MotoGp.getGrandPrixFlagFromCode using the circuit's
        // acronym.
        headerFlag.setImageDrawable(MotoGp.getGrandPrixFlagFromCode(context, motoGpCircuitsList.get(position).getAcronym()));
    }

    private void setSpinnerRow(View view, int position) {
        if (view != null && motoGpCircuitsList != null) {
            setRowTexts(view, position);
            setRowFlag(view, position);
            setItemsDivider(view, position);
        }
    }

    private void setRowTexts(View view, int position) {
        TextView rowText = (TextView) view.findViewById(R.id.row_text);

        if (rowText != null) {
            rowText.setText(motoGpCircuitsList.get(position).getName());
            Fonts.setFontType(getContext(), rowText, Fonts.BRATANEX_REGULAR_TYPE);
        }
    }

    private void setRowFlag(View view, int position) {
        ImageView rowFlag = (ImageView) view.findViewById(R.id.row_flag);
        rowFlag.setImageDrawable(MotoGp.getGrandPrixFlagFromCode(context, motoGpCircuitsList.get(position).getAcronym()));
    }

    private void setItemsDivider(View view, int position) {
        View divider = view.findViewById(R.id.divider_spinner_child);
        // Only the last entry loses its divider; with 5 circuits, position 4 gets GONE. Each row
        // is newly inflated, so the other rows never need the divider set back to visible.
        if (divider != null && position == motoGpCircuitsList.size() - 1) {
            divider.setVisibility(View.GONE);
        }
    }
}
