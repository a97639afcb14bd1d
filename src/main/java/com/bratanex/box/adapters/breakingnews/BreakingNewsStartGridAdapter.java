/*
 * Renders a race starting grid as RecyclerView rows, one per lap-by-lap position entry, reusing
 * the lap-by-lap driver row layout. The list is fixed at construction and the activity comes from
 * the start-grid fragment, so that fragment must be attached by then. For each bound row, setViews
 * first picks a style from the entry's picture URL and driver name, either team colours or default
 * colours. It then writes the position, name, team and time text.
 */
package com.bratanex.box.adapters.breakingnews;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calrobex.R;
import com.bratanex.box.holders.breakingnews.HolderStartGrid;
import com.bratanex.box.objects.breakingnews.BreakingNewsChampionshipLapByLapPosition;
import com.bratanex.box.ui.fragments.breakingnews.FragmentBreakingNewsChampionshipStartGrid;
import com.bratanex.box.ui.fragments.breakingnews.FragmentBreakingNewsLapByLapRace;
import com.bratanex.box.utils.ViewUtils;

import java.util.List;

public class BreakingNewsStartGridAdapter extends RecyclerView.Adapter<HolderStartGrid>
{
    private FragmentBreakingNewsChampionshipStartGrid fragmentBreakingNewsChampionshipStartGrid;
    /**
     * May be null, in which case getItemCount returns 0 and setViews, which reads the list
     * unchecked, is never reached.
     */
    private List<BreakingNewsChampionshipLapByLapPosition> breakingNewsChampionshipLapByLapPositionList;
    private Activity activity;

    public BreakingNewsStartGridAdapter(FragmentBreakingNewsChampionshipStartGrid fragmentBreakingNewsChampionshipStartGrid, List<BreakingNewsChampionshipLapByLapPosition> breakingNewsChampionshipLapByLapPositionList)
    {
        this.fragmentBreakingNewsChampionshipStartGrid = fragmentBreakingNewsChampionshipStartGrid;
        this.breakingNewsChampionshipLapByLapPositionList = breakingNewsChampionshipLapByLapPositionList;
        activity = this.fragmentBreakingNewsChampionshipStartGrid.getActivity();
    }

    @Override
    public HolderStartGrid onCreateViewHolder(ViewGroup parent, int i)
    {
        return HolderStartGrid.getInstance(LayoutInflater.from(activity).inflate(R.layout.lap_by_lap_race_driver_row, parent, false));
    }

    @Override
    public void onBindViewHolder(HolderStartGrid viewHolder, int i)
    {
        setViews(viewHolder, i);
    }

    @Override
    public int getItemCount()
    {
        if(breakingNewsChampionshipLapByLapPositionList != null)
            return breakingNewsChampionshipLapByLapPositionList.size();
        else
            return 0;
    }

    private void setViews(HolderStartGrid viewHolder, int index)
    {
        final BreakingNewsChampionshipLapByLapPosition breakingNewsChampionshipLapByLapPosition = breakingNewsChampionshipLapByLapPositionList.get(index);

        // Styling runs on every bind because holders are recycled; both branches set the same
        // three views, so colours from a previous row never carry over.
        setViewStyle(viewHolder, isBratanexDriver(index), isBratanexPrimaryDriver(index));

        ViewUtils.setCustomTypefaceTextView(activity, viewHolder.position, String.valueOf(breakingNewsChampionshipLapByLapPosition.getPosition()), 2);
        ViewUtils.setCustomTypefaceTextView(activity, viewHolder.name, breakingNewsChampionshipLapByLapPosition.getDriverName(), 2);
        ViewUtils.setCustomTypefaceTextView(activity, viewHolder.team, breakingNewsChampionshipLapByLapPosition.getTeam(), 2);
        // A non-empty lapse time gets a plus sign, so 1.234 shows as +1.234; a null or empty time
        // shows as blank.
        ViewUtils.setCustomTypefaceTextView(activity, viewHolder.time, TextUtils.isEmpty(breakingNewsChampionshipLapByLapPosition.getLapseTime())? "" : "+" + breakingNewsChampionshipLapByLapPosition.getLapseTime(), 2);
    }

    private boolean isBratanexDriver(int index)
    {
        // An entry counts as a team driver only when it has a non-empty picture URL.
        return !TextUtils.isEmpty(breakingNewsChampionshipLapByLapPositionList.get(index).getPictureUrl());
    }

    private boolean isBratanexPrimaryDriver(int index)
    {
        // The constant is on the left, so a null driver name gives false instead of an exception;
        // the match is exact and case-sensitive.
        return FragmentBreakingNewsLapByLapRace.BRATANEX_PRIMARY_DRIVER.equals(breakingNewsChampionshipLapByLapPositionList.get(index).getDriverName());
    }

    private void setViewStyle(HolderStartGrid viewHolder, boolean isBratanexDriver, boolean isBratanexPrimaryDriver)
    {
        if(isBratanexDriver)
            setBratanexDriverStyle(viewHolder, isBratanexPrimaryDriver);
        else
            setCommonDriverStyle(viewHolder);
    }

    private void setBratanexDriverStyle(HolderStartGrid viewHolder, boolean isPrimaryDriver)
    {
        // The primary driver gets colorSecondary and any other team driver gets colorPrimary, used
        // for the row background and the name and time text alike.
        int bratanexColor = isPrimaryDriver? activity.getResources().getColor(R.color.colorSecondary) : activity.getResources().getColor(R.color.colorPrimary);

        viewHolder.container.setBackgroundColor(bratanexColor);
        viewHolder.name.setTextColor(bratanexColor);
        viewHolder.time.setTextColor(bratanexColor);
    }

    private void setCommonDriverStyle(HolderStartGrid viewHolder)
    {
        // Neither style touches the team text colour, only the name and time.
        int textColor = activity.getResources().getColor(R.color.colorTextDefault);

        viewHolder.container.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorAccent));
        viewHolder.name.setTextColor(textColor);
        viewHolder.time.setTextColor(textColor);
    }
}
