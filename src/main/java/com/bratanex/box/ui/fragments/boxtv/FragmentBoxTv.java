/*
 * Shows a video playlist fetched from the server: a header holds the selected video's thumbnail,
 * title, duration and date, and a RecyclerView holds the list. onCreate captures the host activity
 * and its toolbar. onCreateView inflates the layout, wires the views and an adapter with no data
 * yet, queues the playlist request and shows the loading view. The request's response object is
 * handed this fragment, and the public update and error methods swap in the list or the error
 * screen. selectedVideoIndex is shared by the adapter and the header and decides which entry is
 * shown as selected. onResume applies the toolbar title and unlocks the navigation drawer.
 */
package com.bratanex.box.ui.fragments.boxtv;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NetworkImageView;
import com.calrobex.R;
import com.bratanex.box.adapters.boxtv.BoxTvAdapter;
import com.bratanex.box.com.ServerRequest;
import com.bratanex.box.com.Url;
import com.bratanex.box.com.responses.boxtv.BoxTvVideoListResponse;
import com.bratanex.box.itemdecorations.BoxTvTabletItemDecoration;
import com.bratanex.box.listeners.onclick.BoxTvSelectedVideoOnClickListener;
import com.bratanex.box.listeners.onclick.BoxTvShareButtonOnClickListener;
import com.bratanex.box.objects.boxtv.BoxTvVideoPlaylist;
import com.bratanex.box.ui.activities.ActivityMain;
import com.bratanex.box.ui.activities.SplashActivity;
import com.bratanex.box.utils.Date;
import com.bratanex.box.utils.Device;
import com.bratanex.box.utils.ViewUtils;
import com.bratanex.box.views.BratanexToolbar;

import java.util.List;

public class FragmentBoxTv extends Fragment {

    // UI
    private View fragmentView;
    /**
     * Taken from ActivityMain in onCreate. Under any other host it stays null and the toolbar is
     * never touched.
     */
    private BratanexToolbar bratanexToolbar;
    private ProgressBar loading;
    private RelativeLayout serverErrorScreen;
    private LinearLayout mainContainer;
    private RecyclerView recyclerViewPlaylist;
    private NetworkImageView selectedThumbnail;
    private TextView selectedTitle;
    private TextView selectedDuration;
    private TextView selectedDate;
    private ImageButton shareButton;

    // Adapters
    private BoxTvAdapter boxTvAdapter;
    /**
     * Kept so that a later updatePlayListView can remove the earlier decoration before adding a
     * new one. Without that, each reload on a tablet would stack another spacing decoration.
     */
    private BoxTvTabletItemDecoration playlistItemDecoration;

    // Data
    private List<BoxTvVideoPlaylist> boxTvVideoPlaylist;
    private Activity activity;
    /**
     * Index into the current playlist for the header and the adapter's highlight. It starts at 0,
     * so the first video is selected after a load. It must stay below the list size, or list.get
     * throws IndexOutOfBoundsException.
     */
    private int selectedVideoIndex = 0;

    /**
     * Spacing handed to BoxTvTabletItemDecoration, which is used only on tablets.
     */
    private static final int PLAYLIST_CHILD_SPACING_TABLET = 10;

    /**
     * FragmentsHandler sets this before the fragment is attached. When it is null or empty,
     * setBratanexToolbar uses a string resource instead.
     */
    public String bratanexToolbarTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity and toolbar are captured here, before any view exists. When the host is not
        // ActivityMain the toolbar stays null, and setBratanexToolbar then does nothing.
        activity = getActivity();

        bratanexToolbar = getBratanexToolbar();

