/*
 * Static helpers that turn ids, links and the chosen language into request addresses for each
 * feature. Every builder starts from getBaseUrl, which reads the settings file once and caches the
 * result. Ids go in as percent-encoded path segments through segment, query values through
 * withParameter, and links from the server through resolve. Language-aware addresses read the
 * preference through getLanguage on every call, so a changed setting applies to the next request.
 */
package com.bratanex.box.com;

import android.content.Context;
import android.net.Uri;

import com.bratanex.box.preferences.Preferences;
import com.bratanex.box.utils.Device;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Builds the server URLs. Every one starts at the base URL set under "old.base_url" in
 * box-old-settings.properties (class path). Links and picture paths that the server hands back
 * are kept as they are when absolute, or put after the base URL when relative.
 */
public final class Url {

    private static final String SETTINGS_FILE = "box-old-settings.properties";
    private static final String BASE_URL_KEY = "old.base_url";

    private static final String LANGUAGE_PARAMETER = "idioma";
    private static final String YOUTUBE_WATCH_URL = "https://www.youtube.com/watch?v=";

    /**
     * Stays null until the first successful getBaseUrl; a failed load leaves it null, so the next
     * call tries again.
     */
    private static String baseUrl;

    private Url() {
    }

    /** Base URL from the settings file, ending in "/". */
    public static synchronized String getBaseUrl() {
        // Being synchronized keeps two first callers from loading the file twice; after that the
        // cached value is returned directly.
        if (baseUrl == null) {
            Properties properties = new Properties();
            try (InputStream in = Url.class.getClassLoader().getResourceAsStream(SETTINGS_FILE)) {
                // getResourceAsStream returns null rather than throwing when the file is missing,
                // so that case is checked here.
                if (in == null) {
                    throw new IllegalStateException(SETTINGS_FILE + " is not on the class path");
                }
                properties.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + SETTINGS_FILE, e);
            }
            String value = properties.getProperty(BASE_URL_KEY);
            // A missing key and a blank key both throw; surrounding whitespace is dropped on the
            // next line.
            if (value == null || value.trim().isEmpty()) {
                throw new IllegalStateException(BASE_URL_KEY + " is not set in " + SETTINGS_FILE);
            }
            value = value.trim();
            // A value ending in "api" becomes "api/", while one already ending in "/" is kept, so
            // callers append paths without adding a slash of their own.
            baseUrl = value.endsWith("/") ? value : value + "/";
        }
        return baseUrl;
    }

    /** An absolute link as it is, a relative one after the base URL. */
    private static String resolve(String link) {
        // A null link is treated as empty, so it resolves to the base URL itself.
        if (link == null) {
            link = "";
        }
        // The prefix test is case-sensitive and covers only http and https; every other link is
        // treated as relative.
        if (link.startsWith("http://") || link.startsWith("https://")) {
            return link;
        }
        // One leading slash is dropped because the base URL already ends in one, so "/img/a.jpg"
        // becomes the base URL followed by "img/a.jpg".
        return getBaseUrl() + (link.startsWith("/") ? link.substring(1) : link);
    }

    private static String withParameter(String url, String name, String value) {
        // Uses "?" for the first parameter and "&" after an existing query, so "x?id=3" with
        // language es gives "x?id=3&idioma=es". Only the value is encoded; every name passed in is
        // a fixed string from this class.
        return url + (url.contains("?") ? "&" : "?") + name + "=" + Uri.encode(value);
    }

    /** Language ("es" or "en") chosen in the settings, or the device one. */
    private static String getLanguage(Context context) {
        // Reads the stored setting on each call and falls back to the device default when none is
        // stored; Device.getLanguage turns the number into the code string.
        int language = Preferences.getInstance().getPreferenceInt(context, "setting_language",
                Device.getDefaultLanguage());
        return Device.getLanguage(language);
    }

    private static String segment(String value) {
        // Null becomes an empty segment, and Uri.encode escapes "/", "?" and "&", so a value
        // cannot add path levels or a query.
        return Uri.encode(value == null ? "" : value);
    }

    // Breaking news

    public static String getBreakingNewsUrl(Context context) {
        return withParameter(getBaseUrl() + "noticias", LANGUAGE_PARAMETER, getLanguage(context));
    }

    public static String getUrlBreakingNewsInfoUrl(Context context, int newsId) {
        // The numeric id is appended without encoding, since it holds only digits and a possible
        // minus sign.
        return withParameter(getBaseUrl() + "noticias/" + newsId, LANGUAGE_PARAMETER, getLanguage(context));
    }

    public static String getUrlBreakingNewsRelatedNews(Context context, String relatedNewsLink) {
        // Related links come back from the server and may be absolute or relative; the language is
        // added to them just as it is for the lists.
        return withParameter(resolve(relatedNewsLink), LANGUAGE_PARAMETER, getLanguage(context));
    }

    public static String getBreakingNewsPictureUrl(String picture) {
        return resolve(picture);
    }

    // Young riders

    public static String getYoungRidersNewsUrl(Context context) {
        return withParameter(getBaseUrl() + "jovenes-pilotos/noticias", LANGUAGE_PARAMETER, getLanguage(context));
    }

    public static String getUrlYoungRidersNewsInfoUrl(Context context, int newsId) {
        return withParameter(getBaseUrl() + "jovenes-pilotos/noticias/" + newsId, LANGUAGE_PARAMETER,
                getLanguage(context));
    }

    public static String getUrlYoungRidersNewsRelatedNews(Context context, String relatedNewsLink) {
        return withParameter(resolve(relatedNewsLink), LANGUAGE_PARAMETER, getLanguage(context));
    }

    public static String getYoungRidersNewsPictureUrl(String picture) {
        return resolve(picture);
    }

    // Championship (current Grand Prix)

    public static String getUrlBreakingNewsChampionship() {
        return getBaseUrl() + "competicion";
    }

    public static String getUrlBreakingNewsChampionshipLapByLap(String championshipId) {
        return getBaseUrl() + "competiciones/" + segment(championshipId) + "/carrera-vv";
    }

    public static String getUrlBreakingNewsChampionshipLapByLapComments(String championshipId, String category) {
        // A null category still adds the parameter, with an empty value.
        return withParameter(getBaseUrl() + "competiciones/" + segment(championshipId) + "/comentarios-vv",
                "categoria", category == null ? "" : category);
    }

    /** The schedule link of a championship, for one day of its weekend. */
    public static String getUrlBreakingNewsChampionshipSchedule(String scheduleLink, int day) {
        // The day is written as a decimal number, so day 2 on a link without a query gives
        // "...?dia=2", and on a link that has one it gives "...&dia=2".
        return withParameter(resolve(scheduleLink), "dia", String.valueOf(day));
    }

    /** Schedule link of the championship held at a circuit. */
    public static String getUrlChampionshipSchedule(String circuitId) {
        return getBaseUrl() + "competiciones/" + segment(circuitId) + "/horarios";
    }

    // MotoGP

    public static String getUrlAllCircuits(String language) {
        // Unlike the news addresses, here the caller passes the language in instead of it being
        // read from the preferences.
        return withParameter(getBaseUrl() + "circuitos", LANGUAGE_PARAMETER, language);
    }

    public static String getUrlCircuits(String circuitId, String language) {
        return withParameter(getBaseUrl() + "circuitos/" + segment(circuitId), LANGUAGE_PARAMETER, language);
    }

    public static String getUrlCircuitsImage(String picture) {
        return resolve(picture);
    }

    public static String getUrlSchelude() {
        return getBaseUrl() + "calendario";
    }

    public static String getUrlRanking(String category) {
        // A null category gives an address ending in "clasificacion/".
        return getBaseUrl() + "clasificacion/" + segment(category);
    }

    public static String getUrlRankingGp(String category, String circuitId) {
        return getBaseUrl() + "clasificacion/" + segment(category) + "/" + segment(circuitId);
    }

    public static String getUrlResults(String circuitAcronym, String division, String type) {
        // Each part is encoded separately, and the argument order fixes the order of the path
        // levels.
        return getBaseUrl() + "resultados/" + segment(circuitAcronym) + "/" + segment(division) + "/" + segment(type);
    }

    public static String getUrlResultsDriverImage(String picture) {
        return resolve(picture);
    }

    public static String getUrlFlickrGallery() {
        return getBaseUrl() + "galerias";
    }

    public static String getUrlFlickrGalleryPictures(String galleryId) {
        return getBaseUrl() + "galerias/" + segment(galleryId);
    }

    public static String getUrlFlickrPicture(String picture) {
        return resolve(picture);
    }

    // Team

    public static String getRespsolTeamDriverUrl() {
        return getBaseUrl() + "equipo/pilotos";
    }

    public static String getDriverDetailsUrl(String driverLink) {
        return resolve(driverLink);
    }

    public static String getDriverDetailsCareer(String driverId) {
        return getBaseUrl() + "equipo/pilotos/" + segment(driverId) + "/trayectoria";
    }

    public static String getDriverDetailsChampionship(String driverId) {
        return getBaseUrl() + "equipo/pilotos/" + segment(driverId) + "/campeonato";
    }

    public static String getDriverDetailsNextGp(String driverId, String language) {
        return withParameter(getBaseUrl() + "equipo/pilotos/" + segment(driverId) + "/proximo-gp",
                LANGUAGE_PARAMETER, language);
    }

    public static String getDriversAvatarUrl(String picture) {
        return resolve(picture);
    }

    // Fan kit and promotions

    public static String getUrlFanKitWallpapers() {
        return getBaseUrl() + "fankit/fondos";
    }

    public static String getFanKitWallpapersUrl(String wallpaper) {
        return resolve(wallpaper);
    }

    public static String getUrlPromotionsWallpapers() {
        return getBaseUrl() + "promociones/fondos";
    }

    public static String getPromotionsWallpapersUrl(String wallpaper) {
        return resolve(wallpaper);
    }

    // Box TV

    public static String getUrlYoutubeVideosPlaylist() {
        return getBaseUrl() + "boxtv/videos";
    }

    public static String getUrlYoutubeVideoDetails(String videoId) {
        return getBaseUrl() + "boxtv/videos/" + segment(videoId);
    }

    /** Public page of a video, the link that is shared. */
    public static String getUrlYoutubeVideoToPlay(String videoId) {
        // Built on the fixed watch address, not the base URL; the id is encoded, and a null id
        // gives the bare watch address.
        return YOUTUBE_WATCH_URL + Uri.encode(videoId == null ? "" : videoId);
    }
}
