/*
 * Shows the detail of one news item, fetched from the server each time its view is created.
 * getYoungRidersNewsBodyInformationFromServer picks the source: the item id when youngRidersNews
 * is set, otherwise relatedYoungRidersNewUrl; with neither, no request is sent and the spinner
 * stays. The response object built in makeServerRequest gets this fragment, and the public methods
 * take the finished layouts, the share data or a failure. While this screen is shown, the toolbar
 * has a back arrow and the drawer is locked closed. onStop cancels the tagged request and the
 * response task and notes whether loading was under way, so onStart can send the request again.
 */
package com.bratanex.box.ui.fragments.youngriders;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.calrobex.R;
import com.bratanex.box.com.ServerRequest;
import com.bratanex.box.com.Url;
import com.bratanex.box.com.responses.youngriders.YoungRidersNewsBodyResponse;
import com.bratanex.box.firebase.AnalyticsFirebase;
import com.bratanex.box.objects.youngriders.YoungRidersNews;
import com.bratanex.box.ui.activities.ActivityMain;
import com.bratanex.box.utils.Fonts;
import com.bratanex.box.utils.ViewUtils;
import com.bratanex.box.views.BratanexToolbar;

/**
 * This Fragment logic represents the visualization of a current YoungRidersNews details
 */
public class FragmentYoungRidersNewsBody extends Fragment {

    //Views
    private View fragmentView;
    private LinearLayout youngRidersNewInfoContainer;
    private ProgressBar loading;
    private RelativeLayout serverErrorScreen;
    //Logic
    private Activity activity;
    private BratanexToolbar bratanexToolbar;

