/*
 * View holder for one row of the team championship standings, exposing a flag image and two text
 * views that an adapter fills in after the holder is built from the row's item view.
 */
package com.bratanex.box.holders.repsolteam;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrobex.R;

public class HolderBratanexTeamChampionshipStandings extends RecyclerView.ViewHolder{

    private static HolderBratanexTeamChampionshipStandings instance;
    public ImageView championshipCountryFlag;
    public TextView championshipCountryAcronym;
    public TextView championshipRacePosition;

    /**
     * Builds a holder from itemView unless instance is already set, in which case that stored
     * holder is returned and itemView is not used.
     */
    public static HolderBratanexTeamChampionshipStandings getInstance(View itemView){
        return instance == null ?
                new HolderBratanexTeamChampionshipStandings(itemView) : instance;
    }

    /**
     * Looks up the three child views once, so binding code can set them without repeated
     * findViewById calls; an id absent from the row layout leaves its field null.
     */
    private HolderBratanexTeamChampionshipStandings(View itemView) {
        super(itemView);
        championshipCountryFlag = itemView.findViewById(R.id.bratanex_team_championship_country_flag);
        championshipCountryAcronym = itemView.findViewById(R.id.bratanex_team_championship_country_acronym);
        championshipRacePosition = itemView.findViewById(R.id.bratanex_team_championship_race_position);
    }
}
