/*
 * Turns a list of race result drivers into RecyclerView rows, picking one of two row layouts per
 * driver from isBratanexDriver and filling position, full name, team and time. RecyclerView asks
 * getItemViewType, then onCreateViewHolder stores the parent in the parent field and inflates
 * through getView, and onBindViewHolder fetches the driver and writes the four text views through
 * setHolderViews. Unlike the ranking adapters, no column reads another row, so each row binds on
 * its own data alone.
 */
package com.bratanex.box.adapters.motogp;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrobex.R;
import com.bratanex.box.holders.motogp.HolderMotoGpResults;
import com.bratanex.box.objects.motogp.MotoGpResultsDriver;
import com.bratanex.box.utils.Fonts;

import java.util.List;

/**
 * Binds the classification of one race. Drivers whose isBratanexDriver() is true get their own row
 * layout.
 */
public class MotoGpResultsAdapter extends RecyclerView.Adapter<HolderMotoGpResults> {

    private Activity activity;
    private List<MotoGpResultsDriver> motoGpResultsDriverList;
    /**
     * The onCreateViewHolder parameter has the same name as this field, hence the this.parent
     * assignment there; getView reads this field as the inflation parent.
     */
    private ViewGroup parent;

    private static final int VIEW_BRATANEX_DRIVER = 0;
    private static final int VIEW_DEFAULT_DRIVER = 1;

    /**
     * Holds the caller's list by reference; a null list is allowed and yields zero rows.
     */
    public MotoGpResultsAdapter(Activity activity, List<MotoGpResultsDriver> motoGpResultsDriverList) {
        this.activity = activity;
        this.motoGpResultsDriverList = motoGpResultsDriverList;
    }

    @Override
    public HolderMotoGpResults onCreateViewHolder(ViewGroup parent, int viewType) {
        this.parent = parent;
        View view = getView(viewType);
        return getmotoGpResultsHolder(view);
    }

    @Override
    public void onBindViewHolder(final HolderMotoGpResults holderMotoGpResults, final int position) {
        setHolderViews(holderMotoGpResults, getmotoGpResults(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which the size checks in getItemViewType and
        // getmotoGpResults rely on.
        return motoGpResultsDriverList != null ? motoGpResultsDriverList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {

        int viewType = VIEW_DEFAULT_DRIVER;

        // An empty or null list returns the default type without reading the list.
        if (getItemCount() > 0) {

            if(motoGpResultsDriverList.get(position).isBratanexDriver()) {
                viewType = VIEW_BRATANEX_DRIVER;
            } else {
                viewType = VIEW_DEFAULT_DRIVER;
            }

        }

        return viewType;
    }

    /**
     * Only codes 0 and 1 have a case; getItemViewType never returns anything else, so the null
     * default is not returned in practice.
     */
    private View getView(int viewType) {

        View view = null;

        switch(viewType) {

            case VIEW_BRATANEX_DRIVER:
                // Inflated against the parent for its layout params. RecyclerView attaches the row view itself.
                view = LayoutInflater.from(activity).inflate(R.layout.moto_gp_results_row_bratanex, parent, false);
                break;

            case VIEW_DEFAULT_DRIVER:
                view = LayoutInflater.from(activity).inflate(R.layout.moto_gp_results_row, parent, false);
                break;

        }

        return view;

    }

    private HolderMotoGpResults getmotoGpResultsHolder(View view) {
        return HolderMotoGpResults.getInstance(view);
    }

    /**
     * Returns null for an empty or null list, and setHolderViews then binds nothing.
     */
    private MotoGpResultsDriver getmotoGpResults(int position) {

        MotoGpResultsDriver motoGpResultsDriver = null;

        if (getItemCount() > 0) {
            motoGpResultsDriver = motoGpResultsDriverList.get(position);
        }

        return motoGpResultsDriver;

    }

    private void setHolderViews(HolderMotoGpResults holderMotoGpResults, MotoGpResultsDriver motoGpResultsDriver) {

        // When the holder or driver is null, nothing is written and the text views keep their
        // earlier contents.
        if (holderMotoGpResults != null && motoGpResultsDriver != null) {
            setmotoGpResultsPosition(holderMotoGpResults, motoGpResultsDriver);
            setmotoGpResultsName(holderMotoGpResults, motoGpResultsDriver);
            setmotoGpResultsTeam(holderMotoGpResults, motoGpResultsDriver);
            setmotoGpResultsTime(holderMotoGpResults, motoGpResultsDriver);
        }

    }

    private void setmotoGpResultsPosition(HolderMotoGpResults holderMotoGpResults, MotoGpResultsDriver motoGpResultsDriver) {

        TextView textViewDriverPosition = holderMotoGpResults.driverPosition;
        // The position column shows the driver's getId() value, not the adapter position, so the
        // numbers come from the data rather than list order.
        textViewDriverPosition.setText(String.valueOf(motoGpResultsDriver.getId()));
        Fonts.setFontType(activity, textViewDriverPosition, 2);

    }

    private void setmotoGpResultsName(HolderMotoGpResults holderMotoGpResults, MotoGpResultsDriver motoGpResultsDriver) {

        TextView textViewDriverName = holderMotoGpResults.driverFullName;
        // Name and surname are joined with a single space; under Java string concatenation a null
        // part appears as the text "null".
        textViewDriverName.setText(motoGpResultsDriver.getDriverName() + " " + motoGpResultsDriver.getDriverSurname());
        Fonts.setFontType(activity, textViewDriverName, 2);

    }

    private void setmotoGpResultsTeam(HolderMotoGpResults holderMotoGpResults, MotoGpResultsDriver motoGpResultsDriver) {

        TextView textViewDriverTeam = holderMotoGpResults.driverTeam;
        textViewDriverTeam.setText(motoGpResultsDriver.getDriverTeam());
        Fonts.setFontType(activity, textViewDriverTeam, 2);

    }

    private void setmotoGpResultsTime(HolderMotoGpResults holderMotoGpResults, MotoGpResultsDriver motoGpResultsDriver) {

        TextView textViewDriverTime = holderMotoGpResults.driverTime;
        // The lap time string is shown exactly as getDriverLapTime returns it.
        textViewDriverTime.setText(motoGpResultsDriver.getDriverLapTime());
        Fonts.setFontType(activity, textViewDriverTime, 2);

    }

    /**
     * Replaces the list reference and signals a full data change, so every visible row is rebound;
     * a null list empties the view.
     */
    public void updateMotoGpResultsList(List<MotoGpResultsDriver> newMotoGpResultsDriverList) {
        motoGpResultsDriverList = newMotoGpResultsDriverList;
        notifyDataSetChanged();
    }

}
