package com.bratanex.box.parsers.json.youngriders;

import android.content.Context;
import android.util.Log;

import com.bratanex.box.objects.youngriders.YoungRidersNews;
import com.bratanex.box.utils.Date;
import com.bratanex.box.utils.Text;
import com.bratanex.box.views.BreakingNewsTitle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parse the JSON object to get the info of each young rider news.
 */
public class YoungRidersNewsParser {

    /** Debug tag. */
    private static final String DEBUG_TAG = "YoungRidersParser";

    /** Strings contained in the server (JSON) response. */
    private static final String NEWS = "noticias";
    private static final String CATEGORY = "categoria-competicion";
    private static final String TITLE = "titulo";
    private static final String PICTURE = "foto";
    private static final String PICTURE_PHONE = "foto-portada-movil";
    private static final String RELATION = "rel";
    private static final String LINKS = "links";
    private static final String HREF = "href";
    private static final String NEW_ID = "id-noticia";

    /** Context of the activity. */
    private Context context;

    /** The JSON object containing the young rider news info. */
    private JSONObject youngRidersNewsJson;

    /** List of young riders news objects to create the news. */
    private List<YoungRidersNews> youngRidersNewsList;

    /**
     * Initialize the parser with the data to process.
     *
     * @param youngRidersNewsJson the JSON object containing all the news info.
     */
    public YoungRidersNewsParser(Context context, JSONObject youngRidersNewsJson) {
        this.context = context;
        this.youngRidersNewsJson = youngRidersNewsJson;
        youngRidersNewsList = new ArrayList<>();
    }

    /**
     * Check if the JSON object contains news.
     *
     * @return if the JSON object contains news.
     */
    public boolean isValidResponse() {
        // Only checks for null. parseResponse on a null object throws a NullPointerException that
        // is not caught.
        return youngRidersNewsJson != null;
    }

    /**
     * Parse the JSON object.
     *
     * @return true if the partes has been successful. false otherwise.
     */
    public boolean parseResponse() {

        try {

            // Get JsonArray which contains every young rider news info.
            JSONArray jsonArray = youngRidersNewsJson.getJSONArray(NEWS);

            // Retrieve every news from JsonArray and put it into newsList.
            int jsonArrayLength = jsonArray.length();
            for (int i = 0; i < jsonArrayLength; i++) {

                YoungRidersNews youngRidersNews = new YoungRidersNews();
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                // The id is -1 when absent. A present but non-numeric id throws and fails the
                // whole list.
                youngRidersNews.setId((jsonObject.has(NEW_ID)) ? jsonObject.getInt(NEW_ID) : -1);
                // The title is stored already split by width for display, not as the raw server
                // text.
                youngRidersNews.setTitle((jsonObject.has(TITLE)) ? getTitleSplittedByWidth(jsonObject.getString(TITLE)) : "");
                youngRidersNews.setCategory((jsonObject.has(CATEGORY)) ? jsonObject.getString(CATEGORY) : "");
                // The date is the time of parsing, not a value read from the response.
                youngRidersNews.setDate(Date.getCurrentDateInYYYYMMDDHHMMSS());

                // "links" is required per news item. One item without it fails the parse.
                JSONArray linksJsonArray = jsonObject.getJSONArray(LINKS);
                int linksJsonArrayLength = linksJsonArray.length();
                for (int j = 0; j < linksJsonArrayLength; j++) {

                    JSONObject linkJsonObject = linksJsonArray.getJSONObject(j);

                    // A link without "rel" is skipped here rather than failing the parse. If
                    // several links share a rel, the last one wins.
                    if (linkJsonObject.has(RELATION) && PICTURE.equals(linkJsonObject.getString(RELATION))) {
                        youngRidersNews.setPictureUrl((linkJsonObject.has(HREF)) ? Text.cleanBackSlash(linkJsonObject.getString(HREF)) : "");
                    } else if (linkJsonObject.has(RELATION) && PICTURE_PHONE.equals(linkJsonObject.getString(RELATION))) {
                        youngRidersNews.setPicturePhoneUrl((linkJsonObject.has(HREF)) ? Text.cleanBackSlash(linkJsonObject.getString(HREF)) : "");
                    }
                }

                // On failure, the items added before the failing one stay in the list. Parsing
                // again appends to the same list, so entries are duplicated.
                youngRidersNewsList.add(youngRidersNews);
            }

            return true;

        } catch (final JSONException exception) {
            Log.e(DEBUG_TAG, exception.toString());
        }

        return false;
    }

    /**
     * Get the list of young riders news.
     *
     * @return the list of young riders news.
     */
    public List<YoungRidersNews> getYoungRidersNewsList() {
        return youngRidersNewsList;
    }

    /**
     * Builds a BreakingNewsTitle from the context to split the title by the available width, so it
     * needs a usable context.
     */
    private String getTitleSplittedByWidth(String title) {

        BreakingNewsTitle breakingNewsTitle = new BreakingNewsTitle(context, title);
        breakingNewsTitle.setTitleTextView();

        return breakingNewsTitle.getSplittedTitleByWidth();
    }
}
