package com.bratanex.box.parsers.json.youngriders;

import android.util.Log;

import com.bratanex.box.objects.youngriders.YoungRidersNewsBodyInfo;
import com.bratanex.box.objects.youngriders.YoungRidersNewsBodyInfoCircuit;
import com.bratanex.box.objects.youngriders.YoungRidersNewsBodyInfoParagraph;
import com.bratanex.box.objects.youngriders.YoungRidersNewsBodyInfoRelatedNews;
import com.bratanex.box.utils.Text;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parse the JSON object to get the body info of a single young riders news.
 */
public class YoungRidersNewsBodyInfoParser {

    /** Debug tag. */
    private static final String DEBUG_TAG = "YoungRidersNewParser";

    /** INFO from the server response. */
    private static final String NEW = "noticia";
    private static final String TITLE = "titulo";
    private static final String INTRO = "entradilla";
    private static final String CATEGORY = "categoria-competicion";
    private static final String TWEET = "tweet";
    private static final String DATE = "fecha-publicacion";
    private static final String LINKS = "links";
    private static final String CIRCUIT = "circuito";
    private static final String PARAGRAPHS = "parrafos";
    private static final String HREF = "href";
    private static final String RELATION = "rel";
    private static final String TEXT = "texto";

    /** Body INFO of a young rider news. */
    private static final String SHARE_URL = "url";
    private static final String PICTURE_URL = "foto";
    private static final String RELATED_NEWS = "noticia-relacionada";
    private static final String PICTURE_LINK_URL = "link-foto";

    /** The JSON object containing the body info of a young rider news. */
    private JSONObject youngRidersNewBodyInfoJson;

    /** Contains the body info of a young rider news. */
    private YoungRidersNewsBodyInfo youngRidersNewsBodyInfo;

    /**
     * Initialize the parser with the data to process.
     *
     * @param youngRidersNewBodyInfoJson the JSON object containing the body info of
     *                                   a young rider news.
     */
    public YoungRidersNewsBodyInfoParser(JSONObject youngRidersNewBodyInfoJson) {
        this.youngRidersNewBodyInfoJson = youngRidersNewBodyInfoJson;
    }

    /**
     * Check if the JSON object contain the body info of a young rider news.
     *
     * @return if the JSON object contain the body info of a young rider news.
     */
    public boolean isValidResponse() {
        // Only checks for null, not content. Call parseResponse only when this is true, because a
        // null object throws a NullPointerException that is not caught there.
        return youngRidersNewBodyInfoJson != null;
    }

