/*
 * Shows the body of one breaking news item, loaded from the server either by the item's id or by a
 * related-news URL. onCreateView sets up the views and toolbar, locks the drawer and queues a
 * tagged Volley request. A BreakingNewsBodyResponse built for this fragment delivers the result
 * through setBreakingNewBodyInfoView or handleServerError. Two flags track the request: pending is
 * set when a request is queued and cleared when a result arrives, and onStop turns a still-pending
 * request into a cancelled one so that onStart sends it again.
 */
package com.bratanex.box.ui.fragments.breakingnews;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.calrobex.R;
import com.bratanex.box.com.ServerRequest;
import com.bratanex.box.com.Url;
import com.bratanex.box.com.responses.breakingnews.BreakingNewsBodyResponse;
import com.bratanex.box.firebase.AnalyticsFirebase;
import com.bratanex.box.objects.breakingnews.BreakingNews;
import com.bratanex.box.ui.activities.ActivityMain;
import com.bratanex.box.ui.activities.SplashActivity;
import com.bratanex.box.utils.ViewUtils;
import com.bratanex.box.views.BratanexToolbar;

public class FragmentBreakingNewsBody extends Fragment
{
    private Activity activity;
    private View fragmentView;
    private BratanexToolbar bratanexToolbar;

    private ProgressBar loading;
    private RelativeLayout serverErrorScreen;
    private LinearLayout breakingNewInfoContainer;
    /**
     * Kept so onStop can also stop the response's handling task, not only the queued network
     * request.
     */
    private BreakingNewsBodyResponse breakingNewsBodyInfoResponse;
    private boolean breakingNewsBodyRequestPending;
    private boolean breakingNewsBodyRequestCancelled;

    /**
     * Set from outside before the view is created; when both fields are set, breakingNews wins
     * over relatedBreakingNewUrl.
     */
    public BreakingNews breakingNews;
    public String relatedBreakingNewUrl;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        activity = getActivity();
        bratanexToolbar = getBratanexToolbar();

        // Clears the same shared splash flag that the list fragment may have set for an "ANP"
        // banner.
        SplashActivity.RUN_ANP = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        fragmentView = getFragmentView(inflater, container);

        initViews();
        setBratanexToolbar();
        setServerErrorScreen();
        // Locks the drawer while the body is shown; FragmentBreakingNews unlocks it again in its
        // onResume.
        lockDrawerLayout();
        showLoadingContent();
        getBreakingNewsBodyInformationFromServer();

