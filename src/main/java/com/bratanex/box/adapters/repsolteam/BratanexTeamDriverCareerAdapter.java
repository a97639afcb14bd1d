/*
 * Shows driver career statistics as RecyclerView rows inflated from
 * R.layout.bratanex_team_driver_career_stats. Each row is a label and a value, taken from one
 * BratanexTeamDriverStats. onBindViewHolder looks up the entry at the position, and setViews fills
 * both text views with the same font call. updateDriverStats swaps the backing list and redraws
 * all rows. A null list counts as zero rows.
 */
package com.bratanex.box.adapters.repsolteam;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrobex.R;
import com.bratanex.box.holders.repsolteam.HolderBratanexTeamDriverCareerStats;
import com.bratanex.box.objects.repsolteam.BratanexTeamDriverStats;
import com.bratanex.box.utils.Fonts;

import java.util.List;

public class BratanexTeamDriverCareerAdapter extends RecyclerView.Adapter<HolderBratanexTeamDriverCareerStats> {

    private Activity activity;

    /**
     * May be null. Every read first checks for null, either directly or through getItemCount.
     */
    private List<BratanexTeamDriverStats> bratanexTeamDriverStatsList;

    /**
     * Constructor del adapter
     */
    public BratanexTeamDriverCareerAdapter(Activity activity, List<BratanexTeamDriverStats> bratanexTeamDriverStatsList) {
        this.activity = activity;

        this.bratanexTeamDriverStatsList = bratanexTeamDriverStatsList;
    }

    @Override
    public HolderBratanexTeamDriverCareerStats onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return getBratanexTeamDriverCareerStatsHolder(getView(viewGroup));
    }

    @Override
    public void onBindViewHolder(HolderBratanexTeamDriverCareerStats holder, int position) {
        setViews(holder, getBratanexTeamDriverCareerStats(position));
    }

    @Override
    public int getItemCount() {
        if (bratanexTeamDriverStatsList != null) {
            return bratanexTeamDriverStatsList.size();
        }

        return 0;
    }

    /**
     * Devuelve la vista
     */
    private View getView(ViewGroup viewGroup) {
        return LayoutInflater.from(activity).inflate(R.layout.bratanex_team_driver_career_stats, viewGroup, false);
    }

    /**
     * Devuelve el Holder
     */
    private HolderBratanexTeamDriverCareerStats getBratanexTeamDriverCareerStatsHolder(View view) {
        return HolderBratanexTeamDriverCareerStats.getInstance(view);
    }

    /**
     * Returns null when the list is null or empty. Otherwise RecyclerView supplies a position
     * below the list size.
     */
    private BratanexTeamDriverStats getBratanexTeamDriverCareerStats(int position) {
        if (bratanexTeamDriverStatsList != null && !bratanexTeamDriverStatsList.isEmpty()) {
            return bratanexTeamDriverStatsList.get(position);
        }

        return null;
    }

    /**
     * Stores the given list reference and rebinds every row, so the caller's list backs the rows
     * from then on.
     */
    public void updateDriverStats(List<BratanexTeamDriverStats> bratanexTeamDriverStatsList) {
        this.bratanexTeamDriverStatsList = bratanexTeamDriverStatsList;

        notifyDataSetChanged();
    }

    private void setViews(HolderBratanexTeamDriverCareerStats holder, BratanexTeamDriverStats bratanexTeamDriverStats) {
        // When the entry is null both text views keep their previous text. When it is non-null,
        // the label and the value are always set together from the same entry.
        if (bratanexTeamDriverStats != null) {
            setDriveCareerStatLabel(holder, bratanexTeamDriverStats);

            setDriveCareerStatValue(holder, bratanexTeamDriverStats);
        }
    }

    private void setDriveCareerStatLabel(HolderBratanexTeamDriverCareerStats holder, BratanexTeamDriverStats bratanexTeamDriverStats) {
        TextView driverCareerStatLabel = holder.driverCareerStatLabel;
        driverCareerStatLabel.setText(bratanexTeamDriverStats.getStatLabel());
        Fonts.setFontType(activity, driverCareerStatLabel, 2);
    }

    private void setDriveCareerStatValue(HolderBratanexTeamDriverCareerStats holder, BratanexTeamDriverStats bratanexTeamDriverStats) {
        TextView driverCareerStatValue = holder.driverCareerStatValue;
        driverCareerStatValue.setText(bratanexTeamDriverStats.getStatValue());
        Fonts.setFontType(activity, driverCareerStatValue, 2);
    }

}
