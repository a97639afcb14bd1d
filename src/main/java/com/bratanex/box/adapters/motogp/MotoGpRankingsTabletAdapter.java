/*
 * Builds the tablet ranking table: the same per-driver choice of two row layouts and the same
 * points, gap-to-leader and name columns, plus one column per race filled from the driver's
 * getGpPoints values. RecyclerView asks getItemViewType, then onCreateViewHolder stores the parent
 * in rowParent and inflates through getView, and onBindViewHolder fetches the driver and calls
 * setHolderViews, which runs each column setter in turn. Every per-race setter reads one fixed
 * index between 0 and 17 and writes it through formatPoints, so -1 shows as " - ". The gap column
 * treats whatever driver sits at index 0 of the list as the leader.
 */
package com.bratanex.box.adapters.motogp;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrobex.R;
import com.bratanex.box.holders.motogp.HolderMotoGpRankingsTablet;
import com.bratanex.box.objects.motogp.MotoGpRankingDriver;
import com.bratanex.box.utils.Fonts;

import java.util.List;

public class MotoGpRankingsTabletAdapter extends RecyclerView.Adapter<HolderMotoGpRankingsTablet> {

    private Activity activity;
    private List<MotoGpRankingDriver> motoGpRankingDriverList;
    /**
     * Set by onCreateViewHolder just before getView uses it as the inflation parent; it stays null
     * until the first row is created.
     */
    private ViewGroup rowParent;

    /**
     * Codes shared by getItemViewType and the switch in getView; any code without a case there
     * makes getView return null.
     */
    private static final int VIEW_BRATANEX_DRIVER = 0;
    private static final int VIEW_DEFAULT_DRIVER = 1;

    /**
     * Stores the caller's list by reference; a null list gives zero rows.
     */
    public MotoGpRankingsTabletAdapter(Activity activity, List<MotoGpRankingDriver> motoGpRankingDriverList) {
        this.activity = activity;
        this.motoGpRankingDriverList = motoGpRankingDriverList;
    }

    @Override
    public HolderMotoGpRankingsTablet onCreateViewHolder(ViewGroup parent, int viewType) {
        rowParent = parent;
        View view = getView(viewType);
        return getMotoGpRankingHolder(view);
    }

