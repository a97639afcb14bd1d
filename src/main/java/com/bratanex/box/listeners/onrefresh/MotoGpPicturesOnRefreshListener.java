/*
 * Turns a swipe-to-refresh gesture on the MotoGP pictures screen into a call to the fragment's
 * server fetch for pictures.
 */
package com.bratanex.box.listeners.onrefresh;

import android.support.v4.widget.SwipeRefreshLayout;

import com.bratanex.box.ui.fragments.motogp.FragmentMotoGpPictures;

public class MotoGpPicturesOnRefreshListener  implements SwipeRefreshLayout.OnRefreshListener {

    private FragmentMotoGpPictures fragmentMotoGpPictures;

    public MotoGpPicturesOnRefreshListener(FragmentMotoGpPictures fragmentMotoGpPictures) {
        this.fragmentMotoGpPictures = fragmentMotoGpPictures;
    }

    @Override
    public void onRefresh() {
        getMotoGpPicturesListFromServer();
    }

    private void getMotoGpPicturesListFromServer() {
        // With a null fragment the gesture is ignored and no fetch starts.
        if(fragmentMotoGpPictures != null)
            fragmentMotoGpPictures.getMotoGpPicturesFromServer();
    }

}
