/*
 * Shows a race's running order lap by lap, one row per driver with position, name, team and gap. A
 * row whose entry has a non-empty picture URL gets the highlighted style. That style uses
 * colorSecondary when the driver name equals
 * FragmentBreakingNewsLapByLapRace.BRATANEX_PRIMARY_DRIVER, and colorPrimary otherwise. Every
 * other row gets the accent background with the default text colour. updateLapByLapList swaps the
 * list and rebinds all rows.
 */
package com.bratanex.box.adapters.breakingnews;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calrobex.R;
import com.bratanex.box.holders.breakingnews.HolderLapByLapRace;
import com.bratanex.box.objects.breakingnews.BreakingNewsChampionshipLapByLapPosition;
import com.bratanex.box.ui.fragments.breakingnews.FragmentBreakingNewsLapByLapRace;
import com.bratanex.box.utils.ViewUtils;

import java.util.List;

public class BreakingNewsLapByLapAdapter extends RecyclerView.Adapter<HolderLapByLapRace>
{
    private Activity activity = null;
    private Fragment fragment = null;
    private List<BreakingNewsChampionshipLapByLapPosition> breakingNewsChampionshipLapByLapPositionList = null;

    public BreakingNewsLapByLapAdapter(Fragment fragment, List<BreakingNewsChampionshipLapByLapPosition> breakingNewsChampionshipLapByLapPositionList)
    {
        this.fragment = fragment;
        this.breakingNewsChampionshipLapByLapPositionList = breakingNewsChampionshipLapByLapPositionList;
        // The activity is read once from the fragment and is used for inflating, colours and fonts
        // afterwards.
        this.activity = this.fragment.getActivity();
    }

    @Override
    public HolderLapByLapRace onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return HolderLapByLapRace.getInstance(LayoutInflater.from(this.activity).inflate(R.layout.lap_by_lap_race_driver_row, parent, false));
    }

    @Override
    public void onBindViewHolder(HolderLapByLapRace holder, int position)
    {
        setViews(holder, position);
    }

    @Override
    public int getItemCount()
    {
        // A null list counts as empty and gives zero rows.
        if(this.breakingNewsChampionshipLapByLapPositionList != null)
        {
            return this.breakingNewsChampionshipLapByLapPositionList.size();
        }

        return 0;
    }

    private BreakingNewsChampionshipLapByLapPosition getLapByLap(int position)
    {
        // get(position) is only reached for a non-empty list; otherwise null is returned and
        // setViews leaves the row untouched.
        if(getItemCount() > 0)
        {
            return this.breakingNewsChampionshipLapByLapPositionList.get(position);
        }

        return null;
    }

    private void setViews(HolderLapByLapRace holder, int position)
    {
        BreakingNewsChampionshipLapByLapPosition breakingNewsChampionshipLapByLapPositionObject = getLapByLap(position);

        if(breakingNewsChampionshipLapByLapPositionObject != null)
        {
            // Style is applied before the text on every bind. Both style branches set the
            // container background and the name and time colours, so a recycled row never keeps
            // the previous driver's colours.
            setViewStyle(holder, isBratanexDriver(position), isBratanexPrimaryDriver(position));

            ViewUtils.setCustomTypefaceTextView(this.activity, holder.position, String.valueOf(breakingNewsChampionshipLapByLapPositionObject.getPosition()), 2);
            ViewUtils.setCustomTypefaceTextView(this.activity, holder.name, breakingNewsChampionshipLapByLapPositionObject.getDriverName(), 2);
            ViewUtils.setCustomTypefaceTextView(this.activity, holder.team, breakingNewsChampionshipLapByLapPositionObject.getTeam(), 2);
            // TextUtils.isEmpty treats null as empty, so a missing gap shows blank; a gap of
            // "1.234" is shown as "+1.234".
            ViewUtils.setCustomTypefaceTextView(this.activity, holder.time, (TextUtils.isEmpty(breakingNewsChampionshipLapByLapPositionObject.getLapseTime())) ? "" : "+" + breakingNewsChampionshipLapByLapPositionObject.getLapseTime(), 2);
        }
    }

    private boolean isBratanexDriver(int position)
    {
        // True only when the entry at this position has a non-empty picture URL; this alone
        // selects the highlighted style.
        return !TextUtils.isEmpty(this.breakingNewsChampionshipLapByLapPositionList.get(position).getPictureUrl());
    }

    private boolean isBratanexPrimaryDriver(int position)
    {
        // equals is called on the constant, so a null driver name simply gives false.
        return FragmentBreakingNewsLapByLapRace.BRATANEX_PRIMARY_DRIVER.equals(this.breakingNewsChampionshipLapByLapPositionList.get(position).getDriverName());
    }

    private void setViewStyle(HolderLapByLapRace holder, boolean isBratanexDriver, boolean isBratanexPrimaryDriver)
    {
        if(isBratanexDriver)
        {
            setBratanexDriverStyle(holder, isBratanexPrimaryDriver);
        }
        else
        {
            setCommonDriverStyle(holder);
        }
    }

    public void updateLapByLapList(List<BreakingNewsChampionshipLapByLapPosition> breakingNewsChampionshipLapByLapPositionList)
    {
        this.breakingNewsChampionshipLapByLapPositionList = breakingNewsChampionshipLapByLapPositionList;
        // Rebinds every row; passing null makes getItemCount return zero.
        notifyDataSetChanged();
    }

    private void setBratanexDriverStyle(HolderLapByLapRace holder, boolean isBratanexPrimaryDriver)
    {
        // One colour is used for the container background and for the name and time text alike.
        int backgroundColor = (isBratanexPrimaryDriver) ? this.activity.getResources().getColor(R.color.colorSecondary) : this.activity.getResources().getColor(R.color.colorPrimary);

        holder.container.setBackgroundColor(backgroundColor);
        holder.name.setTextColor(backgroundColor);
        holder.time.setTextColor(backgroundColor);
    }

    private void setCommonDriverStyle(HolderLapByLapRace holder)
    {
        int mainColor = this.activity.getResources().getColor(R.color.colorTextDefault);

        // The accent background with the default text colour marks rows that are not highlighted.
        holder.container.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.colorAccent));
        holder.name.setTextColor(mainColor);
        holder.time.setTextColor(mainColor);
    }
}
