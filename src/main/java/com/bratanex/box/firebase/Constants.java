/*
 * Holds the strings and ints that analytics calls combine, split into nested classes. The string
 * constants are the literal text that reaches Firebase wherever they are passed as event names,
 * keys or values, so editing one changes what is recorded. sectionId and the section entries of
 * values are linked only through the switch in AnalyticsFirebase.sendOpenSectionEventToFirebase.
 * Adding a section therefore means adding an id, a value and a case there together.
 */
package com.bratanex.box.firebase;

public class Constants {

	/**
	 * Separators vary inside these texts: "BOXTV-VIDEO-SELECTED" uses hyphens, "PHOTO_OPEN" uses
	 * underscores, and RESULTS_SELECT_CIRCUIT mixes both. The code sends each exactly as written,
	 * with no normalisation.
	 */
	public static class mainTags {

		public static final String BOX_VIDEO_MAINTAG = "BOXTV-VIDEO-SELECTED";
		public static final String BOX_VIDEO_PLAYED = "BOXTV-VIDEO-PLAYED";
		public static final String PHOTOS_GALLERY = "PHOTOS-GALLERY";
        public static final String PHOTO_OPEN = "PHOTO_OPEN";
        /**
         * The lowercase suffix is part of the sent text, so "PROMO_OPEN_detail" and an all-caps
         * spelling would be recorded separately.
         */
        public static final String PROMO_OPEN_DETAIL = "PROMO_OPEN_detail";
        public static final String PROMO_OPEN = "PROMO_OPEN";
        public static final String READ_NEW = "READ_NEW";
		public static final String SHARE_NEW = "SHARE_NEW";
        public static final String SHARE_YOUNGRIDERNEW = "SHARE_YOUNGRIDERNEW";
        public static final String TWEETER_YOUNGRIDERNEW = "TWEETER_YOUNGRIDERNEW";
		public static final String TWEETER_NEW = "TWEETER_NEW";
		public static final String VISITA_SECCION = "VISITA_SECCION";
        public static final String MOTO_GP_RESULTS = "MOTO_GP_RESULTS";
        public static final String RESULTS_SELECT_CIRCUIT = "RESULTS-SELECT_CIRCUIT";
        public static final String RESULTS_CATEGORY = "RESULTS-CATEGORY";
        public static final String CIRCUIT_SELECT = "CIRCUIT-SELECT";
        public static final String CIRCUIT_CATEGORY = "CIRCUIT-CATEGORY";
        public static final String MOTO_GP_CIRCUITS = "MOTO_GP_CIRCUITS";
        public static final String CLASSIFICATION_CATEGORY = "CLASSIFICATION-CATEGORY";
        public static final String YOUNGRIDERS_NEWS = "YOUNGRIDERS-NEWS";
        public static final String CLICK = "CLICK";
        public static final String SHARE_PHOTO = "SHARE_PHOTO";
        public static final String FANKIT_OPEN = "FANKIT-OPEN";
        public static final String FANKIT_DOWNLOAD = "FANKIT-DOWNLOAD";
    }

	public static class tags2 {

		public static final String DRIVER = "Driver";
		public static final String TEST = "test";
		
	}

	/**
	 * IDCIRCUIT ("idCircuit") and CIRCUITID ("circuit_id") are different keys, so a parameter
	 * written under one is kept apart from the other.
	 */
	public static class tags {

		public static final String SECCION = "seccion";
		public static final String VIDEO_TAG = "video";
		public static final String IDCIRCUIT = "idCircuit";
		public static final String IDPROMO = "idPromo";
		public static final String ALBUM = "album";
		public static final String IDPHOTOS = "idPhoto";
        public static final String IDNEW = "idNew";
		public static final String CATEGORY = "category";
		public static final String CIRCUIT = "circuit";
		/**
		 * These four keys are upper case, unlike the rest of this group, and are sent in that
		 * case.
		 */
		public static final String LAPBYLAP = "LAPBYLAP";
		public static final String LANGUAGE = "LANGUAGE";
		public static final String WALLPAPER = "WALLPAPER";
		public static final String NOTIFICATIONS = "NOTIFICATIONS";
		public static final String CIRCUITID = "circuit_id";
	}

