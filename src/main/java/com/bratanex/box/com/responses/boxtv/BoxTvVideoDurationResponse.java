/*
 * Fills in one video's duration when its details request answers. The JSON reply is parsed into a
 * duration string, which is written into the entry at the stored position of the shared playlist.
 * The whole list is then handed back to the fragment to redraw. One instance exists per video and
 * all of them share that list, so each one changes only its own index.
 */
package com.bratanex.box.com.responses.boxtv;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bratanex.box.objects.boxtv.BoxTvVideoPlaylist;
import com.bratanex.box.parsers.json.boxtv.BoxTvVideoDurationParser;
import com.bratanex.box.ui.fragments.boxtv.FragmentBoxTv;

import java.util.List;

import org.json.JSONObject;

public class BoxTvVideoDurationResponse implements Response.Listener<JSONObject>,
        Response.ErrorListener{

    private FragmentBoxTv fragmentBoxTv;
    /**
     * This is the same list object the list response showed, and entries are changed in place on
     * it.
     */
    private List<BoxTvVideoPlaylist> boxTvVideoPlaylist;
    private int position;

    public BoxTvVideoDurationResponse(FragmentBoxTv fragmentBoxTv,
                                      List<BoxTvVideoPlaylist> boxTvVideoPlaylist, int position) {
        this.fragmentBoxTv = fragmentBoxTv;
        this.boxTvVideoPlaylist = boxTvVideoPlaylist;
        this.position = position;
    }

    @Override
    public void onResponse(JSONObject response) {
        String videoDuration = getVideoDuration(response);
        updateBoxTvVideoListDurationValues(videoDuration);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Do nothing
    }

    /**
     * Returns an empty string when the reply is invalid or does not parse, which
     * updateBoxTvVideoListDurationValues treats as nothing to update.
     */
    private String getVideoDuration(JSONObject response) {
        BoxTvVideoDurationParser boxTvVideoDurationParser = new BoxTvVideoDurationParser(response);
        if (boxTvVideoDurationParser.isValidResponse() && boxTvVideoDurationParser.parseResponse()) {
            return boxTvVideoDurationParser.getVideoDuration();
        }
        return "";
    }

    private void updateBoxTvVideoListDurationValues(String videoDuration) {

        if (fragmentBoxTv != null && !TextUtils.isEmpty(videoDuration) && boxTvVideoPlaylist != null
                && !boxTvVideoPlaylist.isEmpty()) {

            // Relies on position being an index of this list, as set by the list response that
            // built this listener.
            boxTvVideoPlaylist.get(position).setDuration(videoDuration);
            fragmentBoxTv.updatePlaylistData(boxTvVideoPlaylist);
        }
    }
}