    //Object
    public YoungRidersNews youngRidersNews;
    /**
     * Used only when youngRidersNews is null; it is passed to Url to build the related-news
     * address.
     */
    public String relatedYoungRidersNewUrl;
    /**
     * Replaced on each request, so onStop cancels the handling task of the latest request only.
     */
    private YoungRidersNewsBodyResponse youngRidersNewsBodyInfoResponse;
    /**
     * True only when onStop found the spinner visible. For example, leaving while loading sets it
     * true and cancels the request; on return, onStart clears it, shows loading and resends.
     * Leaving after the content appeared finds the spinner GONE, so nothing is fetched again.
     */
    private boolean reloadOnStart;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // Null unless the host is ActivityMain; the toolbar and share steps then do nothing.
        bratanexToolbar = getBratanexToolbar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = getFragmentView(inflater, container);
        initViews();
        // The toolbar is set only here, not on resume, so it keeps an empty title and back arrow
        // for the life of this view.
        setBratanexToolbar();
        setServerErrorScreen();
        lockDrawerLayout();
        showLoadingContent();
        getYoungRidersNewsBodyInformationFromServer();
        return fragmentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // When the view is rebuilt after a stop, the request from onCreateView has already cleared
        // this flag in makeServerRequest, so onStart does not send a second one.
        if (reloadOnStart) {
            reloadOnStart = false;
            showLoadingContent();
            getYoungRidersNewsBodyInformationFromServer();
        }
    }

    /**
     * Both the queued Volley request and the response object's handling task are cancelled, so
     * neither keeps working on this fragment after it stops. A load cut short here is sent again
     * in onStart.
     */
    @Override
    public void onStop() {
        // A null spinner means no view was created, which counts as no load in progress.
        reloadOnStart = loading != null && loading.getVisibility() == View.VISIBLE;
        cancelYoungRidersNewsBodyServerRequest();
        cancelYoungRidersNewsBodyResponseTask();
        super.onStop();
    }

    /**
     * Each non-null layout is appended, in a fixed order, to the content container without
     * clearing it; a null layout is skipped. Adding a layout that already has a parent makes
     * addView throw IllegalStateException.
     */
    public void setYoungRidersNewBodyInfoView(LinearLayout mainInformationContainerLayout,
                                              LinearLayout twitterViewContainerLayout,
                                              LinearLayout paragraphsContainerLayout,
                                              LinearLayout relatedNewsContainerLayout,
                                              LinearLayout circuitInfoContainerLayout) {
        setViews(mainInformationContainerLayout, twitterViewContainerLayout,
                paragraphsContainerLayout, relatedNewsContainerLayout, circuitInfoContainerLayout);
    }

    /**
     * Takes effect only when the toolbar, activity, youngRidersNews and the view all exist, so a
     * load by related-news address sets no share data.
     */
    public void setShareInfo(String shareUrl, String title, Bitmap picture) {
        setBratanexToolbarShareIcons(shareUrl, title, picture);
    }

    /**
     * Hides loading and content and shows the error screen, whose retry button resends from the
     * same source.
     */
    public void handleServerError() {
        showLoadingProgressBar(false);
        showYoungRidersNewInformation(false);
        showServerErrorScreen(true);
    }

    private View getFragmentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_young_riders_news_body, container, false);
    }

    private void initViews() {
        loading = (ProgressBar) fragmentView.findViewById(R.id.progress_bar_loading);
        youngRidersNewInfoContainer = (LinearLayout) fragmentView.findViewById(R.id.young_riders_news_body_container);
        serverErrorScreen = (RelativeLayout) fragmentView.findViewById(R.id.server_error_screen);
    }

    private void showLoadingProgressBar(boolean showLoading) {
        loading.setVisibility(showLoading ? View.VISIBLE : View.GONE);
    }

    private void setServerErrorScreen() {
        TextView serverErrorDescription = (TextView) serverErrorScreen.findViewById(R.id.error_server_description);
        TextView serverErrorRetry = (TextView) serverErrorScreen.findViewById(R.id.error_server_retry);
        ViewUtils.setCustomTypefaceTextView(activity, serverErrorDescription,
                activity.getString(R.string.error_server_response), Fonts.BRATANEX_REGULAR_TYPE);
        ViewUtils.setCustomTypefaceTextView(activity, serverErrorRetry,
                activity.getString(R.string.go_ahead), Fonts.BRATANEX_REGULAR_TYPE);
        // Retry returns to the loading state and repeats the same source choice as onCreateView.
        serverErrorRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingContent();
                getYoungRidersNewsBodyInformationFromServer();
            }
        });
    }

    private void getYoungRidersNewsBodyInformationFromServer() {
        // The id takes precedence over the related address. Only the id path logs an analytics
        // event, sending the id as a string.
        if (youngRidersNews != null) {
            String url = Url.getUrlYoungRidersNewsInfoUrl(activity, youngRidersNews.getId());
            makeServerRequest(url);
            AnalyticsFirebase.sendEventWithProperToFirebase(activity.getApplicationContext(), "YOUNGRIDERS-NEWS", "idNew", String.valueOf(youngRidersNews.getId()));
        } else if (!TextUtils.isEmpty(relatedYoungRidersNewUrl)) {
            String url = Url.getUrlYoungRidersNewsRelatedNews(activity, relatedYoungRidersNewUrl);
            makeServerRequest(url);
        }
    }

    private void makeServerRequest(String url) {
        ServerRequest serverRequest = ServerRequest.getInstance(activity);
        reloadOnStart = false;
        youngRidersNewsBodyInfoResponse = new YoungRidersNewsBodyResponse(this);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null,
                youngRidersNewsBodyInfoResponse, youngRidersNewsBodyInfoResponse);
        // With no HTTP cache, every load goes to the network. The tag is what onStop cancels by.
        jsonObjectRequest.setShouldCache(false);
        jsonObjectRequest.setTag(ServerRequest.REQUEST_BREAKING_NEWS_BODY);
        serverRequest.addToRequestQueue(jsonObjectRequest);
    }

    private void lockDrawerLayout() {
        if (activity != null && activity instanceof ActivityMain) {
            DrawerLayout drawerLayout = ((ActivityMain) activity).getDrawerLayout();
            // Locks only when the start drawer is unlocked, and LOCKED_CLOSED applies to every
            // drawer. FragmentYoungRiders unlocks it again in its onResume.
            if (drawerLayout != null && drawerLayout.getDrawerLockMode(Gravity.START) == DrawerLayout.LOCK_MODE_UNLOCKED) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        }
    }

    private void setBratanexToolbar() {
        if (bratanexToolbar != null) {
            bratanexToolbar.setTitle("");
            bratanexToolbar.setHomeButton(R.mipmap.ic_arrow_back_white);
        }
    }

    private void setBratanexToolbarShareIcons(String shareUrl, String title, Bitmap picture) {
        // A null getView() means the view is gone, so share data passed after the view is
        // destroyed is ignored.
        if (bratanexToolbar != null && activity != null && youngRidersNews != null && getView() != null) {
            bratanexToolbar.setShareTextAndImage(activity, 0, shareUrl, title, picture, Integer.toString(youngRidersNews.getId()), "YOUNGRIDERNEW");
        }
    }

    private BratanexToolbar getBratanexToolbar() {
        if (activity != null && activity instanceof ActivityMain) {
            return ((ActivityMain) activity).getBratanexToolbar();
        }
        return null;
    }

    /**
     * The order of these calls sets the on-screen order: main info, Twitter, paragraphs, related
     * news, circuit info. The last step hides loading and error and shows the content.
     */
    private void setViews(LinearLayout mainInformationContainerLayout,
                          LinearLayout twitterViewContainerLayout,
                          LinearLayout paragraphsContainerLayout,
                          LinearLayout relatedNewsContainerLayout,
                          LinearLayout circuitInfoContainerLayout) {
        addMainInfoViews(mainInformationContainerLayout);
        addTwitterViews(twitterViewContainerLayout);
        addParagraphViews(paragraphsContainerLayout);
        addRelatedNewsIfExist(relatedNewsContainerLayout);
        addCircuitIfExist(circuitInfoContainerLayout);
        showYoungRidersNewContent(true);
    }

    private void addMainInfoViews(LinearLayout mainInformationContainerLayout) {
        if (mainInformationContainerLayout != null) {
            youngRidersNewInfoContainer.addView(mainInformationContainerLayout);
        }
    }

    private void addTwitterViews(LinearLayout twitterViewContainerLayout) {
        if (twitterViewContainerLayout != null) {
            youngRidersNewInfoContainer.addView(twitterViewContainerLayout);
        }
    }

    private void addParagraphViews(LinearLayout paragraphsContainerLayout) {
        if (paragraphsContainerLayout != null) {
            youngRidersNewInfoContainer.addView(paragraphsContainerLayout);
        }
    }

    private void addRelatedNewsIfExist(LinearLayout relatedNewsContainerLayout) {
        if (relatedNewsContainerLayout != null) {
            youngRidersNewInfoContainer.addView(relatedNewsContainerLayout);
        }
    }

    private void addCircuitIfExist(LinearLayout circuitInfoContainerLayout) {
        if (circuitInfoContainerLayout != null) {
            youngRidersNewInfoContainer.addView(circuitInfoContainerLayout);
        }
    }

    /**
     * Loading state: the spinner is on and the error screen and content are hidden.
     */
    private void showLoadingContent() {
        showLoadingProgressBar(true);
        showServerErrorScreen(false);
        showYoungRidersNewInformation(false);
    }

    /**
     * With true, the spinner and error screen go away and the content shows; setViews calls it
     * this way as its last step.
     */
    private void showYoungRidersNewContent(boolean showContent) {
        showLoadingProgressBar(!showContent);
        showServerErrorScreen(!showContent);
        showYoungRidersNewInformation(showContent);
    }

    private void showYoungRidersNewInformation(boolean show) {
        youngRidersNewInfoContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showServerErrorScreen(boolean show) {
        serverErrorScreen.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void cancelYoungRidersNewsBodyServerRequest() {
        // Cancels every request in this queue that has this tag, not only one made by this
        // fragment.
        ServerRequest.getInstance(activity).getRequestQueue().cancelAll(ServerRequest.REQUEST_BREAKING_NEWS_BODY);
    }

    private void cancelYoungRidersNewsBodyResponseTask() {
        // The field is null until the first request, so there is nothing to cancel when none was
        // sent.
        if (youngRidersNewsBodyInfoResponse != null)
            youngRidersNewsBodyInfoResponse.cancelResponseHandleTask();
    }
}
