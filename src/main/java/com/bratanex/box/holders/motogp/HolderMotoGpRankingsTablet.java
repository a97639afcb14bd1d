/*
 * Caches the text views of one wide ranking row: total points, difference, full name and one
 * points cell for each of eighteen event columns, each tied to its own layout id. An adapter fills
 * these fields directly. The row layout must contain every id looked up in the constructor, or the
 * matching field is left null.
 */
package com.bratanex.box.holders.motogp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calrobex.R;

public class HolderMotoGpRankingsTablet extends RecyclerView.ViewHolder{
	
	public TextView driverPoints;
	public TextView driverDifference;
	public TextView driverFullName;
    /**
     * There is one field per event column. Adding a column needs a field here, a lookup in the
     * constructor and a matching id in the layout.
     */
    public TextView driverPointsQat;
    public TextView driverPointsPrt;
    public TextView driverPointsEsp;
    public TextView driverPointsFra;
    public TextView driverPointsIta;
    public TextView driverPointsCat;
    public TextView driverPointsGer;
    public TextView driverPointsNed;
    public TextView driverPointsSty;
    public TextView driverPointsEmi;
    public TextView driverPointsAut;
    public TextView driverPointsGbr;
    public TextView driverPointsSmr;
    public TextView driverPointsAra;
    public TextView driverPointsDho;
    public TextView driverPointsAlg;
    public TextView driverPointsUsa;
    public TextView driverPointsCvl;
	private static HolderMotoGpRankingsTablet instance;
	
	/**
	 * Returns a new holder for v on every call, since instance is never set.
	 */
	public static HolderMotoGpRankingsTablet getInstance(View v) {
		if (instance == null)
			return new HolderMotoGpRankingsTablet(v);
		return instance;
	}
	
	/**
	 * Runs twenty-one lookups on v once, so later binds only touch the fields.
	 */
	public HolderMotoGpRankingsTablet(View v){
		super(v);
        driverPoints = (TextView) v.findViewById(R.id.moto_pg_rankings_tablet_row_points);
        driverDifference = (TextView) v.findViewById(R.id.moto_pg_rankings_tablet_row_points_difference);
        driverFullName = (TextView) v.findViewById(R.id.moto_pg_rankings_tablet_row_full_name);
        // The per-event lookups follow the same order as the fields. A view whose id is missing
        // leaves its field null rather than failing here.
        driverPointsQat = (TextView) v.findViewById(R.id.moto_pg_rankings_tablet_row_points_qat);
        driverPointsPrt = (TextView) v.findViewById(R.id.moto_pg_rankings_tablet_row_points_prt);
        driverPointsEsp = (TextView) v.findViewById(R.id.moto_pg_rankings_tablet_row_points_esp);
        driverPointsFra = (TextView) v.findViewById(R.id.moto_pg_rankings_tablet_row_points_fra);
        driverPointsIta = (TextView) v.findViewById(R.id.moto_pg_rankings_tablet_row_points_ita);
        driverPointsCat = (TextView) v.findViewById(R.id.moto_pg_rankings_tablet_row_points_cat);
        driverPointsGer = (TextView) v.findViewById(R.id.moto_pg_rankings_tablet_row_points_ger);
        driverPointsNed = (TextView) v.findViewById(R.id.moto_pg_rankings_tablet_row_points_ned);
        driverPointsSty = (TextView) v.findViewById(R.id.moto_pg_rankings_tablet_row_points_sty);
        driverPointsEmi = (TextView) v.findViewById(R.id.moto_pg_rankings_tablet_row_points_emi);
        driverPointsAut = (TextView) v.findViewById(R.id.moto_pg_rankings_tablet_row_points_aut);
        driverPointsGbr = (TextView) v.findViewById(R.id.moto_pg_rankings_tablet_row_points_gbr);
        driverPointsSmr = (TextView) v.findViewById(R.id.moto_pg_rankings_tablet_row_points_smr);
        driverPointsAra = (TextView) v.findViewById(R.id.moto_pg_rankings_tablet_row_points_ara);
        driverPointsDho = (TextView) v.findViewById(R.id.moto_pg_rankings_tablet_row_points_dho);
        driverPointsAlg = (TextView) v.findViewById(R.id.moto_pg_rankings_tablet_row_points_alg);
        driverPointsUsa = (TextView) v.findViewById(R.id.moto_pg_rankings_tablet_row_points_usa);
        driverPointsCvl = (TextView) v.findViewById(R.id.moto_pg_rankings_tablet_row_points_cvl);
	}
}
