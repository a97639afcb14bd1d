/*
 * Turns a JSON response with an "items" array into a list of BoxTvVideoPlaylist entries, keeping
 * only items whose "id" object has kind "youtube#video". For each kept item, parseResponse calls
 * setSnippetPartInfo, which fills title and publish date, then calls setThumbnail and
 * setResourceIdPart in turn. When any of these steps returns false, that result is passed back up
 * and the whole parse stops with false. The list is read through getBoxTvVideoPlaylist after
 * parsing.
 */
package com.bratanex.box.parsers.json.boxtv;

import android.util.Log;

import com.bratanex.box.objects.boxtv.BoxTvVideoPlaylist;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BoxTvVideoParser {

    private static final String DEBUG_TAG = "BoxTvPlaylistParser";

    private static final String ITEMS = "items";
    private static final String SNIPPET = "snippet";
    private static final String PUBLISHED_AT = "publishedAt";
    private static final String TITLE = "title";
    private static final String THUMBNAILS = "thumbnails";
    private static final String THUMBNAIL_QUALITY = "high";
    private static final String URL = "url";
    private static final String RESOURCE_ID = "id";
    private static final String KIND = "kind";
    private static final String VIDEO_ID = "videoId";
    private static final String YOUTUBE_VIDEO = "youtube#video";

    private JSONObject response;

    private List<BoxTvVideoPlaylist> boxTvVideoPlaylist;

    public BoxTvVideoParser(JSONObject response){
        this.response = response;
    }

    public boolean isValidResponse(){
        return response != null;
    }

    public List<BoxTvVideoPlaylist> getBoxTvVideoPlaylist(){
        // Returns a fresh empty list, which is not stored, when parsing never ran or found no
        // videos, so callers get an empty list instead of null.
        return boxTvVideoPlaylist != null && !boxTvVideoPlaylist.isEmpty() ? boxTvVideoPlaylist : new ArrayList<BoxTvVideoPlaylist>();
    }

    public boolean parseResponse(){

        try{
            JSONArray items = response.getJSONArray(ITEMS);
            int itemsLength = items.length();
            // The list is recreated on each parse, so a second call does not append to earlier
            // results. If a later item fails, the entries added before it stay in the list even
            // though parseResponse returns false.
            boxTvVideoPlaylist = new ArrayList<>();

            for(int index = 0 ; index < itemsLength ; index++){
                JSONObject item = items.getJSONObject(index);
                // Items with another kind, no kind, or no "id" object are skipped rather than
                // treated as errors, because isVideo returns false in each of those cases.
                if(isVideo(item)){
                    BoxTvVideoPlaylist boxTvVideoPlaylistVideo = new BoxTvVideoPlaylist();
                    if(!setSnippetPartInfo(item, boxTvVideoPlaylistVideo)) return false;
                    boxTvVideoPlaylist.add(boxTvVideoPlaylistVideo);
                }
            }

            return true;
        } catch(JSONException ex){
            Log.e(DEBUG_TAG, ex.toString());
            return false;
        }
    }

    private boolean setSnippetPartInfo(JSONObject video, BoxTvVideoPlaylist boxTvVideoPlaylist){
        try{
            JSONObject snippet = video.getJSONObject(SNIPPET);

            boxTvVideoPlaylist.setTitle(snippet.has(TITLE) ? snippet.getString(TITLE) : "");
            boxTvVideoPlaylist.setPublishDate(snippet.has(PUBLISHED_AT) ? snippet.getString(PUBLISHED_AT) : "");
            // Duration is always set to empty here, because this parser reads no duration field.
            boxTvVideoPlaylist.setDuration("");

            // A missing "thumbnails" object fails the item. A missing "high" entry or "url" only
            // leaves the thumbnail URL empty.
            if(!setThumbnail(snippet, boxTvVideoPlaylist)) return false;

            return setResourceIdPart(video, boxTvVideoPlaylist);

        } catch(JSONException ex){
            Log.e(DEBUG_TAG, ex.toString());
            return false;
        }
    }

    private boolean setThumbnail(JSONObject snippet, BoxTvVideoPlaylist boxTvVideoPlaylist){
        try{
            JSONObject thumbnails = snippet.getJSONObject(THUMBNAILS);

            if(thumbnails.has(THUMBNAIL_QUALITY)){
                JSONObject quality = thumbnails.getJSONObject(THUMBNAIL_QUALITY);
                boxTvVideoPlaylist.setThumbnailUrl(quality.has(URL) ? quality.getString(URL) : "");
            } else {
                boxTvVideoPlaylist.setThumbnailUrl("");
            }
            return true;
        } catch(JSONException ex){
            Log.e(DEBUG_TAG, ex.toString());
            return false;
        }
    }

    private boolean setResourceIdPart(JSONObject video, BoxTvVideoPlaylist boxTvVideoPlaylist){
        try{
            // This is the same "id" object that isVideo already read the kind from. A missing
            // "videoId" gives an empty id, not an error.
            JSONObject resourceId = video.getJSONObject(RESOURCE_ID);

            boxTvVideoPlaylist.setVideoId(resourceId.has(VIDEO_ID) ? resourceId.getString(VIDEO_ID) : "");
            return true;
        } catch(JSONException ex){
            Log.e(DEBUG_TAG, ex.toString());
            return false;
        }
    }

    private boolean isVideo(JSONObject video){
        String kind = "";
        try{
            JSONObject resourceId = video.getJSONObject(RESOURCE_ID);
            kind = resourceId.has(KIND) ? kind = resourceId.getString(KIND) : "";
        } catch (JSONException ex){
            Log.e(DEBUG_TAG, ex.toString());
            return false;
        }
        // An absent kind stays "", so the comparison is false and the item is skipped.
        return kind.equals(YOUTUBE_VIDEO);
    }
}