        return fragmentView;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Only a request cut off by onStop is sent again, so content that already arrived is not
        // loaded twice.
        if (breakingNewsBodyRequestCancelled)
        {
            breakingNewsBodyRequestCancelled = false;
            showLoadingContent();
            getBreakingNewsBodyInformationFromServer();
        }
    }

    @Override
    public void onStop()
    {
        // Pending is read before cancelling, so a request that already delivered its result leaves
        // cancelled false.
        breakingNewsBodyRequestCancelled = breakingNewsBodyRequestPending;
        cancelBreakingNewsBodyServerRequest();
        cancelBreakingNewsBodyResponseTask();
        super.onStop();
    }

    public void setBreakingNewBodyInfoView(LinearLayout mainInfo, LinearLayout twitterFeed, LinearLayout paragraphs, LinearLayout relatedNews, LinearLayout circuit)
    {
        // Clearing pending stops a later onStop from marking this finished request for resending.
        breakingNewsBodyRequestPending = false;
        setViews(mainInfo, twitterFeed, paragraphs, relatedNews, circuit);
    }

    public void handleServerError()
    {
        // Pending is cleared here as well, so after an error onStart does not retry on its own;
        // only the retry button does.
        breakingNewsBodyRequestPending = false;
        showLoadingProgressBar(false);
        showBreakingNewInformation(false);
        showServerErrorScreen(true);
    }

    public void setShareInfo(String shareUrl, String title, Bitmap picture)
    {
    }

    private View getFragmentView(LayoutInflater inflater, ViewGroup container)
    {
        return inflater.inflate(R.layout.fragment_breaking_news_body, container, false);
    }

    private void initViews()
    {
        loading = (ProgressBar) fragmentView.findViewById(R.id.progress_bar_loading);
        breakingNewInfoContainer = (LinearLayout) fragmentView.findViewById(R.id.breaking_news_body_container);
        serverErrorScreen = (RelativeLayout) fragmentView.findViewById(R.id.server_error_screen);
    }

    private void showLoadingProgressBar(boolean show)
    {
        loading.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void setServerErrorScreen()
    {
        TextView errorServerResponse = (TextView) serverErrorScreen.findViewById(R.id.error_server_description);
        TextView goAhead = (TextView) serverErrorScreen.findViewById(R.id.error_server_retry);

        ViewUtils.setCustomTypefaceTextView(activity, errorServerResponse, activity.getString(R.string.error_server_response), 1);
        ViewUtils.setCustomTypefaceTextView(activity, goAhead, activity.getString(R.string.go_ahead), 1);

        goAhead.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showLoadingContent();
                getBreakingNewsBodyInformationFromServer();
            }
        });
    }

    private void getBreakingNewsBodyInformationFromServer()
    {
        // With neither field set, no request is queued and the loading view stays visible.
        if (breakingNews != null)
        {
            makeServerRequest(Url.getUrlBreakingNewsInfoUrl(activity, breakingNews.getId()));
            // The read event is logged on each request by id, including retries and resends from
            // onStart.
            AnalyticsFirebase.sendEventWithProperToFirebase(activity.getApplicationContext(), "READ_NEW", "idNew", String.valueOf(breakingNews.getId()));
        }
        else if (!TextUtils.isEmpty(relatedBreakingNewUrl))
        {
            makeServerRequest(Url.getUrlBreakingNewsRelatedNews(activity, relatedBreakingNewUrl));
        }
    }

    private void makeServerRequest(String url)
    {
        ServerRequest serverRequest = ServerRequest.getInstance(activity);
        breakingNewsBodyRequestPending = true;
        breakingNewsBodyRequestCancelled = false;
        breakingNewsBodyInfoResponse = new BreakingNewsBodyResponse(this);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, breakingNewsBodyInfoResponse, breakingNewsBodyInfoResponse);
        jsonObjectRequest.setShouldCache(false);
        // The tag lets cancelBreakingNewsBodyServerRequest drop this request with cancelAll.
        jsonObjectRequest.setTag(ServerRequest.REQUEST_BREAKING_NEWS_BODY);
        serverRequest.addToRequestQueue(jsonObjectRequest);
    }

    private void lockDrawerLayout()
    {
        if (activity != null && activity instanceof ActivityMain)
        {
            DrawerLayout drawerLayout = ((ActivityMain) activity).getDrawerLayout();
            // Only an unlocked drawer is changed; LOCKED_CLOSED applies to all edges, although
            // only the start edge is checked.
            if (drawerLayout != null && drawerLayout.getDrawerLockMode(GravityCompat.START) == DrawerLayout.LOCK_MODE_UNLOCKED)
            {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        }
    }

    private void setBratanexToolbar()
    {
        if (bratanexToolbar != null)
        {
            // Empty title and a back arrow, instead of the list screen's title and menu icon.
            bratanexToolbar.setTitle("");
            bratanexToolbar.setHomeButton(R.mipmap.ic_arrow_back_white);
        }
    }

    private void setBratanexToolbarShareIcons(String url, String body, Bitmap bitmap)
    {
    }

    private BratanexToolbar getBratanexToolbar()
    {
        if (activity != null && activity instanceof ActivityMain)
        {
            return ((ActivityMain) activity).getBratanexToolbar();
        }
        return null;
    }

    private void setViews(LinearLayout mainInfo, LinearLayout twitterFeed, LinearLayout paragraphs, LinearLayout relatedNews, LinearLayout circuit)
    {
        // Sections are appended to the container in this order, and null sections are skipped.
        addMainInfoViews(mainInfo);
        addTwitterViews(twitterFeed);
        addParagraphViews(paragraphs);
        addRelatedNewsIfExist(relatedNews);
        addCircuitIfExist(circuit);
        showBreakingNewContent(true);
    }

    private void addMainInfoViews(LinearLayout mainInfo)
    {
        if (mainInfo != null)
        {
            breakingNewInfoContainer.addView(mainInfo);
        }
    }

    private void addTwitterViews(LinearLayout twitterFeed)
    {
        if (twitterFeed != null)
        {
            breakingNewInfoContainer.addView(twitterFeed);
        }
    }

    private void addParagraphViews(LinearLayout paragraphs)
    {
        if (paragraphs != null)
        {
            breakingNewInfoContainer.addView(paragraphs);
        }
    }

    private void addRelatedNewsIfExist(LinearLayout relatedNews)
    {
        if (relatedNews != null)
        {
            breakingNewInfoContainer.addView(relatedNews);
        }
    }

    private void addCircuitIfExist(LinearLayout circuit)
    {
        if (circuit != null)
        {
            breakingNewInfoContainer.addView(circuit);
        }
    }

    private void showLoadingContent()
    {
        showLoadingProgressBar(true);
        showServerErrorScreen(false);
        showBreakingNewInformation(false);
    }

    private void showBreakingNewContent(boolean show)
    {
        // Only ever called with true here, which hides the loading and error views and shows the
        // content.
        showLoadingProgressBar(!show);
        showServerErrorScreen(!show);
        showBreakingNewInformation(show);
    }

    private void showBreakingNewInformation(boolean show)
    {
        breakingNewInfoContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showServerErrorScreen(boolean show)
    {
        serverErrorScreen.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void cancelBreakingNewsBodyServerRequest()
    {
        RequestQueue requestQueue = ServerRequest.getInstance(activity).getRequestQueue();
        // cancelAll by tag cancels every request carrying this tag on the shared queue, not only
        // the one this fragment queued.
        requestQueue.cancelAll(ServerRequest.REQUEST_BREAKING_NEWS_BODY);
    }

    private void cancelBreakingNewsBodyResponseTask()
    {
        if (breakingNewsBodyInfoResponse != null)
        {
            breakingNewsBodyInfoResponse.cancelResponseHandleTask();
        }
    }
}
