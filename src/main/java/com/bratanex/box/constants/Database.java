/*
 * Holds the SQL statements that create six tables, plus the table and column names that the
 * statements are built from. Each statement is built once, when the class loads, by joining the
 * private type keywords with the names in the nested classes. Because each statement uses IF NOT
 * EXISTS, running it against a table that already exists leaves that table's columns as they were.
 * Each nested class implements BaseColumns, so it also inherits _ID and _COUNT, although none of
 * the statements here declares an _id column.
 */
package com.bratanex.box.constants;

import android.provider.BaseColumns;

/**
 * Constants for Database table names and column names.
 */

public final class Database {

    /**
     * A private constructor means the class only serves as a holder for constants.
     */
    private Database() {
    }

    /**
     * Sort-order words in lowercase; SQLite accepts keywords in any case.
     */
    public static final String ASC = "asc";
    public static final String DESC = "desc";
    /**
     * The trailing space lets the table name be appended directly.
     */
    private static final String CREATE_TABLE_IF_NOT_EXIST = "CREATE TABLE IF NOT EXISTS ";
    private static final String TEXT_TYPE = "TEXT";
    private static final String INTEGER_TYPE = "INTEGER";
    /**
     * Used only by the breaking-news championship table; no other table here has a key.
     */
    private static final String PRIMARY_KEY = "PRIMARY KEY";

    /**
     * Expands to "CREATE TABLE IF NOT EXISTS bratanex_team_driver (driver_id TEXT ,driver_name TEXT
     * , … driver_info_url TEXT  );". There is no key, so the same driver_id can be stored more
     * than once.
     */
    public static final String SQL_CREATE_TABLE_BRATANEX_TEAM_DRIVER =
            CREATE_TABLE_IF_NOT_EXIST + BratanexTeamDriver.TABLE_NAME +
                    " (" +
                    BratanexTeamDriver.COLUMN_ID + " " + TEXT_TYPE + " ," +
                    BratanexTeamDriver.COLUMN_NAME + " " + TEXT_TYPE + " ," +
                    BratanexTeamDriver.COLUMN_SURNAME + " " + TEXT_TYPE + " ," +
                    BratanexTeamDriver.COLUMN_POINTS + " " + INTEGER_TYPE + " ," +
                    BratanexTeamDriver.COLUMN_POSITION + " " + INTEGER_TYPE + " ," +
                    BratanexTeamDriver.COLUMN_POINTSUNIT + " " + TEXT_TYPE + " ," +
                    BratanexTeamDriver.COLUMN_CHAMPIONSHIP_TYPE + " " + TEXT_TYPE + " ," +
                    BratanexTeamDriver.COLUMN_CHAMPIONSHIP_YEAR + " " + TEXT_TYPE + " ," +
                    BratanexTeamDriver.COLUMN_PICTURE_URL + " " + TEXT_TYPE + " ," +
                    BratanexTeamDriver.COLUMN_PICTURE_VERTICAL_URL + " " + TEXT_TYPE + " ," +
                    BratanexTeamDriver.COLUMN_INFO_URL + " " + TEXT_TYPE +
                    "  );";

    /**
     * Expands to "CREATE TABLE IF NOT EXISTS young_riders_news (id INTEGER ,title TEXT ,category
     * TEXT ,picture_url TEXT ,picture_phone_url TEXT ,date TEXT  );". Without a key, the same id
     * can be stored more than once, and because date is TEXT, sorting by it follows the string's
     * order.
     */
    public static final String SQL_CREATE_TABLE_YOUNG_RIDERS_NEWS =
            CREATE_TABLE_IF_NOT_EXIST + YoungRidersNews.TABLE_NAME +
                    " (" +
                    YoungRidersNews.COLUMN_ID + " " + INTEGER_TYPE + " ," +
                    YoungRidersNews.COLUMN_TITLE + " " + TEXT_TYPE + " ," +
                    YoungRidersNews.COLUMN_CATEGORY + " " + TEXT_TYPE + " ," +
                    YoungRidersNews.COLUMN_PICTURE_URL + " " + TEXT_TYPE + " ," +
                    YoungRidersNews.COLUMN_PICTURE_PHONE_URL + " " + TEXT_TYPE + " ," +
                    YoungRidersNews.COLUMN_DATE + " " + TEXT_TYPE +
                    "  );";

