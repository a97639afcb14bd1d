package com.bratanex.box.ui.activities;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.calrobex.R;
import com.bratanex.box.utils.File;

/**
 * Activity where the youtube video is played.
 */
public class ActivityYoutubeWebPlayer extends Activity {

    /** Key to retrieve the youtube video id from the intent. */
    public static final String YOUTUBE_VIDEO_ID = "youtube_video_id";

    /** Constants. */
    private static final String HTML_TEMPLATE_PATH = "templates/YoutubeIframe.html";
    /**
     * Replaced with String.replace, which is literal, so the dollar signs need no escaping.
     */
    private static final String VIDEO_ID_REGEX = "$$VIDEO_ID$$";
    /**
     * Passed to loadData together with the MIME type.
     */
    private static final String HTML_TEMPLATE_ENCODING = "UTF-8";
    private static final String HTML_TEMPLATE_TYPE = "text/html";

    /** Views. */
    private WebView youtubeWebPlayer;
    private ProgressBar loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_youtube_web_player);
        setScreenOrientation();
        initViews();
        setYoutubeWebPlayer();
    }

    /**
     * Set the screen orientation of this activity.
     *
     * This method forcing this screen to change the orientation into landscape always.
     */
    private void setScreenOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }


    /**
     * Get the references of the views.
     */
    private void initViews() {
        youtubeWebPlayer = (WebView) findViewById(R.id.youtube_web_player);
        loading = (ProgressBar) findViewById(R.id.progress_bar_loading);
    }

    /**
     * Show or hide the loading view depending on visible boolean.
     *
     * @param visible to show or hide the loading view.
     */
    private void showLoadingView(boolean visible) {
        if (loading != null) {
            loading.setVisibility((visible) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Show or hide the youtube web player depending on visible boolean.
     *
     * @param visible to show or hide the youtube web player.
     */
    private void showYoutubeWebPlayer(boolean visible) {
        if (youtubeWebPlayer != null) {
            youtubeWebPlayer.setVisibility((visible) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Set the youtube web player info.
     */
    private void setYoutubeWebPlayer() {

        String videoId = getIntent().getStringExtra(YOUTUBE_VIDEO_ID);
        // A missing or empty id closes the screen with an error toast.
        if (!TextUtils.isEmpty(videoId)) {

            String youtubePlayerHtmlTemplate = getYoutubePlayerHtmlTemplate(videoId);
            // A missing or empty template asset also closes the screen.
            if (!TextUtils.isEmpty(youtubePlayerHtmlTemplate)) {

                youtubeWebPlayer.setBackgroundColor(Color.TRANSPARENT);
                youtubeWebPlayer.getSettings().setJavaScriptEnabled(true);
                youtubeWebPlayer.loadData(youtubePlayerHtmlTemplate, HTML_TEMPLATE_TYPE,
                        HTML_TEMPLATE_ENCODING);

                youtubeWebPlayer.setWebViewClient(new WebViewClient() {

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        // The player stays hidden behind the progress bar until the page has
                        // finished loading.
                        showYoutubeWebPlayer(false);
                        showLoadingView(true);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        showLoadingView(false);
                        showYoutubeWebPlayer(true);
                        // Full screen is applied only after the page finishes, and again on every
                        // later finish.
                        enableFullScreen();
                    }
                });

                // Skips the error close below. It is reached only when both the id and the
                // template are present.
                return;
            }
        }

        closeYoutubePlayerCausedByError();
    }

    /**
     * Using the video id replace it in the html template so the youtube web player can use it.
     *
     * @param videoId of the video which is going to be played.
     *
     * @return the html template.
     */
    private String getYoutubePlayerHtmlTemplate(String videoId) {

        String javaScriptContent = File.getFileFromAssets(this, HTML_TEMPLATE_PATH);

        if (!TextUtils.isEmpty(javaScriptContent)) {
            // The id is HTML-escaped before insertion, so an "&" becomes "&amp;". Every occurrence
            // of the token is replaced.
            return javaScriptContent.replace(VIDEO_ID_REGEX, TextUtils.htmlEncode(videoId));
        }

        // The empty string tells the caller the template could not be read.
        return "";
    }

    /**
     * Close the youtube video player because of an error.
     */
    private void closeYoutubePlayerCausedByError() {
        Toast.makeText(this, R.string.error_youtube_web_player, Toast.LENGTH_SHORT).show();
        // The toast is still shown after finish closes the activity.
        finish();
    }

    /**
     * Enable the full screen capabilities for the web player.
     */
    private void enableFullScreen() {

        Window window = getWindow();
        // Hides the status bar while the video page is shown.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