    /**
     * Parse the JSON object.
     *
     * @return true if the partes has been successful. false otherwise.
     */
    public boolean parseResponse() {

        // Any required node missing here ("noticia", "links", "parrafos", or a link's "rel",
        // "href" or "texto") throws, and the method returns false. The object built so far stays
        // reachable through the getter.
        try {

            // Get the node (new) which contains the info of the new.
            JSONObject jsonObject = youngRidersNewBodyInfoJson.getJSONObject(NEW);

            // Process the info of new and set in the YoungRidersNewInfo object.
            youngRidersNewsBodyInfo = new YoungRidersNewsBodyInfo();
            // Optional fields become "" when their key is absent, so callers never see null for
            // them.
            youngRidersNewsBodyInfo.setTitle((jsonObject.has(TITLE)) ? jsonObject.getString(TITLE) : "");
            youngRidersNewsBodyInfo.setIntro((jsonObject.has(INTRO)) ? jsonObject.getString(INTRO) : "");
            youngRidersNewsBodyInfo.setCategory((jsonObject.has(CATEGORY)) ? jsonObject.getString(CATEGORY) : "");
            youngRidersNewsBodyInfo.setTweet((jsonObject.has(TWEET)) ? jsonObject.getString(TWEET) : "");
            youngRidersNewsBodyInfo.setDate((jsonObject.has(DATE)) ? jsonObject.getString(DATE) : "");

            // Process the related news and set it in the YoungRidersNewInfo object .
            JSONArray linksJsonArray = jsonObject.getJSONArray(LINKS);
            // "links" is required, so a news item without it fails the whole parse.
            int linksJsonArrayLength = linksJsonArray.length();
            for (int i = 0; i < linksJsonArrayLength; i++) {

                JSONObject relatedNewJsonObject = linksJsonArray.getJSONObject(i);
                // Every link needs a "rel" value. One link without it aborts the parse, not just
                // that link.
                String relatedNewType = relatedNewJsonObject.getString(RELATION);

                // "url", "foto" and "circuito" must match exactly. A later link with the same rel
                // overwrites the share or picture URL. Links with unknown rel values are ignored.
                if (SHARE_URL.equals(relatedNewType)) {
                    youngRidersNewsBodyInfo.setShareUrl(relatedNewJsonObject.getString(HREF));
                } else if (PICTURE_URL.equals(relatedNewType)) {
                    youngRidersNewsBodyInfo.setPictureUrl(relatedNewJsonObject.getString(HREF));
                } else if (CIRCUIT.equals(relatedNewType)) {

                    // A circuit needs both "texto" and "href". Circuits are appended in array
                    // order.
                    YoungRidersNewsBodyInfoCircuit youngRidersNewInfoCircuit = new YoungRidersNewsBodyInfoCircuit();
                    youngRidersNewInfoCircuit.setCircuitName(relatedNewJsonObject.getString(TEXT));
                    youngRidersNewInfoCircuit.setUrl(relatedNewJsonObject.getString(HREF));
                    youngRidersNewsBodyInfo.addYoungRidersNewsBodyInfoCircuit(youngRidersNewInfoCircuit);

                } else if (relatedNewType.contains(RELATED_NEWS)) {

                    YoungRidersNewsBodyInfoRelatedNews youngRidersNewInfoRelatedNew = new YoungRidersNewsBodyInfoRelatedNews();
                    youngRidersNewInfoRelatedNew.setTitle(relatedNewJsonObject.getString(TEXT));
                    youngRidersNewInfoRelatedNew.setUrl(relatedNewJsonObject.getString(HREF));
                    youngRidersNewsBodyInfo.addYoungRidersNewsBodyInfoRelatedNew(youngRidersNewInfoRelatedNew);
                }
            }

            // Process the paragraphs of the new and set it in the YoungRidersNewInfo object .
            JSONArray paragraphJsonArray = jsonObject.getJSONArray(PARAGRAPHS);
            // "parrafos" is required, even if it is empty. Paragraph fields are optional and
            // default to "".
            int paragraphJsonArrayLength = paragraphJsonArray.length();
            for (int i = 0; i < paragraphJsonArrayLength; i++) {

                JSONObject paragraphJsonObject = paragraphJsonArray.getJSONObject(i);
                YoungRidersNewsBodyInfoParagraph youngRiderNewInfoParagraph = new YoungRidersNewsBodyInfoParagraph();

                youngRiderNewInfoParagraph.setTitle((paragraphJsonObject.has(TITLE)) ? Text.handleNull(paragraphJsonObject.getString(TITLE)) : "");
                youngRiderNewInfoParagraph.setText((paragraphJsonObject.has(TEXT)) ? paragraphJsonObject.getString(TEXT) : "");
                youngRiderNewInfoParagraph.setPictureUrl((paragraphJsonObject.has(PICTURE_LINK_URL)) ? paragraphJsonObject.getString(PICTURE_LINK_URL) : "");
                youngRidersNewsBodyInfo.addYoungRidersNewsBodyInfoParagraph(youngRiderNewInfoParagraph);
            }

            // True only once both the links and the paragraphs have been fully processed.
            return true;

        } catch (final JSONException exception) {
            Log.e(DEBUG_TAG, exception.toString());
        }

        return false;
    }

    /**
     * Get the body info of a young rider news .
     *
     * @return the body info of a young rider news.
     */
    public YoungRidersNewsBodyInfo getYoungRidersNewsBodyInfo() {
        // Null if parseResponse was never called or failed before "noticia" was read. After a
        // later failure it returns a partly filled object.
        return youngRidersNewsBodyInfo;
    }
}