    /**
     * Has the same six columns as the young-riders table, under its own table name, because
     * BreakingNew uses identical column strings.
     */
    public static final String SQL_CREATE_TABLE_BREAKING_NEWS =
            CREATE_TABLE_IF_NOT_EXIST + BreakingNew.TABLE_NAME +
                    " (" +
                    BreakingNew.COLUMN_ID + " " + INTEGER_TYPE + " ," +
                    BreakingNew.COLUMN_TITLE + " " + TEXT_TYPE + " ," +
                    BreakingNew.COLUMN_CATEGORY + " " + TEXT_TYPE + " ," +
                    BreakingNew.COLUMN_PICTURE_URL + " " + TEXT_TYPE + " ," +
                    BreakingNew.COLUMN_PICTURE_PHONE_URL + " " + TEXT_TYPE + " ," +
                    BreakingNew.COLUMN_DATE + " " + TEXT_TYPE +
                    "  );";

    /**
     * Only this table has a key: "id TEXT PRIMARY KEY,". A plain second insert with an existing id
     * is refused unless the insert names a conflict strategy. Schedule, results and lap data are
     * each kept as a single TEXT value.
     */
    public static final String SQL_CREATE_TABLE_BREAKING_NEWS_CHAMPIONSHIP =
            CREATE_TABLE_IF_NOT_EXIST + BreakingNewsChampionship.TABLE_NAME +
                    " (" +
                    BreakingNewsChampionship.COLUMN_ID + " " + TEXT_TYPE + " " + PRIMARY_KEY + "," +
                    BreakingNewsChampionship.COLUMN_COUNTRY_CODE + " " + TEXT_TYPE + " ," +
                    BreakingNewsChampionship.COLUMN_STATUS + " " + TEXT_TYPE + " ," +
                    BreakingNewsChampionship.COLUMN_START_DATE + " " + TEXT_TYPE + " ," +
                    BreakingNewsChampionship.COLUMN_START_TIME + " " + TEXT_TYPE + " ," +
                    BreakingNewsChampionship.COLUMN_CIRCUIT + " " + TEXT_TYPE + " ," +
                    BreakingNewsChampionship.COLUMN_SCHEDULE + " " + TEXT_TYPE + " ," +
                    BreakingNewsChampionship.COLUMN_RESULTS + " " + TEXT_TYPE + " ," +
                    BreakingNewsChampionship.COLUMN_LAP_INFO + " " + TEXT_TYPE + " ," +
                    BreakingNewsChampionship.COLUMN_LAP_COMMENTS + " " + TEXT_TYPE +
                    "  );";

    /**
     * Each row pairs a championship id and date with a schedule day; with no key, duplicate rows
     * are possible.
     */
    public static final String SQL_CREATE_TABLE_MOTO_GP_SCHEDULE_CIRCUITS =
            CREATE_TABLE_IF_NOT_EXIST + MotoGpScheduleCircuits.TABLE_NAME +
                    " (" +
                    MotoGpScheduleCircuits.COLUMN_MOTO_GP_CHAMPIONSHIP_ID + " " + TEXT_TYPE + " ," +
                    MotoGpScheduleCircuits.COLUMN_MOTO_GP_DATE + " " + TEXT_TYPE + " ," +
                    MotoGpScheduleCircuits.COLUMN_MOTO_GP_SCHEDULE_DAY + " " + INTEGER_TYPE +
                    "  );";

    /**
     * Like the circuits table, this one has a championship id and a schedule day, but under
     * different column names. A query that matches the two tables must use each table's own column
     * names.
     */
    public static final String SQL_CREATE_TABLE_MOTO_GP_SCHEDULE_CONTEST =
            CREATE_TABLE_IF_NOT_EXIST + MotoGpScheduleCircuitsContest.TABLE_NAME +
                    " (" +
                    MotoGpScheduleCircuitsContest.COLUMN_MOTO_GP_CATEGORY + " " + TEXT_TYPE + " ," +
                    MotoGpScheduleCircuitsContest.COLUMN_MOTO_GP_CONTEST + " " + TEXT_TYPE + " ," +
                    MotoGpScheduleCircuitsContest.COLUMN_MOTO_GP_TIME + " " + TEXT_TYPE + " ," +
                    MotoGpScheduleCircuitsContest.COLUMN_MOTO_GP_SCHEDULE_DAY + " " + INTEGER_TYPE + " ," +
                    MotoGpScheduleCircuitsContest.COLUMN_MOTO_GP_CHAMPIONSHIP_ID + " " + TEXT_TYPE +
                    "  );";


