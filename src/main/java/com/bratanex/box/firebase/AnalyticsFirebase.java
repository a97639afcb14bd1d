/*
 * Sends Firebase Analytics events, each with a Bundle of string parameters. The section helper
 * turns a numeric id from Constants.sectionId into a Constants.values string and stores it under a
 * key the caller chooses. The other two helpers store one or two key/value pairs supplied by the
 * caller. Every path ends in notify, which logs the bundle under the given event name.
 */
package com.bratanex.box.firebase;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsFirebase {

	public static FirebaseAnalytics mFirebaseAnalytics;

	/**
	 * The instance is fetched from the given context on every call and written into the shared
	 * static field, so that field only holds whatever the most recent call fetched.
	 */
	public static void notify(Context context, Bundle bundle, String event) {
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
		mFirebaseAnalytics.logEvent(event, bundle);
	}

	public static void sendOpenSectionEventToFirebase(Context context, int sectionId, String event, String tag){
		Bundle bundle = new Bundle();
		String value = "";
		// An id with no case leaves value at its initial string. REPSOLTEAM_ALEX maps to
		// BRATANEX_TEAM_ALEX, while the other two rider ids map to values of the same name. For
		// example, sectionId 11 selects "motogp_vueltaavuelta", which is put under tag before
		// logging.
		switch (sectionId){
			case Constants.sectionId.BREAKING_NEWS:
				value = Constants.values.ACTUALIDAD;
				break;
			case Constants.sectionId.MOTO_GP_SCHEDULE:
				value = Constants.values.MOTOGP_CALENDARIO;
				break;
			case Constants.sectionId.MOTO_GP_CIRCUITS:
				value = Constants.values.MOTOGP_CIRCUITOS;
				break;
			case Constants.sectionId.MOTO_GP_RANKINGS:
				value = Constants.values.MOTOGP_RANKING;
				break;
			case Constants.sectionId.RESERVE_OF_YOUNG_PLAYERS:
				value = Constants.values.RESERVE_YOUNG_PLAYERS;
				break;
			case Constants.sectionId.BOX_TV:
				value = Constants.values.BOXTV;
				break;
			case Constants.sectionId.BRATANEX_TEAM:
				value = Constants.values.BRATANEX_TEAM_PLAYER;
				break;
			case Constants.sectionId.REPSOLTEAM_MARC:
				value = Constants.values.REPSOLTEAM_MARC;
				break;
			case Constants.sectionId.REPSOLTEAM_ALEX:
				value = Constants.values.BRATANEX_TEAM_ALEX;
				break;
			case Constants.sectionId.REPSOLTEAM_POL:
				value = Constants.values.REPSOLTEAM_POL;
				break;
			case Constants.sectionId.FAN_KIT:
				value = Constants.values.FAN_KIT;
				break;
			case Constants.sectionId.MOTO_GP_PHOTOS:
				value = Constants.values.MOTOGP_FOTOS;
				break;
			case Constants.sectionId.PROMOTIONS:
				value = Constants.values.PROMOTIONS;
				break;
			case Constants.sectionId.MOTO_GP_RESULTS:
				value = Constants.values.MOTOGP_RESULTADOS;
				break;
            case Constants.sectionId.MOTO_GP_LAPBYLAP:
                value = Constants.values.MOTOGP_LAPBYLAP;
                break;
            case Constants.sectionId.CIRCUIT_SCHEDULES:
                value = Constants.values.CIRCUIT_SCHEDULES;
                break;
		}
		bundle.putString(tag, value);
		notify(context, bundle, event);
	}

	public static void sendEventWithProperToFirebase (Context context, String  event, String seccion, String value){
		Bundle bundd = new Bundle();
		bundd.putString(seccion, value);
		notify(context, bundd, event);
	}

	public static void sendEventWithProperToFirebase (Context context, String  event, String seccion, String value, String property, String paramValue){
		Bundle bundd = new Bundle();
		bundd.putString(seccion, value);
		// A Bundle keeps one value per key, so if property equals seccion, paramValue replaces
		// value.
		bundd.putString(property, paramValue);
		notify(context, bundd, event);
	}
}
