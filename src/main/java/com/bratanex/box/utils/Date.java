package com.bratanex.box.utils;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.calrobex.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * This class shares its name with java.util.Date, so code here must write the JDK type fully
 * qualified.
 */
public final class Date {

    private static final String DEBUG_TAG = "Date utils";
    /**
     * The field order is day, month, year, then 24-hour time, whatever the constant's name says.
     */
    private static final String FORMAT_DAY_MONTH_YEAR_HOURS_MINUTES = "dd-MM-yyyy HH:mm";
    private static final String FORMAT_YEAR_MONTH_DAY_HOURS_MINUTES_SECONDS = "yyyy/MM/dd/ HH:mm:ss";
    private static final String DATE_FORMAT_WITHOUT_YEAR = "%s %s";
    private static final String DATE_FORMAT_DEFAULT = "%s %s %s";
    private static final int DATE_LENGTH_DEFAULT = 3;

    private Date() {
    }

    /**
     * Get current date formatted
     *
     * @return current date formatted
     */
    public final static String getCurrentDateInYYYYMMDDHHMMSS() {

        // No locale or zone is set, so the device defaults decide the output.
        SimpleDateFormat dateFormat = new SimpleDateFormat(FORMAT_YEAR_MONTH_DAY_HOURS_MINUTES_SECONDS);

        return dateFormat.format(getCurrentTimeInMillis());
    }

    /**
     * Get millis from formatted date
     *
     * @param formattedDate formatted date
     * @return millis from formatted date
     */
    public static long getMillisFromFormattedDate(String formattedDate) {

        SimpleDateFormat dateFormat = new SimpleDateFormat(FORMAT_DAY_MONTH_YEAR_HOURS_MINUTES);

        // The result stays -1 when parsing fails, so callers must check for it. Parsing uses the
        // device time zone.
        long millis = -1;

        try {
            millis = dateFormat.parse(formattedDate).getTime();
        } catch (ParseException exception) {
            Log.e(DEBUG_TAG, exception.toString());
        }

        return millis;
    }

    /**
     * Get current time in millis
     *
     * @return current time in millis
     */
    public static long getCurrentTimeInMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Get formatted date from YouTube date
     *
     * @param context provided context
     * @param date    provided youtube date
     * @return formatted date from YouTube date
     */
    public static String getFormattedDateFromYoutubeDate(@NonNull Context context, @NonNull String date) {

        // Splitting a string made only of "T" characters gives an empty array, and the length
        // check catches that.
        String[] splitDate = date.split("T");
        if (splitDate.length > 0) {
            // Date part comes as year-month-day
            String[] dateSplitted = splitDate[0].split("-");
            // The date part is read as year-month-day. Day and year stay as text, so a day like
            // "05" keeps its zero.
            if (dateSplitted.length == DATE_LENGTH_DEFAULT) {
                String day = dateSplitted[2];
                // A non-numeric month throws NumberFormatException. A month outside 1 to 12 leaves
                // an empty month name.
                String monthText = getMonthText(context, Integer.parseInt(dateSplitted[1]));
                String year = dateSplitted[0];
                return String.format(DATE_FORMAT_DEFAULT, day, monthText, year);
            }
        }
        // Input that does not split into three dash parts is returned unchanged.
        return date;
    }

    /**
     * Get formatted duration from YouTube duration
     *
     * @param youtubeDuration provided duration
     * @return formatted duration from YouTube duration
     */
    public static String getFormattedDurationFromYoutubeDuration(@Nullable String youtubeDuration) {

        // Null or empty input gives an empty string.
        if (!TextUtils.isEmpty(youtubeDuration)) {

            // Each key must match the whole string, and no input can match two keys. That makes
            // the unordered iteration of the HashMap harmless.
            HashMap<String, String> map = new HashMap<>();

            map.put("PT(\\d\\d)S", "00:$1");
            map.put("PT(\\d\\d)M", "$1:00");
            map.put("PT(\\d\\d)H", "$1:00:00");
            map.put("PT(\\d\\d)M(\\d\\d)S", "$1:$2");
            map.put("PT(\\d\\d)H(\\d\\d)S", "$1:00:$2");
            map.put("PT(\\d\\d)H(\\d\\d)M", "$1:$2:00");
            map.put("PT(\\d\\d)H(\\d\\d)M(\\d\\d)S", "$1:$2:$3");
            // This pads each lone digit that has non-digits on both sides. For example, "PT4M5S"
            // becomes "PT04M05S" and then "04:05", and "PT1H2M3S" ends as "01:02:03".
            String durationString = youtubeDuration.replaceAll("(?<=[^\\d])(\\d)(?=[^\\d])", "0$1");
            String filterRegex = getRegex(map, durationString);
            if (filterRegex != null) {
                // The key matches the entire string, so the replacement rewrites all of it into
                // the template.
                durationString = durationString.replaceAll(filterRegex, map.get(filterRegex));
                return durationString;
            }
        }

        // Shapes with no key give an empty string. Examples are a day part or a three-digit count
        // such as "PT125M".
        return "";
    }

