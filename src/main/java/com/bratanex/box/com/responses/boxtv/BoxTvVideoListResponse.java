/*
 * Handles the playlist reply. The JSON is parsed into playlist entries and the fragment is shown
 * that list at once. Then one details request is queued for each video with a non-empty id, so
 * each duration fills in later through its own BoxTvVideoDurationResponse. A failed playlist
 * request switches the fragment to its error screen instead. All duration listeners hold the same
 * list instance, so the fragment gets that list again each time a duration arrives.
 */
package com.bratanex.box.com.responses.boxtv;

import android.app.Activity;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bratanex.box.com.ServerRequest;
import com.bratanex.box.com.Url;
import com.bratanex.box.objects.boxtv.BoxTvVideoPlaylist;
import com.bratanex.box.parsers.json.boxtv.BoxTvVideoParser;
import com.bratanex.box.ui.fragments.boxtv.FragmentBoxTv;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BoxTvVideoListResponse implements Response.Listener<JSONObject>,
        Response.ErrorListener {

    private FragmentBoxTv fragmentBoxTv;
    private Activity activity;

    public BoxTvVideoListResponse(FragmentBoxTv fragmentBoxTv) {

        this.fragmentBoxTv = fragmentBoxTv;
        // The activity is read once, here, so the fragment should be attached when this listener
        // is built. It is used later only to reach the request queue.
        this.activity = this.fragmentBoxTv.getActivity();
    }


    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        handleError();
    }

    private void handleResponse(JSONObject response) {

        // An invalid or unparsable reply yields an empty list, so the view receives an empty list
        // and no duration requests follow.
        List<BoxTvVideoPlaylist> boxTvVideoPlaylist = getBoxTvVideoPlaylistInfoFromResponse(response);
        fragmentBoxTv.updatePlayListView(boxTvVideoPlaylist);
        // Runs after the view update, so the list appears without waiting for any duration.
        getVideosDurationFromYoutubeApi(boxTvVideoPlaylist);
    }

    private void handleError() {
        fragmentBoxTv.showErrorScreenView();
    }

    private List<BoxTvVideoPlaylist> getBoxTvVideoPlaylistInfoFromResponse(JSONObject response) {

        BoxTvVideoParser boxTvVideoParser = new BoxTvVideoParser(response);
        if (boxTvVideoParser.isValidResponse() && boxTvVideoParser.parseResponse()) {
            return boxTvVideoParser.getBoxTvVideoPlaylist();
        } else {
            return new ArrayList<BoxTvVideoPlaylist>();
        }

    }

    private void getVideosDurationFromYoutubeApi(List<BoxTvVideoPlaylist> boxTvVideoPlaylist) {

        int size = boxTvVideoPlaylist.size();
        for (int i = 0; i < size; i++) {
            requestYoutubeForVideoDuration(boxTvVideoPlaylist, i);
        }
    }

    private void requestYoutubeForVideoDuration(List<BoxTvVideoPlaylist> boxTvVideoPlaylist, int position) {

        final String videoId = boxTvVideoPlaylist.get(position).getVideoId();

        // Entries without a video id are skipped and keep whatever duration they already had.
        if (!TextUtils.isEmpty(videoId)) {

            ServerRequest serverRequest = ServerRequest.getInstance(activity);

            BoxTvVideoDurationResponse boxTvVideoDurationResponse = new BoxTvVideoDurationResponse(
                    this.fragmentBoxTv, boxTvVideoPlaylist, position);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Url.getUrlYoutubeVideoDetails(videoId), null, boxTvVideoDurationResponse, boxTvVideoDurationResponse);
            // Caching is off, so each load asks again for fresh details.
            jsonObjectRequest.setShouldCache(false);
            serverRequest.addToRequestQueue(jsonObjectRequest);
        }
    }
}
