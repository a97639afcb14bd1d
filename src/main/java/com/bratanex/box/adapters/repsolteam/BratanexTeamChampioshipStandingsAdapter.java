/*
 * Shows team championship standings as RecyclerView rows inflated from
 * R.layout.bratanex_team_championship_standings. Each row holds a flag, a country acronym and a
 * position. onBindViewHolder fetches the standing at the position. setViews then passes the
 * acronym to both the flag lookup and the acronym label, and the position string to its own label.
 * updateDriverChampionshipStandings replaces the backing list and redraws every row. A null list
 * shows as zero rows.
 */
package com.bratanex.box.adapters.repsolteam;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrobex.R;
import com.bratanex.box.holders.repsolteam.HolderBratanexTeamChampionshipStandings;
import com.bratanex.box.objects.repsolteam.BratanexTeamChampionshipStandings;
import com.bratanex.box.utils.Fonts;
import com.bratanex.box.utils.MotoGp;

import java.util.List;

public class BratanexTeamChampioshipStandingsAdapter extends RecyclerView.Adapter<HolderBratanexTeamChampionshipStandings> {

    private Activity activity;

    /**
     * May be null. getItemCount and getBratanexTeamChampionshipStandings both check for null
     * before using it.
     */
    private List<BratanexTeamChampionshipStandings> bratanexTeamChampionshipStandingList;

    /**
     * Constructor del adapter
     */
    public BratanexTeamChampioshipStandingsAdapter(Activity activity, List<BratanexTeamChampionshipStandings> bratanexTeamChampionshipStandingList) {
        this.activity = activity;

        this.bratanexTeamChampionshipStandingList = bratanexTeamChampionshipStandingList;
    }

    @Override
    public HolderBratanexTeamChampionshipStandings onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return getBratanexTeamChampionshipStandingsHolder(getView(viewGroup));
    }

    @Override
    public void onBindViewHolder(HolderBratanexTeamChampionshipStandings holder, int position) {
        // The lookup can return null, and setViews then leaves the row as it was last bound.
        setViews(holder, getBratanexTeamChampionshipStandings(position));
    }

    @Override
    public int getItemCount() {
        if (bratanexTeamChampionshipStandingList != null) {
            return bratanexTeamChampionshipStandingList.size();
        }

        return 0;
    }

    /**
     * Obtiene la vista
     */
    private View getView(ViewGroup viewGroup) {
        return LayoutInflater.from(activity).inflate(R.layout.bratanex_team_championship_standings, viewGroup, false);
    }

    /**
     * Obtiene el holder
     */
    private HolderBratanexTeamChampionshipStandings getBratanexTeamChampionshipStandingsHolder(View view) {
        return HolderBratanexTeamChampionshipStandings.getInstance(view);
    }

    /**
     * Actualiza la clasificacion del piloto
     */
    public void updateDriverChampionshipStandings(List<BratanexTeamChampionshipStandings> bratanexTeamChampionshipStandingList) {
        this.bratanexTeamChampionshipStandingList = bratanexTeamChampionshipStandingList;

        notifyDataSetChanged();
    }

    /**
     * Obtiene el objeto que representa la clasificacion del piloto
     */
    private BratanexTeamChampionshipStandings getBratanexTeamChampionshipStandings(int position) {
        // Returns null for a null or empty list. Otherwise the position comes from RecyclerView
        // binding and is below the list size.
        if (bratanexTeamChampionshipStandingList != null && !bratanexTeamChampionshipStandingList.isEmpty()) {
            return bratanexTeamChampionshipStandingList.get(position);
        }

        return null;
    }

    private void setViews(HolderBratanexTeamChampionshipStandings holder, BratanexTeamChampionshipStandings bratanexTeamChampionshipStandings) {
        if (bratanexTeamChampionshipStandings != null) {
            // The same acronym drives both the flag image and the text label, so the two always
            // match for one standing.
            setChampionshipFlag(holder, bratanexTeamChampionshipStandings.getAcronym());
            setChampionshipCountryAcronym(holder, bratanexTeamChampionshipStandings.getAcronym());
            setChampionshipPosition(holder, bratanexTeamChampionshipStandings.getPosition());
        }
    }

    /**
     * Establece la bandera del piloto
     */
    private void setChampionshipFlag(HolderBratanexTeamChampionshipStandings holder, String acronym) {
        Drawable flag = MotoGp.getGrandPrixFlagFromCode(activity, acronym);

        holder.championshipCountryFlag.setImageDrawable(flag);
    }

    /**
     * Establece el acronimo
     */
    private void setChampionshipCountryAcronym(HolderBratanexTeamChampionshipStandings holder, String acronym) {
        TextView championshipCountryAcronym = holder.championshipCountryAcronym;
        championshipCountryAcronym.setText(acronym);
        Fonts.setFontType(activity, championshipCountryAcronym, 2);
    }

    /**
     * Establece la posicion del piloto en la clasificacion
     */
    private void setChampionshipPosition(HolderBratanexTeamChampionshipStandings holder, String position) {
        // The position is shown exactly as the standing's string holds it, with no number
        // formatting.
        TextView championshipRacePosition = holder.championshipRacePosition;
        championshipRacePosition.setText(position);
        Fonts.setFontType(activity, championshipRacePosition, 2);
    }

}
