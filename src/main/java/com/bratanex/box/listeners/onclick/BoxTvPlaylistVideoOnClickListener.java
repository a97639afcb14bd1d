/*
 * Handles a tap on one entry of the BoxTv playlist: it tells the fragment which position is now
 * selected, hands it the same playlist to redraw, then logs the chosen video id to analytics. A
 * null fragment makes the tap do nothing.
 */
package com.bratanex.box.listeners.onclick;

import android.view.View;

import com.bratanex.box.firebase.AnalyticsFirebase;
import com.bratanex.box.objects.boxtv.BoxTvVideoPlaylist;
import com.bratanex.box.ui.fragments.boxtv.FragmentBoxTv;

import java.util.List;

public class BoxTvPlaylistVideoOnClickListener implements View.OnClickListener {

    private FragmentBoxTv fragmentBoxTv;
    private List<BoxTvVideoPlaylist> boxTvVideoPlaylist;
    /**
     * Index into boxTvVideoPlaylist of the entry this listener is bound to; it must be a valid
     * index, because onClick reads that element for the analytics event.
     */
    private int position;

    public BoxTvPlaylistVideoOnClickListener(FragmentBoxTv fragmentBoxTv, List<BoxTvVideoPlaylist> boxTvVideoPlaylist, int position) {
        this.fragmentBoxTv = fragmentBoxTv;
        this.boxTvVideoPlaylist = boxTvVideoPlaylist;
        this.position = position;
    }

    public void onClick(View v) {
        if (fragmentBoxTv != null) {

            updateSelectedVideoIndex();
            updatePlaylistView();
            AnalyticsFirebase.sendEventWithProperToFirebase(fragmentBoxTv.getContext(), "BOXTV-VIDEO-SELECTED", "video", boxTvVideoPlaylist.get(position).getVideoId());
        }
    }

    private void updateSelectedVideoIndex() {
        fragmentBoxTv.updateSelectedVideoIndex(position);
    }

    private void updatePlaylistView() {
        fragmentBoxTv.updatePlaylistData(boxTvVideoPlaylist);
    }
}
