/*
 * Turns a list of ranking drivers into RecyclerView rows, picking one of two row layouts per
 * driver and filling each row's points, gap to the leader, full name and last-race points.
 * RecyclerView first asks getItemViewType for a position, then onCreateViewHolder stores the
 * parent in rowParent and inflates the matching layout through getView, and onBindViewHolder
 * fetches the driver and writes the text fields through setHolderViews. The gap column treats
 * whatever driver sits at index 0 of the list as the leader. A points value of -1 is rendered
 * specially, as 0 in one column and " - " in another.
 */
package com.bratanex.box.adapters.motogp;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrobex.R;
import com.bratanex.box.holders.motogp.HolderMotoGpRankings;
import com.bratanex.box.objects.motogp.MotoGpRankingDriver;
import com.bratanex.box.utils.Fonts;

import java.util.List;

/**
 * Binds the season ranking, one row per driver. Drivers whose getIsBratanexDriver() is true get
 * their own row layout.
 */
public class MotoGpRankingsAdapter extends RecyclerView.Adapter<HolderMotoGpRankings> {

    private Activity activity;
    private List<MotoGpRankingDriver> motoGpRankingDriverList;
    /**
     * Set by onCreateViewHolder just before getView runs, because getView takes no parent
     * parameter; it stays null until the first row is created.
     */
    private ViewGroup rowParent;

    /**
     * View type codes returned by getItemViewType and switched on in getView; the two must stay in
     * step, since a code with no case leaves getView returning null.
     */
    private static final int VIEW_BRATANEX_DRIVER = 0;
    private static final int VIEW_DEFAULT_DRIVER = 1;

    /**
     * Keeps the caller's list by reference; a null list is allowed and yields zero rows through
     * getItemCount.
     */
    public MotoGpRankingsAdapter(Activity activity, List<MotoGpRankingDriver> motoGpRankingDriverList) {
        this.activity = activity;
        this.motoGpRankingDriverList = motoGpRankingDriverList;
    }

    @Override
    public HolderMotoGpRankings onCreateViewHolder(ViewGroup parent, int viewType) {
        rowParent = parent;
        View view = getView(viewType);
        return getMotoGpRankingHolder(view);
    }