        SplashActivity.RUN_ANP = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // initViews must run first, because the adapter setup, the error screen wiring and
        // showLoadingView all use the views it looks up.
        fragmentView = getFragmentView(inflater, container);
        initViews();
        setRecyclerViewPlaylist();
        setServerErrorScreen();
        getBoxTvVideoListFromServer();
        showLoadingView();
        return fragmentView;
    }

    @Override
    public void onResume() {
        // Both calls run on every resume, not only the first, so returning to this fragment
        // re-applies its title, menu icon and unlocked drawer.
        super.onResume();

        setBratanexToolbar();
        unlockDrawerLayout();
    }

    /**
     * Only stores the index. The adapter and header change when updatePlaylistData is called
     * afterwards.
     */
    public void updateSelectedVideoIndex(int newSelectedVideoIndex) {
        selectedVideoIndex = newSelectedVideoIndex;
    }

    /**
     * Needs a non-empty list and the adapter created in onCreateView; otherwise the error screen
     * is shown. The layout manager and adapter are rebuilt from scratch with the new list and the
     * stored index. The header is then filled from the entry at selectedVideoIndex, so with 5
     * videos and index 0 it shows the first video.
     */
    public void updatePlayListView(List<BoxTvVideoPlaylist> list) {
        if (list != null && !list.isEmpty() && boxTvAdapter != null) {
            showMainContainerView();
            boxTvVideoPlaylist = list;
            recyclerViewPlaylist.setHasFixedSize(true);
            recyclerViewPlaylist.setLayoutManager(getLayoutManager());
            if(Device.isTablet(activity)) {
                if (playlistItemDecoration != null) {
                    recyclerViewPlaylist.removeItemDecoration(playlistItemDecoration);
                }
                playlistItemDecoration =
                        new BoxTvTabletItemDecoration(PLAYLIST_CHILD_SPACING_TABLET);
                recyclerViewPlaylist.addItemDecoration(playlistItemDecoration);
            }
            boxTvAdapter = new BoxTvAdapter(this, boxTvVideoPlaylist, selectedVideoIndex);
            recyclerViewPlaylist.setAdapter(boxTvAdapter);
            boxTvAdapter.notifyDataSetChanged();
            updateSelectedVideoContainer(boxTvVideoPlaylist.get(selectedVideoIndex));
        } else {
            showErrorScreenView();
        }
    }

    /**
     * Refreshes the highlight and header without replacing the adapter's list. The adapter gets
     * the stored index and redraws, and the passed list is read only to fill the header. After
     * updateSelectedVideoIndex(3), this shows list.get(3) in the header.
     */
    public void updatePlaylistData(List<BoxTvVideoPlaylist> list) {
        if (boxTvAdapter != null && !list.isEmpty()) {
            boxTvAdapter.updateSelectedVideoIndex(selectedVideoIndex);
            boxTvAdapter.notifyDataSetChanged();
            updateSelectedVideoContainer(list.get(selectedVideoIndex));
        }
    }

    /**
     * A null entry leaves the header unchanged. The container's click listener is replaced on
     * every call, so a tap always opens the video now shown. An empty duration shows "--:--"
     * instead of being formatted.
     */
    public void updateSelectedVideoContainer(BoxTvVideoPlaylist boxTvVideoPlaylist) {
        if(boxTvVideoPlaylist != null) {
            selectedThumbnail.setImageUrl(boxTvVideoPlaylist.getThumbnailUrl(),
                    ServerRequest.getInstance(activity).getImageLoader());
            mainContainer.setOnClickListener(
                    new BoxTvSelectedVideoOnClickListener(activity, boxTvVideoPlaylist.getVideoId()));
            ViewUtils.setCustomTypefaceTextView(activity, selectedTitle,
                    boxTvVideoPlaylist.getTitle(), 2);
            ViewUtils.setCustomTypefaceTextView(activity, selectedDuration,
                    (boxTvVideoPlaylist.getDuration().equals("")) ? "--:--" :
                            Date.getFormattedDurationFromYoutubeDuration(
                                    boxTvVideoPlaylist.getDuration()), 2);
            ViewUtils.setCustomTypefaceTextView(activity, selectedDate,
                    Date.getFormattedDateFromYoutubeDate(activity, boxTvVideoPlaylist.getPublishDate()),
                    2);
            // shareButton is looked up only on tablets in initViews. This guard keeps phones from
            // using the field while it is null.
            if(Device.isTablet(activity)) {
                shareButton.setOnClickListener(new BoxTvShareButtonOnClickListener(activity,
                        Url.getUrlYoutubeVideoToPlay(boxTvVideoPlaylist.getVideoId())));
            }
        }
    }

    private View getFragmentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_box_tv, container, false);
    }

    private BratanexToolbar getBratanexToolbar() {
        if(activity != null && activity instanceof ActivityMain) {
            ActivityMain activityMain = (ActivityMain) activity;
            return activityMain.getBratanexToolbar();
        }
        return null;
    }

    /**
     * A title set by FragmentsHandler wins, and a null or empty one falls back to the
     * navigation_menu_header_4 string. The home button is set to the menu icon in both cases.
     */
    private void setBratanexToolbar() {
        if(bratanexToolbar != null) {
            if (!TextUtils.isEmpty(bratanexToolbarTitle)) {
                bratanexToolbar.setTitle(bratanexToolbarTitle);
            } else {
                bratanexToolbar.setTitle(activity.getString(R.string.navigation_menu_header_4));
            }
            bratanexToolbar.setHomeButton(R.mipmap.ic_menu_white);
        }
    }

    /**
     * The lock mode is read for the start-edge drawer only, while setDrawerLockMode without a
     * gravity applies to every edge.
     */
    private void unlockDrawerLayout() {
        if(activity != null && activity instanceof ActivityMain) {
            ActivityMain activityMain = (ActivityMain) activity;
            DrawerLayout drawerLayout = activityMain.getDrawerLayout();
            if(drawerLayout != null
                    && drawerLayout.getDrawerLockMode(Gravity.START)
                    != DrawerLayout.LOCK_MODE_UNLOCKED) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
        }
    }

    /**
     * Each of the three show methods makes exactly one of loading, error screen and main container
     * visible and hides the other two.
     */
    private void showLoadingView() {
        mainContainer.setVisibility(View.GONE);
        serverErrorScreen.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
    }

    private void showMainContainerView() {
        loading.setVisibility(View.GONE);
        serverErrorScreen.setVisibility(View.GONE);
        mainContainer.setVisibility(View.VISIBLE);
    }

    public void showErrorScreenView() {
        mainContainer.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);
        serverErrorScreen.setVisibility(View.VISIBLE);
    }

    /**
     * The retry text shows the loading view before sending a new request, so a tap hides the error
     * screen right away.
     */
    private void setServerErrorScreen() {
        TextView errorServerDescription = (TextView)
                serverErrorScreen.findViewById(R.id.error_server_description);
        TextView errorServerRetry = (TextView)
                serverErrorScreen.findViewById(R.id.error_server_retry);
        ViewUtils.setCustomTypefaceTextView(activity, errorServerDescription,
                activity.getString(R.string.error_server_response),
                1);
        ViewUtils.setCustomTypefaceTextView(activity, errorServerRetry,
                activity.getString(R.string.go_ahead), 1);
        errorServerRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingView();
                getBoxTvVideoListFromServer();
            }
        });
    }

    /**
     * One BoxTvVideoListResponse is passed as both the success and the error listener, holding
     * this fragment to report back to. Caching is off, so each call, including a retry, asks the
     * server again rather than reusing a stored reply.
     */
    private void getBoxTvVideoListFromServer() {
        ServerRequest serverRequest = ServerRequest.getInstance(activity);
        BoxTvVideoListResponse boxTvVideoListListener = new BoxTvVideoListResponse(this);
        JsonObjectRequest request =
                new JsonObjectRequest(Url.getUrlYoutubeVideosPlaylist(),
                        null, boxTvVideoListListener, boxTvVideoListListener);
        request.setShouldCache(false);
        serverRequest.addToRequestQueue(request);
    }

    private void initViews() {
        // Main containers
        mainContainer =
                (LinearLayout) fragmentView.findViewById(R.id.fragment_box_tv_main_container);
        loading =
                (ProgressBar) fragmentView.findViewById(R.id.progress_bar_loading);

        // Playlist and selected video container
        recyclerViewPlaylist =
                (RecyclerView) fragmentView.findViewById(R.id.box_tv_recycler_view_playlist);
        selectedThumbnail =
                (NetworkImageView) fragmentView.findViewById(R.id.fragment_box_tv_selected_thumbnail);
        selectedTitle =
                (TextView) fragmentView.findViewById(R.id.fragment_box_tv_selected_title);
        selectedDuration =
                (TextView) fragmentView.findViewById(R.id.fragment_box_tv_selected_duration);
        selectedDate =
                (TextView) fragmentView.findViewById(R.id.fragment_box_tv_selected_date);

        //Error Screen
        serverErrorScreen =
                (RelativeLayout) fragmentView.findViewById(R.id.server_error_screen);

        // Phones never look up the share icon, so shareButton stays null there.
        if(Device.isTablet(activity)) {
            shareButton =
                    (ImageButton) fragmentView.findViewById(R.id.fragment_box_tv_share_icon);
        }
    }

    /**
     * Runs before any data arrives, so the adapter is built with a null list and index 0, and
     * updatePlayListView later replaces it. On tablets the first spacing decoration is added here
     * and stored for later removal.
     */
    private void setRecyclerViewPlaylist() {
        recyclerViewPlaylist.setHasFixedSize(true);
        recyclerViewPlaylist.setLayoutManager(getLayoutManager());
        boxTvAdapter = new BoxTvAdapter(this, boxTvVideoPlaylist, selectedVideoIndex);
        if(Device.isTablet(activity)) {
            playlistItemDecoration = new BoxTvTabletItemDecoration(PLAYLIST_CHILD_SPACING_TABLET);
            recyclerViewPlaylist.addItemDecoration(playlistItemDecoration);
        }
        recyclerViewPlaylist.setAdapter(boxTvAdapter);
    }

    /**
     * Tablets get a horizontal list and phones the default vertical one. A new manager is created
     * on each call.
     */
    private RecyclerView.LayoutManager getLayoutManager() {
        if(Device.isTablet(activity)) {
            return new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        } else {
            return new LinearLayoutManager(activity);
        }
    }
}
