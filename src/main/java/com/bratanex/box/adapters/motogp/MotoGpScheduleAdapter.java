/*
 * Shows a list of MotoGpSchedule entries as RecyclerView rows inflated from
 * R.layout.moto_gp_schedule. onCreateViewHolder inflates a row and wraps it in a
 * HolderMotoGpSchedule. onBindViewHolder takes the entry at the position and, when both holder and
 * entry are non-null, sets the row's background, status icon, click listener, date, full name,
 * acronym and flag. The activity is the shared context for inflation, colors, drawables, fonts and
 * click listeners. updateMotoGpScheduleList swaps the backing list and redraws every row.
 */
package com.bratanex.box.adapters.motogp;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrobex.R;
import com.bratanex.box.holders.motogp.HolderMotoGpSchedule;
import com.bratanex.box.listeners.onclick.MotoGpScheduleCellOnClickListener;
import com.bratanex.box.objects.motogp.MotoGpSchedule;
import com.bratanex.box.utils.Fonts;
import com.bratanex.box.utils.MotoGp;

import java.util.List;

public class MotoGpScheduleAdapter extends RecyclerView.Adapter<HolderMotoGpSchedule> {

    private Activity activity;

    /**
     * Starts as null. getItemCount treats a null list as zero rows, so passing null to the
     * constructor or to updateMotoGpScheduleList shows an empty list.
     */
    private List<MotoGpSchedule> motoGpScheduleList = null;

    /**
     * Mode values passed to MotoGpScheduleCellOnClickListener: RESULTS for finished entries and
     * CIRCUITS for all others. They are static but not final, so assigning to either one changes
     * the mode for every instance of this adapter.
     */
    private static int RESULTS = 1, CIRCUITS = 2;

    /**
     * Constructor del adapter
     */
    public MotoGpScheduleAdapter(Activity activity, List<MotoGpSchedule> motoGpScheduleList) {
        this.activity = activity;

        this.motoGpScheduleList = motoGpScheduleList;
    }

    @Override
    public HolderMotoGpSchedule onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return getMotoGpScheduleHolder(getView(viewGroup));
    }

    @Override
    public void onBindViewHolder(HolderMotoGpSchedule holder, int position) {
        setHolderViews(holder, getMotoGpSchedule(position));
    }

    @Override
    public int getItemCount() {
        if (motoGpScheduleList != null) {
            return motoGpScheduleList.size();
        }

        return 0;
    }

    /**
     * Obtiene la vista
     */
    private View getView(ViewGroup viewGroup) {
        return LayoutInflater.from(activity).inflate(R.layout.moto_gp_schedule, viewGroup, false);
    }

    /**
     * Actualiza el calendario de MotoGp
     */
    public void updateMotoGpScheduleList(List<MotoGpSchedule> motoGpScheduleList) {
        this.motoGpScheduleList = motoGpScheduleList;

        // Only the reference is stored, so the caller's list backs the rows directly; any later
        // change the caller makes to it needs another notify call before the rows show it.
        notifyDataSetChanged();
    }

    /**
     * Obtiene la instancia al Holder
     */
    private HolderMotoGpSchedule getMotoGpScheduleHolder(View view) {
        return HolderMotoGpSchedule.getInstance(view);
    }

    /**
     * Obtiene el objeto GrandPrix
     */
    private MotoGpSchedule getMotoGpSchedule(int position) {
        // Returns null when the list is null or empty. Otherwise the position comes from
        // RecyclerView binding, so it is below getItemCount.
        if (getItemCount() > 0) {
            return motoGpScheduleList.get(position);
        }

        return null;
    }

    private void setHolderViews(HolderMotoGpSchedule holder, MotoGpSchedule grandPrix) {
        // When the entry is null nothing is written, so the row keeps whatever its previous
        // binding set.
        if (holder != null && grandPrix != null) {
            setMotoGpScheduleContainer(holder, grandPrix);
            setMotoGpScheduleDate(holder, grandPrix);
            setMotoGpScheduleFullName(holder, grandPrix);
            setMotoGpScheduleAcronym(holder, grandPrix);
            setMotoGpScheduleFlag(holder, grandPrix);
        }
    }

    private void setMotoGpScheduleContainer(HolderMotoGpSchedule holder, MotoGpSchedule motoGpSchedule) {
        // Both branches set the color, the icon and the listener, so a recycled row never keeps
        // any of these from the entry it showed before. For example, a finished entry gets
        // colorBackground, the check icon and a listener in RESULTS mode. An unfinished entry gets
        // colorAccent, the orange circle and CIRCUITS mode.
        if (motoGpSchedule.isFinished()) {
            holder.grandPrixContainer.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBackground));
            holder.grandPrixEndsIndicator.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.check));
            holder.grandPrixContainer.setOnClickListener(new MotoGpScheduleCellOnClickListener(activity, motoGpSchedule, RESULTS));
        } else {
            holder.grandPrixContainer.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorAccent));
            holder.grandPrixEndsIndicator.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.orange_circle));
            holder.grandPrixContainer.setOnClickListener(new MotoGpScheduleCellOnClickListener(activity, motoGpSchedule, CIRCUITS));
        }
    }

    private void setMotoGpScheduleDate(HolderMotoGpSchedule holder, MotoGpSchedule motoGpSchedule) {
        TextView grandPrixDate = holder.grandPrixDate;
        grandPrixDate.setText(motoGpSchedule.getDate());
        Fonts.setFontType(activity, grandPrixDate, 2);
    }

    private void setMotoGpScheduleFullName(HolderMotoGpSchedule holder, MotoGpSchedule motoGpSchedule) {
        TextView grandPrixFullName = holder.grandPrixFullName;
        grandPrixFullName.setText(motoGpSchedule.getFullName());
        Fonts.setFontType(activity, grandPrixFullName, 2);
    }

    private void setMotoGpScheduleAcronym(HolderMotoGpSchedule holder, MotoGpSchedule motoGpSchedule) {
        TextView grandPrixAcronym = holder.grandPrixAcronym;
        grandPrixAcronym.setText(motoGpSchedule.getAcronym());
        Fonts.setFontType(activity, grandPrixAcronym, 2);
    }

    private void setMotoGpScheduleFlag(HolderMotoGpSchedule holder, MotoGpSchedule motoGpSchedule) {
        // The flag is looked up from the acronym, which is the same string
        // setMotoGpScheduleAcronym shows as text.
        Drawable flag = MotoGp.getGrandPrixFlagFromCode(activity, motoGpSchedule.getAcronym());
        holder.grandPrixFlag.setImageDrawable(flag);
    }

}