    @Override
    public void onBindViewHolder(final HolderMotoGpRankings holderMotoGpRankings, final int position) {
        setHolderViews(holderMotoGpRankings, getMotoGpRanking(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, and the size checks in getItemViewType and getMotoGpRanking
        // rely on this.
        return motoGpRankingDriverList != null ? motoGpRankingDriverList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {

        int viewType = VIEW_DEFAULT_DRIVER;

        // With an empty or null list this falls through to the default type without touching the
        // list.
        if (getItemCount() > 0) {

            if(motoGpRankingDriverList.get(position).getIsBratanexDriver()) {
                viewType = VIEW_BRATANEX_DRIVER;
            } else {
                viewType = VIEW_DEFAULT_DRIVER;
            }

        }

        return viewType;
    }

    private View getView(int viewType) {

        View view = null;

        switch(viewType) {

            case VIEW_BRATANEX_DRIVER:
                // Inflated against the parent for its layout params but not attached. RecyclerView attaches the row view itself.
                view = LayoutInflater.from(activity).inflate(R.layout.moto_gp_rankings_division_row_bratanex, rowParent, false);
                break;

            case VIEW_DEFAULT_DRIVER:
                view = LayoutInflater.from(activity).inflate(R.layout.moto_gp_rankings_division_row, rowParent, false);
                break;

        }

        return view;

    }

    private HolderMotoGpRankings getMotoGpRankingHolder(View view) {
        return HolderMotoGpRankings.getInstance(view);
    }

    /**
     * Returns null when the list is empty or null, which setHolderViews treats as nothing to bind.
     */
    private MotoGpRankingDriver getMotoGpRanking(int position) {

        MotoGpRankingDriver motoGpRankingDriver = null;

        if (getItemCount() > 0) {
            motoGpRankingDriver = motoGpRankingDriverList.get(position);
        }

        return motoGpRankingDriver;

    }

    private void setHolderViews(HolderMotoGpRankings holderMotoGpRankings, MotoGpRankingDriver motoGpRankingDriver, int position) {

        // With a null holder or driver nothing is written, so the row's text views keep whatever
        // they held before.
        if (holderMotoGpRankings != null && motoGpRankingDriver != null) {
            setMotoGpRankingsPoints(holderMotoGpRankings, motoGpRankingDriver);
            setMotoGpRankingDifferencePoints(holderMotoGpRankings, motoGpRankingDriver, position);
            setMotoGpRankingsFullName(holderMotoGpRankings, motoGpRankingDriver);
            setMotoGpRankingsLastRace(holderMotoGpRankings, motoGpRankingDriver);
        }

    }

    private void setMotoGpRankingsPoints(HolderMotoGpRankings holderMotoGpRankings, MotoGpRankingDriver motoGpRankingDriver) {

        TextView textViewDriverPoints = holderMotoGpRankings.driverPoints;
        int driverPoints = motoGpRankingDriver.getDriverPoints();

        // -1 is shown as 0 in this column, whereas the last-race column shows -1 as " - " through
        // formatPoints.
        if (driverPoints == -1) {
            textViewDriverPoints.setText(String.valueOf(0));
        } else {
            textViewDriverPoints.setText(String.valueOf(driverPoints));
        }

        Fonts.setFontType(activity, textViewDriverPoints, 2);

    }

    private void setMotoGpRankingDifferencePoints(HolderMotoGpRankings holderMotoGpRankings, MotoGpRankingDriver motoGpRankingDriver, int position) {

        TextView textViewDriverDifferencePoints = holderMotoGpRankings.driverDifference;
        int driverPoints = motoGpRankingDriver.getDriverPoints();
        int leaderPoints = 0;

        // The first row is the leader, so its gap is left blank.
        if (position == 0) {
            textViewDriverDifferencePoints.setText("");
        } else {
            // For a -1 driver the +1 cancels the -1, so the gap equals minus the leader's points:
            // with a leader on 120, (-1 - 120) + 1 gives -120, in line with the 0 shown in the
            // points column.
            if (driverPoints == -1) {
                leaderPoints = motoGpRankingDriverList.get(0).getDriverPoints();
                textViewDriverDifferencePoints.setText(String.valueOf((driverPoints - leaderPoints) + 1));
            } else {
                leaderPoints = motoGpRankingDriverList.get(0).getDriverPoints();
                // Drivers behind get a negative gap: 95 points against a leader on 120 shows -25.
                textViewDriverDifferencePoints.setText(String.valueOf(driverPoints - leaderPoints));
            }
        }

        Fonts.setFontType(activity, textViewDriverDifferencePoints, 2);

    }

    private void setMotoGpRankingsFullName(HolderMotoGpRankings holderMotoGpRankings, MotoGpRankingDriver motoGpRankingDriver) {

        TextView textViewDriverFullName = holderMotoGpRankings.driverFullName;
        textViewDriverFullName.setText(motoGpRankingDriver.getDriverFullName());
        Fonts.setFontType(activity, textViewDriverFullName, 2);

    }

    private void setMotoGpRankingsLastRace(HolderMotoGpRankings holderMotoGpRankings, MotoGpRankingDriver motoGpRankingDriver) {

        TextView textViewDriverPointsLastRace = holderMotoGpRankings.driverPointsLastRace;
        int driverLastRacePoints = motoGpRankingDriver.getDriverPointsLastRace();

        textViewDriverPointsLastRace.setText(formatPoints(driverLastRacePoints));
        Fonts.setFontType(activity, textViewDriverPointsLastRace, 2);

    }

    /**
     * -1 becomes " - "; every other value, including 0, is printed as a number.
     */
    private String formatPoints(int driverPoints) {
        return driverPoints == -1 ? " - " : String.valueOf(driverPoints);
    }

    /**
     * Swaps in the new list reference and signals a full data change, so RecyclerView rebinds
     * every visible row; a null list empties the view.
     */
    public void updateMotoGpResultsList(List<MotoGpRankingDriver> newMotoGpRankingDriverList) {
        motoGpRankingDriverList = newMotoGpRankingDriverList;
        notifyDataSetChanged();
    }

}