	/**
	 * Only the section entries here are chosen by the switch in AnalyticsFirebase. ON, OFF,
	 * ENGLISH, ESPANOL, COMMENTS, RACE and the three REPSOLTEAM-* strings are not referenced by
	 * that switch.
	 */
	public static class values {

		/**
		 * The value contains a non-ASCII letter and is placed in the Bundle as written.
		 */
		public static final String ESPANOL = "ESPAÑOL";
		public static final String ENGLISH = "ENGLISH";
		public static final String OFF = "OFF";
		public static final String RESERVE_YOUNG_PLAYERS = "cantera";
		public static final String BOXTV = "boxtv";
		public static final String BRATANEX_TEAM_PLAYER = "equipo_bratanex";
		/**
		 * BRATANEX_TEAM_ALEX is the value the switch emits for sectionId.REPSOLTEAM_ALEX.
		 */
		public static final String BRATANEX_TEAM_ALEX = "equipo_bratanex_alex";
		public static final String REPSOLTEAM_MARC = "equipo_bratanex_marc";
		public static final String REPSOLTEAM_POL = "equipo_bratanex_pol";
		public static final String FAN_KIT = "fankit";
		public static final String ON = "ON";
		public static final String COMMENTS = "COMMENTS";
		public static final String RACE = "RACE";
		public static final String ACTUALIDAD = "actualidad";
		public static final String MOTOGP_RESULTADOS = "motogp_resultados";
		public static final String CIRCUIT_SCHEDULES = "circuitos_calendario";
		public static final String MOTOGP_CALENDARIO = "motogp_calendario";
		public static final String MOTOGP_CIRCUITOS = "motogp_circuitos";
		public static final String MOTOGP_RANKING = "motogp_ranking";
		public static final String MOTOGP_FOTOS = "motogp_fotos";
        public static final String MOTOGP_LAPBYLAP = "motogp_vueltaavuelta";
		public static final String PROMOTIONS = "promociones";
		public static final String REPSOLTEAM_TRAJECTORY = "REPSOLTEAM-TRAJECTORY";
		public static final String REPSOLTEAM_CHAMPIONSHIP = "REPSOLTEAM-CHAMPIONSHIP";
		public static final String REPSOLTEAM_NEXTGP = "REPSOLTEAM-NEXTGP";
	}

	/**
	 * These ints serve as case labels in AnalyticsFirebase, so each must stay a compile-time
	 * constant, and two equal values would be a duplicate-label compile error there.
	 */
	public static class sectionId{

		public static final int BREAKING_NEWS = 0;
		public static final int MOTO_GP_SCHEDULE = 1;
		public static final int MOTO_GP_RESULTS = 2;
		public static final int MOTO_GP_CIRCUITS = 3;
		public static final int MOTO_GP_RANKINGS = 4;
		public static final int RESERVE_OF_YOUNG_PLAYERS = 5;
		public static final int BOX_TV = 6;
		public static final int BRATANEX_TEAM = 7;
		public static final int FAN_KIT = 8;
		public static final int MOTO_GP_PHOTOS = 9;
		public static final int PROMOTIONS = 10;
        public static final int MOTO_GP_LAPBYLAP = 11;
        public static final int CIRCUIT_SCHEDULES = 12;
        /**
         * The numbering jumps from 12 to 14, so no constant here has the value 13, and an id of 13
         * matches no case in the switch.
         */
        public static final int REPSOLTEAM_MARC = 14;
        public static final int REPSOLTEAM_ALEX = 15;
        public static final int REPSOLTEAM_POL = 16;
	}

}