    @Override
    public void onBindViewHolder(HolderMotoGpRankingsTablet holderMotoGpRankingsTablet, int position) {
        setHolderViews(holderMotoGpRankingsTablet, getMotoGpRanking(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which the size checks in getItemViewType and
        // getMotoGpRanking rely on.
        return motoGpRankingDriverList != null ? motoGpRankingDriverList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {

        int viewType = VIEW_DEFAULT_DRIVER;

        // An empty or null list returns the default type without reading the list.
        if (getItemCount() > 0) {

            if (motoGpRankingDriverList.get(position).getIsBratanexDriver()) {
                viewType = VIEW_BRATANEX_DRIVER;
            } else {
                viewType = VIEW_DEFAULT_DRIVER;
            }

        }

        return viewType;
    }

    /**
     * Only codes 0 and 1 have a case here, matching the only two values getItemViewType returns.
     */
    private View getView(int viewType) {

        View view = null;

        switch (viewType) {

            case VIEW_BRATANEX_DRIVER:
                // Inflated against the parent for its layout params but not attached. RecyclerView attaches the row view itself.
                view = LayoutInflater.from(activity).inflate(R.layout.moto_gp_rankings_division_tablet_bratanex_row, rowParent, false);
                break;

            case VIEW_DEFAULT_DRIVER:
                // Regular drivers get this layout, which supplies the same text views as the other
                // one, since a single holder type binds both.
                view = LayoutInflater.from(activity).inflate(R.layout.moto_gp_rankings_division_tablet_row, rowParent, false);
                break;

        }

        return view;

    }

    private HolderMotoGpRankingsTablet getMotoGpRankingHolder(View view) {
        return HolderMotoGpRankingsTablet.getInstance(view);
    }

    /**
     * Returns null for an empty or null list; setHolderViews then writes nothing.
     */
    private MotoGpRankingDriver getMotoGpRanking(int position) {

        MotoGpRankingDriver motoGpRankingDriver = null;

        if (getItemCount() > 0) {
            motoGpRankingDriver = motoGpRankingDriverList.get(position);
        }

        return motoGpRankingDriver;

    }

    private void setHolderViews(HolderMotoGpRankingsTablet holderMotoGpRankingsTablet, MotoGpRankingDriver motoGpRankingDriver, int position) {

        motoGpRankingDriver.getDriverFullName().contains("Marc");

        // Each column setter writes its own text view, so their call order does not change the
        // result; the order follows neither the index order nor the order of the setters below,
        // for example Sty reads index 9 but runs after Usa.
        if (holderMotoGpRankingsTablet != null && motoGpRankingDriver != null) {
            setMotoGpRankingsPoints(holderMotoGpRankingsTablet, motoGpRankingDriver);
            setMotoGpRankingDifferencePoints(holderMotoGpRankingsTablet, motoGpRankingDriver, position);
            setMotoGpRankingsFullName(holderMotoGpRankingsTablet, motoGpRankingDriver);

            setMotoGpRankingsQat(holderMotoGpRankingsTablet, motoGpRankingDriver);
            setMotoGpRankingsDho(holderMotoGpRankingsTablet, motoGpRankingDriver);
            setMotoGpRankingsPrt(holderMotoGpRankingsTablet, motoGpRankingDriver);
            setMotoGpRankingsEsp(holderMotoGpRankingsTablet, motoGpRankingDriver);
            setMotoGpRankingsFra(holderMotoGpRankingsTablet, motoGpRankingDriver);
            setMotoGpRankingsIta(holderMotoGpRankingsTablet, motoGpRankingDriver);
            setMotoGpRankingsCat(holderMotoGpRankingsTablet, motoGpRankingDriver);
            setMotoGpRankingsGer(holderMotoGpRankingsTablet, motoGpRankingDriver);
            setMotoGpRankingsNed(holderMotoGpRankingsTablet, motoGpRankingDriver);
            setMotoGpRankingsAut(holderMotoGpRankingsTablet, motoGpRankingDriver);
            setMotoGpRankingsGbr(holderMotoGpRankingsTablet, motoGpRankingDriver);
            setMotoGpRankingsAra(holderMotoGpRankingsTablet, motoGpRankingDriver);
            setMotoGpRankingsSmr(holderMotoGpRankingsTablet, motoGpRankingDriver);
            setMotoGpRankingsUsa(holderMotoGpRankingsTablet, motoGpRankingDriver);
            setMotoGpRankingsSty(holderMotoGpRankingsTablet, motoGpRankingDriver);
            setMotoGpRankingsAlg(holderMotoGpRankingsTablet, motoGpRankingDriver);
            setMotoGpRankingsCvl(holderMotoGpRankingsTablet, motoGpRankingDriver);
            setMotoGpRankingsEmi(holderMotoGpRankingsTablet, motoGpRankingDriver);
        }

    }

    /**
     * Total points column; -1 is shown as 0 here, while the race columns show -1 as " - ".
     */
    private void setMotoGpRankingsPoints(HolderMotoGpRankingsTablet holderMotoGpRankingsTablet, MotoGpRankingDriver motoGpRankingDriver) {

        TextView textViewDriverPoints = holderMotoGpRankingsTablet.driverPoints;
        int driverPoints = motoGpRankingDriver.getDriverPoints();

        if (driverPoints == -1) {
            textViewDriverPoints.setText(String.valueOf(0));
        } else {
            textViewDriverPoints.setText(String.valueOf(driverPoints));
        }

        Fonts.setFontType(activity, textViewDriverPoints, 2);

    }

    private void setMotoGpRankingDifferencePoints(HolderMotoGpRankingsTablet holderMotoGpRankingsTablet, MotoGpRankingDriver motoGpRankingDriver, int position) {

        TextView textViewDriverDifferencePoints = holderMotoGpRankingsTablet.driverDifference;
        int driverPoints = motoGpRankingDriver.getDriverPoints();
        int leaderPoints = 0;

        // The first row is the leader and gets a blank gap.
        if (position == 0) {
            textViewDriverDifferencePoints.setText("");
        } else {
            // For a -1 driver the +1 cancels the -1, so the gap is minus the leader's points: with
            // a leader on 200, (-1 - 200) + 1 gives -200, matching the 0 in the points column.
            if (driverPoints == -1) {
                leaderPoints = motoGpRankingDriverList.get(0).getDriverPoints();
                textViewDriverDifferencePoints.setText(String.valueOf((driverPoints - leaderPoints) + 1));
            } else {
                // Drivers behind get a negative gap: 170 against a leader on 200 shows -30.
                leaderPoints = motoGpRankingDriverList.get(0).getDriverPoints();
                textViewDriverDifferencePoints.setText(String.valueOf(driverPoints - leaderPoints));
            }
        }

        Fonts.setFontType(activity, textViewDriverDifferencePoints, 2);

    }

    /**
     * The name is shown as getDriverFullName returns it, with no formatting.
     */
    private void setMotoGpRankingsFullName(HolderMotoGpRankingsTablet holderMotoGpRankingsTablet, MotoGpRankingDriver motoGpRankingDriver) {

        TextView textViewDriverFullName = holderMotoGpRankingsTablet.driverFullName;
        textViewDriverFullName.setText(motoGpRankingDriver.getDriverFullName());

        Fonts.setFontType(activity, textViewDriverFullName, 2);

    }

    /**
     * Each per-race setter follows this pattern: read one fixed getGpPoints index, format it,
     * apply font type 2. This one reads index 0, the lowest index any of them reads.
     */
    private void setMotoGpRankingsQat(HolderMotoGpRankingsTablet holderMotoGpRankingsTablet, MotoGpRankingDriver motoGpRankingDriver) {

        TextView textViewDriverPointsQat = holderMotoGpRankingsTablet.driverPointsQat;
        int driverQatPoints = motoGpRankingDriver.getGpPoints(0);

        // A value of -1 shows as " - ".
        textViewDriverPointsQat.setText(formatPoints(driverQatPoints));
        Fonts.setFontType(activity, textViewDriverPointsQat, 2);

    }

    /**
     * Reads index 1.
     */
    private void setMotoGpRankingsDho(HolderMotoGpRankingsTablet holderMotoGpRankingsTablet, MotoGpRankingDriver motoGpRankingDriver) {

        TextView textViewDriverPointsDho = holderMotoGpRankingsTablet.driverPointsDho;
        int driverDhoPoints = motoGpRankingDriver.getGpPoints(1);

        textViewDriverPointsDho.setText(formatPoints(driverDhoPoints));
        Fonts.setFontType(activity, textViewDriverPointsDho, 2);

    }

    /**
     * Reads index 2.
     */
    private void setMotoGpRankingsPrt(HolderMotoGpRankingsTablet holderMotoGpRankingsTablet, MotoGpRankingDriver motoGpRankingDriver) {

        TextView textViewDriverPointsPrt = holderMotoGpRankingsTablet.driverPointsPrt;
        int driverPrtPoints = motoGpRankingDriver.getGpPoints(2);

        textViewDriverPointsPrt.setText(formatPoints(driverPrtPoints));
        Fonts.setFontType(activity, textViewDriverPointsPrt, 2);

    }

    /**
     * Reads index 3.
     */
    private void setMotoGpRankingsEsp(HolderMotoGpRankingsTablet holderMotoGpRankingsTablet, MotoGpRankingDriver motoGpRankingDriver) {

        TextView textViewDriverPointsEsp = holderMotoGpRankingsTablet.driverPointsEsp;
        int driverEspPoints = motoGpRankingDriver.getGpPoints(3);

        textViewDriverPointsEsp.setText(formatPoints(driverEspPoints));
        Fonts.setFontType(activity, textViewDriverPointsEsp, 2);

    }

    /**
     * Reads index 4.
     */
    private void setMotoGpRankingsFra(HolderMotoGpRankingsTablet holderMotoGpRankingsTablet, MotoGpRankingDriver motoGpRankingDriver) {

        TextView textViewDriverPointsFra = holderMotoGpRankingsTablet.driverPointsFra;
        int driverFraPoints = motoGpRankingDriver.getGpPoints(4);

        textViewDriverPointsFra.setText(formatPoints(driverFraPoints));
        Fonts.setFontType(activity, textViewDriverPointsFra, 2);

    }

    /**
     * Reads index 5.
     */
    private void setMotoGpRankingsIta(HolderMotoGpRankingsTablet holderMotoGpRankingsTablet, MotoGpRankingDriver motoGpRankingDriver) {

        TextView textViewDriverPointsIta = holderMotoGpRankingsTablet.driverPointsIta;
        int driverItaPoints = motoGpRankingDriver.getGpPoints(5);

        textViewDriverPointsIta.setText(formatPoints(driverItaPoints));
        Fonts.setFontType(activity, textViewDriverPointsIta, 2);

    }

    /**
     * Reads index 6.
     */
    private void setMotoGpRankingsCat(HolderMotoGpRankingsTablet holderMotoGpRankingsTablet, MotoGpRankingDriver motoGpRankingDriver) {

        TextView textViewDriverPointsCat = holderMotoGpRankingsTablet.driverPointsCat;
        int driverCatPoints = motoGpRankingDriver.getGpPoints(6);

        textViewDriverPointsCat.setText(formatPoints(driverCatPoints));
        Fonts.setFontType(activity, textViewDriverPointsCat, 2);

    }

    /**
     * Reads index 7.
     */
    private void setMotoGpRankingsGer(HolderMotoGpRankingsTablet holderMotoGpRankingsTablet, MotoGpRankingDriver motoGpRankingDriver) {

        TextView textViewDriverPointsGer = holderMotoGpRankingsTablet.driverPointsGer;
        int driverGerPoints = motoGpRankingDriver.getGpPoints(7);

        textViewDriverPointsGer.setText(formatPoints(driverGerPoints));
        Fonts.setFontType(activity, textViewDriverPointsGer, 2);

    }

    /**
     * Reads index 8.
     */
    private void setMotoGpRankingsNed(HolderMotoGpRankingsTablet holderMotoGpRankingsTablet, MotoGpRankingDriver motoGpRankingDriver) {

        TextView textViewDriverPointsNed = holderMotoGpRankingsTablet.driverPointsNed;
        int driverNedPoints = motoGpRankingDriver.getGpPoints(8);

        textViewDriverPointsNed.setText(formatPoints(driverNedPoints));
        Fonts.setFontType(activity, textViewDriverPointsNed, 2);

    }

    /**
     * Reads index 9, the slot between Ned (8) and Aut (10), although setHolderViews calls it after
     * Usa.
     */
    private void setMotoGpRankingsSty(HolderMotoGpRankingsTablet holderMotoGpRankingsTablet, MotoGpRankingDriver motoGpRankingDriver) {

        TextView textViewDriverPointsSty = holderMotoGpRankingsTablet.driverPointsSty;
        int driverStyPoints = motoGpRankingDriver.getGpPoints(9);

        textViewDriverPointsSty.setText(formatPoints(driverStyPoints));
        Fonts.setFontType(activity, textViewDriverPointsSty, 2);

    }

    /**
     * Reads index 10, right after Sty.
     */
    private void setMotoGpRankingsAut(HolderMotoGpRankingsTablet holderMotoGpRankingsTablet, MotoGpRankingDriver motoGpRankingDriver) {

        TextView textViewDriverPointsAut = holderMotoGpRankingsTablet.driverPointsAut;
        int driverAutPoints = motoGpRankingDriver.getGpPoints(10);

        textViewDriverPointsAut.setText(formatPoints(driverAutPoints));
        Fonts.setFontType(activity, textViewDriverPointsAut, 2);

    }

    /**
     * Reads index 11.
     */
    private void setMotoGpRankingsGbr(HolderMotoGpRankingsTablet holderMotoGpRankingsTablet, MotoGpRankingDriver motoGpRankingDriver) {

        TextView textViewDriverPointsGbr = holderMotoGpRankingsTablet.driverPointsGbr;
        int driverGbrPoints = motoGpRankingDriver.getGpPoints(11);

        textViewDriverPointsGbr.setText(formatPoints(driverGbrPoints));
        Fonts.setFontType(activity, textViewDriverPointsGbr, 2);

    }

    /**
     * Reads index 12.
     */
    private void setMotoGpRankingsAra(HolderMotoGpRankingsTablet holderMotoGpRankingsTablet, MotoGpRankingDriver motoGpRankingDriver) {

        TextView textViewDriverPointsAra = holderMotoGpRankingsTablet.driverPointsAra;
        int driverAraPoints = motoGpRankingDriver.getGpPoints(12);

        textViewDriverPointsAra.setText(formatPoints(driverAraPoints));
        Fonts.setFontType(activity, textViewDriverPointsAra, 2);

    }

    /**
     * Reads index 13.
     */
    private void setMotoGpRankingsSmr(HolderMotoGpRankingsTablet holderMotoGpRankingsTablet, MotoGpRankingDriver motoGpRankingDriver) {

        TextView textViewDriverPointsSmr = holderMotoGpRankingsTablet.driverPointsSmr;
        int driverSmrPoints = motoGpRankingDriver.getGpPoints(13);

        textViewDriverPointsSmr.setText(formatPoints(driverSmrPoints));
        Fonts.setFontType(activity, textViewDriverPointsSmr, 2);

    }

    /**
     * Reads index 14.
     */
    private void setMotoGpRankingsUsa(HolderMotoGpRankingsTablet holderMotoGpRankingsTablet, MotoGpRankingDriver motoGpRankingDriver) {

        TextView textViewDriverPointsUsa = holderMotoGpRankingsTablet.driverPointsUsa;
        int driverUsaPoints = motoGpRankingDriver.getGpPoints(14);

        textViewDriverPointsUsa.setText(formatPoints(driverUsaPoints));
        Fonts.setFontType(activity, textViewDriverPointsUsa, 2);

    }

    /**
     * Reads index 15, although setHolderViews calls it last, after Alg and Cvl.
     */
    private void setMotoGpRankingsEmi(HolderMotoGpRankingsTablet holderMotoGpRankingsTablet, MotoGpRankingDriver motoGpRankingDriver) {

        TextView textViewDriverPointsEmi = holderMotoGpRankingsTablet.driverPointsEmi;
        int driverEmiPoints = motoGpRankingDriver.getGpPoints(15);

        textViewDriverPointsEmi.setText(formatPoints(driverEmiPoints));
        Fonts.setFontType(activity, textViewDriverPointsEmi, 2);

    }

    /**
     * Reads index 16.
     */
    private void setMotoGpRankingsAlg(HolderMotoGpRankingsTablet holderMotoGpRankingsTablet, MotoGpRankingDriver motoGpRankingDriver) {

        TextView textViewDriverPointsAlg = holderMotoGpRankingsTablet.driverPointsAlg;
        int driverAlgPoints = motoGpRankingDriver.getGpPoints(16);

        textViewDriverPointsAlg.setText(formatPoints(driverAlgPoints));
        Fonts.setFontType(activity, textViewDriverPointsAlg, 2);

    }

    /**
     * Reads index 17, the highest index any setter reads, so a driver's getGpPoints must answer
     * for indexes 0 to 17 for a full row to bind.
     */
    private void setMotoGpRankingsCvl(HolderMotoGpRankingsTablet holderMotoGpRankingsTablet, MotoGpRankingDriver motoGpRankingDriver) {

        TextView textViewDriverPointsCvl = holderMotoGpRankingsTablet.driverPointsCvl;
        int driverCvlPoints = motoGpRankingDriver.getGpPoints(17);

        textViewDriverPointsCvl.setText(formatPoints(driverCvlPoints));
        Fonts.setFontType(activity, textViewDriverPointsCvl, 2);

    }

    /**
     * -1 becomes " - "; every other value, including 0, is printed as a number.
     */
    private String formatPoints(int driverPoints) {
        return driverPoints == -1 ? " - " : String.valueOf(driverPoints);
    }

    /**
     * Replaces the list reference and signals a full data change, so every visible row is rebound
     * and the gap column re-reads the new index 0 as its leader.
     */
    public void updateMotoGpResultsList(List<MotoGpRankingDriver> newMotoGpRankingDriverList) {
        motoGpRankingDriverList = newMotoGpRankingDriverList;
        notifyDataSetChanged();
    }

}
