/*
 * Parses one news item from the "noticia" object into a BreakingNewsBodyInfo. It reads five text
 * fields, then routes each entry of the "links" array by its "rel" value to a share URL, a picture
 * URL, circuits or related news. "parrafos" may be an array or a single object, and each paragraph
 * goes through getBodyInfoParagraph. A JSONException anywhere in parseResponse makes it return
 * false, but the object it had already created stays readable through getBreakingNewsBodyInfo.
 */
package com.bratanex.box.parsers.json.breakingnews;

import android.util.Log;

import com.bratanex.box.objects.breakingnews.BreakingNewsBodyInfo;
import com.bratanex.box.objects.breakingnews.BreakingNewsBodyInfoCircuit;
import com.bratanex.box.objects.breakingnews.BreakingNewsBodyInfoParagraph;
import com.bratanex.box.objects.breakingnews.BreakingNewsBodyInfoRelatedNews;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BreakingNewsBodyInfoParser {

    private static final String DEBUG_TAG = "BreakingNewInfoParser";

    // Fields
    private static final String NEW = "noticia";
    private static final String TITLE = "titulo";
    private static final String INTRO = "entradilla";
    private static final String CATEGORY = "categoria-competicion";
    private static final String TWEET = "tweet";
    private static final String DATE = "fecha-publicacion";
    private static final String LINKS = "links";
    private static final String RELATION = "rel";
    private static final String HREF = "href";

    // Share url
    private static final String SHARE_URL = "url";

    // Picture url
    private static final String PICTURE_URL = "foto";

    // Circuit
    private static final String CIRCUIT = "circuito";
    private static final String TEXT = "texto";

    // Related news
    private static final String RELATED_NEWS = "noticia-relacionada";

    // Paragraphs
    private static final String PARAGRAPHS = "parrafos";

    private static final String PICTURE_EXTERNAL_LINK_URL = "url-foto";

    // Object to store all parsed data
    private BreakingNewsBodyInfo breakingNewsBodyInfo;

    private JSONObject breakingNewBodyInfoJson; // Json object with the content to parse

    public BreakingNewsBodyInfoParser(JSONObject breakingNewBodyInfoJson){
        this.breakingNewBodyInfoJson = breakingNewBodyInfoJson;
    }

    public boolean isValidResponse(){
        return this.breakingNewBodyInfoJson != null;
    }

    public boolean parseResponse(){

        try{
            JSONObject breakingNewBodyInfo = breakingNewBodyInfoJson.getJSONObject(NEW);
            breakingNewsBodyInfo = new BreakingNewsBodyInfo();

            // A missing key, or a value whose text is "null", becomes "". The inner has() repeats
            // the outer test, so when the outer test passes the string value is used. For example,
            // "titulo":"null" is stored as "".
            breakingNewsBodyInfo.setTitle(breakingNewBodyInfo.has(TITLE) && !breakingNewBodyInfo.getString(TITLE).equals("null") ? breakingNewBodyInfo.has(TITLE) ? breakingNewBodyInfo.getString(TITLE) : "" : "");
            breakingNewsBodyInfo.setIntro(breakingNewBodyInfo.has(INTRO) && !breakingNewBodyInfo.getString(INTRO).equals("null") ? breakingNewBodyInfo.has(INTRO) ? breakingNewBodyInfo.getString(INTRO) : "" : "");
            breakingNewsBodyInfo.setCategory(breakingNewBodyInfo.has(CATEGORY) && !breakingNewBodyInfo.getString(CATEGORY).equals("null") ? breakingNewBodyInfo.has(CATEGORY) ? breakingNewBodyInfo.getString(CATEGORY) : "" : "");
            breakingNewsBodyInfo.setTweet(breakingNewBodyInfo.has(TWEET) && !breakingNewBodyInfo.getString(TWEET).equals("null") ? breakingNewBodyInfo.has(TWEET) ? breakingNewBodyInfo.getString(TWEET) : "" : "");
            breakingNewsBodyInfo.setDate(breakingNewBodyInfo.has(DATE) && !breakingNewBodyInfo.getString(DATE).equals("null") ? breakingNewBodyInfo.has(DATE) ? breakingNewBodyInfo.getString(DATE) : "" : "");

            // "links" is required here. If it is missing, the parse returns false, while the five
            // fields above stay set on the object.
            JSONArray links = breakingNewBodyInfo.getJSONArray(LINKS);
            int linksLength = links.length();

            for(int index = 0 ; index < linksLength ; index++){
                JSONObject link = links.getJSONObject(index);
                // Every link must have "rel", and an absent "href" throws. Share and picture URLs
                // take the last matching link, while circuits and related news build up in link
                // order. Related news uses contains, so a rel such as "noticia-relacionada-2" also
                // matches, but only after the exact matches have been checked.
                String rel = link.getString(RELATION);

                if(SHARE_URL.equals(rel)) breakingNewsBodyInfo.setShareUrl(link.getString(HREF));
                else if(PICTURE_URL.equals(rel)) breakingNewsBodyInfo.setPictureUrl(link.getString(HREF));
                else if(CIRCUIT.equals(rel)){
                    BreakingNewsBodyInfoCircuit breakingNewsBodyInfoCircuit = new BreakingNewsBodyInfoCircuit();
                    breakingNewsBodyInfoCircuit.setCircuitName(link.getString(TEXT));
                    breakingNewsBodyInfoCircuit.setUrl(link.getString(HREF));
                    breakingNewsBodyInfo.addBreakingNewsBodyInfoCircuit(breakingNewsBodyInfoCircuit);

                } else if(rel.contains(RELATED_NEWS)){

                    BreakingNewsBodyInfoRelatedNews breakingNewsBodyInfoRelatedNews = new BreakingNewsBodyInfoRelatedNews();
                    breakingNewsBodyInfoRelatedNews.setTitle(link.getString(TEXT));
                    breakingNewsBodyInfoRelatedNews.setUrl(link.getString(HREF));
                    breakingNewsBodyInfo.addBreakingNewsBodyInfoRelatedNew(breakingNewsBodyInfoRelatedNews);
                }
            }

            // get throws when "parrafos" is absent, so a news item without paragraphs fails the
            // parse. A single object is handled as one paragraph.
            if(!(breakingNewBodyInfo.get(PARAGRAPHS) instanceof JSONObject)){
                JSONArray paragraphs = breakingNewBodyInfo.getJSONArray(PARAGRAPHS);
                int paragraphsLength = paragraphs.length();

                for(int index = 0 ; index < paragraphsLength ; index++){
                    JSONObject paragraph = paragraphs.getJSONObject(index);
                    breakingNewsBodyInfo.addBreakingNewsBodyInfoParagraph(getBodyInfoParagraph(paragraph));
                }
            } else {
                JSONObject paragraph = breakingNewBodyInfo.getJSONObject(PARAGRAPHS);
                breakingNewsBodyInfo.addBreakingNewsBodyInfoParagraph(getBodyInfoParagraph(paragraph));
            }
        } catch(JSONException ex){
            Log.e(DEBUG_TAG, ex.toString());
            return false;
        }

        return true;
    }

    /**
     * Null until parseResponse has found the "noticia" object. After a failed parse it may be only
     * partly filled.
     */
    public BreakingNewsBodyInfo getBreakingNewsBodyInfo(){
        return this.breakingNewsBodyInfo;
    }

    /**
     * Never returns null. On a JSONException it logs and returns the paragraph with whatever was
     * set so far, so one malformed paragraph does not fail the whole parse. For example, a
     * paragraph without "links" keeps its title and text but has no picture.
     */
    private BreakingNewsBodyInfoParagraph getBodyInfoParagraph(JSONObject paragraph){

        BreakingNewsBodyInfoParagraph breakingNewsBodyInfoParagraph = new BreakingNewsBodyInfoParagraph();
        try{
            breakingNewsBodyInfoParagraph.setTitle(paragraph.has(TITLE) && !paragraph.getString(TITLE).equals("null") ? paragraph.has(TITLE) ? paragraph.getString(TITLE) : "" : "");
            breakingNewsBodyInfoParagraph.setText(paragraph.has(TEXT) && !paragraph.getString(TEXT).equals("null") ? paragraph.has(TEXT) ? paragraph.getString(TEXT) : "" : "");

            JSONArray links = paragraph.getJSONArray(LINKS);
            int linksLength = links.length();

            for(int index = 0 ; index < linksLength ; index++){
                JSONObject link = links.getJSONObject(index);
                String rel = link.getString(RELATION);
                // Each paragraph link needs both "rel" and "href". An href whose text is "null"
                // becomes "", and rels other than the two picture kinds are ignored.
                String href = !link.getString(HREF).equals("null") ? link.getString(HREF) : "";

                if(PICTURE_URL.equals(rel)) breakingNewsBodyInfoParagraph.setPictureUrl(href);
                else if(PICTURE_EXTERNAL_LINK_URL.equals(rel)) breakingNewsBodyInfoParagraph.setPictureExternalLink(href);
            }
        } catch(JSONException ex){
            Log.e(DEBUG_TAG, ex.toString());
        }

        return breakingNewsBodyInfoParagraph;
    }
}
