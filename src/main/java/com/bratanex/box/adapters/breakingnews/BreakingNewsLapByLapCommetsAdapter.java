/*
 * Shows a list of lap-by-lap race comments in a RecyclerView, one inflated row per comment. The
 * fragment passed in supplies the activity used for inflation, strings, drawables and colours, so
 * it must already be attached when the adapter is built. onBindViewHolder hands each position to
 * setViews, which fetches the comment, picks a status icon from its code through getImageComment
 * and fills the lap and message text. updateLapByLap swaps in a new list and redraws everything,
 * and a null list shows as empty.
 */
package com.bratanex.box.adapters.breakingnews;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calrobex.R;
import com.bratanex.box.holders.breakingnews.HolderLapByLapComments;
import com.bratanex.box.objects.breakingnews.BreakingNewsChampionshipLapByLapComment;
import com.bratanex.box.utils.Device;
import com.bratanex.box.utils.ViewUtils;

import java.util.List;

public class BreakingNewsLapByLapCommetsAdapter extends RecyclerView.Adapter<HolderLapByLapComments>
{
    /**
     * May be null, in which case getItemCount reports 0 and nothing is bound.
     */
    private List<BreakingNewsChampionshipLapByLapComment> breakingNewsChampionshipLapByLapCommentList;
    private Fragment fragment;
    private Activity activity;

    public BreakingNewsLapByLapCommetsAdapter(Fragment fragment, List<BreakingNewsChampionshipLapByLapComment> breakingNewsChampionshipLapByLapCommentList)
    {
        this.fragment = fragment;
        this.breakingNewsChampionshipLapByLapCommentList = breakingNewsChampionshipLapByLapCommentList;
        // Read once here, and inflation and binding both depend on it; getActivity returns null if
        // the fragment is not attached at this point.
        activity = this.fragment.getActivity();
    }

    @Override
    public HolderLapByLapComments onCreateViewHolder(ViewGroup parent, int i)
    {
        return HolderLapByLapComments.getInstance(LayoutInflater.from(activity).inflate(R.layout.breaking_news_lap_by_lap_comments_row, parent, false));
    }

    @Override
    public void onBindViewHolder(HolderLapByLapComments viewHolder, int i)
    {
        setViews(viewHolder, i);
    }

    @Override
    public int getItemCount() {
        if(breakingNewsChampionshipLapByLapCommentList != null)
            return breakingNewsChampionshipLapByLapCommentList.size();
        else
            return 0;
    }

    private BreakingNewsChampionshipLapByLapComment getLapByLapComment(int i)
    {
        // Only guards a null or empty list; the index itself is not checked, as RecyclerView binds
        // only positions below getItemCount.
        if(getItemCount() > 0)
        {
            return breakingNewsChampionshipLapByLapCommentList.get(i);
        }
        else
        {
            return null;
        }
    }

    public void updateLapByLap(List<BreakingNewsChampionshipLapByLapComment> breakingNewsChampionshipLapByLapCommentList)
    {
        this.breakingNewsChampionshipLapByLapCommentList = breakingNewsChampionshipLapByLapCommentList;
        // The whole list is replaced, so a full refresh is requested rather than per-item change
        // events.
        notifyDataSetChanged();
    }

    private void setViews(HolderLapByLapComments viewHolder, int i)
    {
        final BreakingNewsChampionshipLapByLapComment lapByLapComment = getLapByLapComment(i);

        if(lapByLapComment != null)
        {
            // getImageComment needs a non-null status code, since a switch on a null String throws
            // NullPointerException.
            viewHolder.statusIcon.setImageDrawable(ContextCompat.getDrawable(activity, getImageComment(lapByLapComment.getStatusCode())));

            // The lap text is a string resource followed directly by the lap value, for example
            // the prefix plus 12.
            ViewUtils.setCustomTypefaceTextView(activity, viewHolder.lapIndicator, activity.getString(R.string.breaking_news_championship_lap_by_lap_comments_lap_indicator) + lapByLapComment.getCommentLap(), 2);
            ViewUtils.setCustomTypefaceTextView(activity, viewHolder.commentsMessage, lapByLapComment.getCommentMessage(), 2);

            // Background colours are only set on tablets; phone rows keep the layout's own
            // background.
            if(Device.isTablet(activity))
            {
                viewHolder.commentContainer.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBackground));
                viewHolder.lapIndicator.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBackground));
            }
        }
    }

    private int getImageComment(String statusCode)
    {
        // Each listed three-letter code maps to its own icon; any code not listed falls back to
        // ic_motorcycle, so an unexpected code still renders a row.
        switch (statusCode)
        {
            case "ABA":
                return R.mipmap.ico_abandono;
            case "ADE":
                return R.mipmap.ico_adelantamiento;
            case "CAI":
                return R.mipmap.ico_caida;
            case "CIN":
                return R.mipmap.ico_carrerainterrumpida;
            case "CRE":
                return R.mipmap.ico_carrerareanudada;
            case "CCR":
                return R.mipmap.ico_comienzocarrera;
            case "DPL":
                return R.mipmap.ico_descalificacionpiloto;
            case "FDC":
                return R.mipmap.ico_fincarrera;
            case "GRA":
                return R.mipmap.ico_granizo;
            case "IEP":
                return R.mipmap.ico_incidenciapista;
            case "LLU":
                return R.mipmap.ico_lluvia;
            case "NNM":
                return R.mipmap.ico_narracion;
            case "NIB":
                return R.mipmap.ico_niebla;
            case "NIV":
                return R.mipmap.ico_nieve;
            case "NYC":
                return R.mipmap.ico_nubesclaros;
            case "POD":
                return R.mipmap.ico_podio;
            case "RHS":
                return R.mipmap.ico_recordhistorico;
            case "SOL":
                return R.mipmap.ico_sol;
            case "VIC":
                return R.mipmap.ico_victoria;
            case "VRP":
                return R.mipmap.ico_vueltarapida;
            default:
                return R.mipmap.ic_motorcycle;
        }
    }
}
