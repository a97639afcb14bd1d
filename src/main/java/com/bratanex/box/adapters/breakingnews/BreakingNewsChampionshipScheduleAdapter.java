/*
 * Lists the contests of a championship schedule, one row per contest. Each row shows the category
 * and contest type joined by a space, and a time built from the contest's UTC value. The
 * isLocalDate flag is fixed at construction and chooses how that time is formatted. When true,
 * Date.getLocalDate is used on the UTC value; when false, Date.getCircuitDate is used on the UTC
 * value together with the dtl value.
 */
package com.bratanex.box.adapters.breakingnews;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrobex.R;
import com.bratanex.box.holders.breakingnews.HolderBreakingNewsChampionshipSchedule;
import com.bratanex.box.objects.breakingnews.BreakingNewsChampionshipScheduleContest;
import com.bratanex.box.utils.Date;
import com.bratanex.box.utils.ViewUtils;

import java.util.List;

public class BreakingNewsChampionshipScheduleAdapter extends RecyclerView.Adapter<HolderBreakingNewsChampionshipSchedule>
{
    private Activity activity = null;
    private List<BreakingNewsChampionshipScheduleContest> breakingNewsChampionshipScheduleContestList = null;
    /**
     * Boxed flag that is unboxed in setViews, so it must not be null.
     */
    private Boolean isLocalDate = null;

    public BreakingNewsChampionshipScheduleAdapter(Activity activity, Boolean isLocalDate, List<BreakingNewsChampionshipScheduleContest> breakingNewsChampionshipScheduleContestList)
    {
        this.activity = activity;
        this.breakingNewsChampionshipScheduleContestList = breakingNewsChampionshipScheduleContestList;
        this.isLocalDate = isLocalDate;
    }

    @Override
    public HolderBreakingNewsChampionshipSchedule onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return getHolderBreakingNewsChampionshipSchedule(getView(parent));
    }

    @Override
    public void onBindViewHolder(HolderBreakingNewsChampionshipSchedule holder, int position)
    {
        setViews(holder, position);
    }

    @Override
    public int getItemCount()
    {
        // isEmpty is called without a null check, so the constructor must receive a non-null list;
        // an empty list gives zero rows.
        if(!this.breakingNewsChampionshipScheduleContestList.isEmpty())
        {
            return this.breakingNewsChampionshipScheduleContestList.size();
        }

        return 0;
    }

    private View getView(ViewGroup parent)
    {
        return LayoutInflater.from(this.activity).inflate(R.layout.breaking_news_championship_schedule, parent, false);
    }

    private HolderBreakingNewsChampionshipSchedule getHolderBreakingNewsChampionshipSchedule(View view)
    {
        return HolderBreakingNewsChampionshipSchedule.getInstance(view);
    }

    private BreakingNewsChampionshipScheduleContest getBreakingNewChampionshipScheduleContest(int position)
    {
        if(getItemCount() > 0)
        {
            return this.breakingNewsChampionshipScheduleContestList.get(position);
        }

        return null;
    }

    private void setViews(HolderBreakingNewsChampionshipSchedule holder, int position)
    {
        BreakingNewsChampionshipScheduleContest breakingNewsChampionshipScheduleContestObject = getBreakingNewChampionshipScheduleContest(position);
        // For example, category "A" and contest type "B" give "A B".
        String categoryAndContest = breakingNewsChampionshipScheduleContestObject.getCategory() + " " + breakingNewsChampionshipScheduleContestObject.getContestType();

        holder.categoryAndContest.setText(categoryAndContest);
        // The raw UTC value shown here is replaced below by the formatted time.
        holder.time.setText(breakingNewsChampionshipScheduleContestObject.getTutc());
        ViewUtils.setCustomTypefaceTextView(this.activity, holder.categoryAndContest, categoryAndContest, 2);

        // Unboxing happens here, so a null flag passed to the constructor throws a
        // NullPointerException on the first bind.
        if(this.isLocalDate)
        {
            ViewUtils.setCustomTypefaceTextView(this.activity, holder.time, Date.getLocalDate(breakingNewsChampionshipScheduleContestObject.getTutc()), 2);
        }
        else
        {
            // The circuit time also needs the contest's dtl value, which the local-time branch
            // ignores.
            ViewUtils.setCustomTypefaceTextView(this.activity, holder.time, Date.getCircuitDate(breakingNewsChampionshipScheduleContestObject.getTutc(), breakingNewsChampionshipScheduleContestObject.getDtl()), 2);
        }
    }
}