    /**
     * Get regex from raw text
     *
     * @param map  provided map
     * @param text provided text
     * @return regex from raw text
     */
    private static String getRegex(HashMap<String, String> map, String text) {

        // The first key that fully matches wins. At most one can match.
        for (String key : map.keySet()) {

            if (Pattern.matches(key, text)) {
                return key;
            }
        }

        return null;
    }

    /**
     * Get month from provided month number
     *
     * @param context    provided context
     * @param monthNumer provided month number
     * @return month from provided month number
     */
    public static String getMonthText(@NonNull Context context, int monthNumer) {

        // Months are 1-based, so month 1 reads index 0. Any other number gives "".
        if (monthNumer > 0 && monthNumer <= 12) {
            Resources res = context.getResources();
            String[] monthsArray = res.getStringArray(R.array.months);
            return monthsArray[monthNumer - 1];
        }

        return "";
    }

    /**
     * Get formatted data splitter by dashes
     *
     * @param context provided context
     * @param date    provided date
     * @return formatted data splitter by dashes
     */
    public static String getFormattedDateSplittedByDashes(@NonNull Context context, String date) {

        if (!TextUtils.isEmpty(date)) {

            // The expected order is day-month-year, the reverse of the YouTube date order.
            String[] dateSplitted = date.split("-");
            if (dateSplitted.length == DATE_LENGTH_DEFAULT) {

                String day = dateSplitted[0];
                // The day goes through an int round trip that drops a leading zero: "05" becomes
                // "5". Non-digits throw NumberFormatException.
                String dayInNumber = String.valueOf(Integer.parseInt(day));

                String monthNumber = dateSplitted[1];
                String monthText = getMonthText(context, Integer.parseInt(monthNumber));
                String year = dateSplitted[2];
                return String.format(DATE_FORMAT_DEFAULT, dayInNumber, monthText, year);
            }
        }


        return "";
    }

    /**
     * Get formatted data splitter by dashes without year
     *
     * @param context provided context
     * @param date    provided date
     * @return formatted data splitter by dashes without year
     */
    public static String getFormattedDateSplittedByDashesWithoutYear(@NonNull Context context, String date) {

        if (!TextUtils.isEmpty(date)) {

            String[] dateSplitted = date.split("-");
            if (dateSplitted.length == DATE_LENGTH_DEFAULT) {

                String day = dateSplitted[0];
                // The day drops its leading zero as in the year variant, and non-numeric parts
                // throw.
                String dayInNumber = String.valueOf(Integer.parseInt(day));
                String monthNumber = dateSplitted[1];

                String monthText = getMonthText(context, Integer.parseInt(monthNumber));

                return String.format(DATE_FORMAT_WITHOUT_YEAR, dayInNumber, monthText);
            }
        }

        return "";
    }

    /**
     * Get local date from Coordinated Universal Time
     *
     * @param timeString format "yyyy-MM-dd'T'HH:mm:ss"
     * @return Date in local timezone with HH:mm format
     */
    public static String getLocalDate(String timeString) {
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // The input carries no zone, so it is read as UTC. Any text after the seconds is ignored.
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            java.util.Date date = timeFormat.parse(timeString);
            // Only the hour and minute in the device zone are kept. For example, 12:30 UTC shows
            // as "14:30" on a UTC+2 device.
            timeFormat = new SimpleDateFormat("HH:mm");
            timeFormat.setTimeZone(TimeZone.getDefault());
            return timeFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Get circuit date shifted by the provided hours
     *
     * @param date        format "yyyy-MM-dd'T'HH:mm:ss"
     * @param raceHHTicks hours to add
     * @return shifted date with HH:mm format
     */
    public static String getCircuitDate(String date, int raceHHTicks) {
        String circuitDate;
        // Parsing uses the device zone, unlike getLocalDate. Output uses the same zone, so the
        // result is the input time shifted by raceHHTicks hours.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            java.util.Date time = dateFormat.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(time);
            // Negative values shift backwards, and the result wraps past midnight: 23:00 plus 2
            // gives "01:00".
            calendar.add(Calendar.HOUR, raceHHTicks);
            dateFormat = new SimpleDateFormat("HH:mm");
            circuitDate = dateFormat.format(calendar.getTime());
        } catch (ParseException exception) {
            Log.e(DEBUG_TAG, exception.toString());
            circuitDate = "";
        }
        return circuitDate;
    }

}
