/*
 * View holder for one label and value row of driver career statistics; an adapter builds it from a
 * row view and then writes text into its two fields.
 */
package com.bratanex.box.holders.repsolteam;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calrobex.R;

public class HolderBratanexTeamDriverCareerStats extends RecyclerView.ViewHolder{

    private static HolderBratanexTeamDriverCareerStats instance;
    public TextView driverCareerStatLabel;
    public TextView driverCareerStatValue;

    /**
     * Returns the stored instance when it is set; otherwise wraps itemView in a new holder.
     */
    public static HolderBratanexTeamDriverCareerStats getInstance(View itemView){
        return instance == null ?
                new HolderBratanexTeamDriverCareerStats(itemView) : instance;
    }

    private HolderBratanexTeamDriverCareerStats(View itemView) {
        super(itemView);
        driverCareerStatLabel = itemView.findViewById(R.id.bratanex_team_driver_career_stat_label);
        driverCareerStatValue = itemView.findViewById(R.id.bratanex_team_driver_career_stat_value);
    }
}