    /**
     * The column names all start with driver_. This table's layout is given in full in the comment
     * on its create statement.
     */
    public static abstract class BratanexTeamDriver implements BaseColumns {

        public static final String TABLE_NAME = "bratanex_team_driver";

        public static final String COLUMN_ID = "driver_id";
        public static final String COLUMN_NAME = "driver_name";
        public static final String COLUMN_SURNAME = "driver_surname";
        public static final String COLUMN_POINTS = "driver_points";
        public static final String COLUMN_POSITION = "driver_position";
        public static final String COLUMN_POINTSUNIT = "driver_points_unit";
        public static final String COLUMN_CHAMPIONSHIP_TYPE = "driver_championship_type";
        public static final String COLUMN_CHAMPIONSHIP_YEAR = "driver_championship_year";
        public static final String COLUMN_PICTURE_URL = "driver_picture_url";
        public static final String COLUMN_PICTURE_VERTICAL_URL = "driver_picture_vertical_url";
        public static final String COLUMN_INFO_URL = "driver_info_url";
    }

    /**
     * Uses the same string values as BreakingNew, so the two tables have identical column names.
     */
    public static abstract class YoungRidersNews implements BaseColumns {

        public static final String TABLE_NAME = "young_riders_news";

        public static final String COLUMN_ID = "id";
        public static final String COLUMN_TITLE = "title";
        public static final String COLUMN_CATEGORY = "category";
        public static final String COLUMN_PICTURE_URL = "picture_url";
        public static final String COLUMN_PICTURE_PHONE_URL = "picture_phone_url";
        public static final String COLUMN_DATE = "date";
    }

    public static abstract class BreakingNew implements BaseColumns {

        public static final String TABLE_NAME = "breaking_news";

        public static final String COLUMN_ID = "id";
        public static final String COLUMN_TITLE = "title";
        public static final String COLUMN_CATEGORY = "category";
        public static final String COLUMN_PICTURE_URL = "picture_url";
        public static final String COLUMN_PICTURE_PHONE_URL = "picture_phone_url";
        public static final String COLUMN_DATE = "date";
    }

    public static abstract class BreakingNewsChampionship implements BaseColumns {

        public static final String TABLE_NAME = "breaking_news_championship";

        public static final String COLUMN_ID = "id";
        public static final String COLUMN_COUNTRY_CODE = "country_code";
        public static final String COLUMN_STATUS = "status";
        public static final String COLUMN_START_DATE = "start_date";
        public static final String COLUMN_START_TIME = "start_time";
        public static final String COLUMN_CIRCUIT = "circuit";
        public static final String COLUMN_SCHEDULE = "schedule";
        public static final String COLUMN_RESULTS = "results";
        public static final String COLUMN_LAP_INFO = "lap_info";
        public static final String COLUMN_LAP_COMMENTS = "lap_comments";
    }

    /**
     * The column names start with moto_gp_, unlike the contest table, whose columns start with
     * moto_gp_schedule_.
     */
    public static abstract class MotoGpScheduleCircuits implements BaseColumns {

        public static final String TABLE_NAME = "moto_gp_schedule_circuits";

        public static final String COLUMN_MOTO_GP_CHAMPIONSHIP_ID = "moto_gp_championship_id";
        public static final String COLUMN_MOTO_GP_DATE = "moto_gp_date";
        public static final String COLUMN_MOTO_GP_SCHEDULE_DAY = "moto_gp_schedule_day";
    }

    public static abstract class MotoGpScheduleCircuitsContest implements BaseColumns {

        public static final String TABLE_NAME = "moto_gp_schedule_contest";

        public static final String COLUMN_MOTO_GP_CATEGORY = "moto_gp_schedule_category";
        public static final String COLUMN_MOTO_GP_CONTEST = "moto_gp_schedule_contest";
        public static final String COLUMN_MOTO_GP_TIME = "moto_gp_schedule_time";
        public static final String COLUMN_MOTO_GP_SCHEDULE_DAY = "moto_gp_schedule_schedule_day";
        /**
         * Differs from MotoGpScheduleCircuits.COLUMN_MOTO_GP_CHAMPIONSHIP_ID even though both hold
         * a championship id.
         */
        public static final String COLUMN_MOTO_GP_CHAMPIONSHIP_ID =
                "moto_gp_schedule_championship_id";
    }
}
