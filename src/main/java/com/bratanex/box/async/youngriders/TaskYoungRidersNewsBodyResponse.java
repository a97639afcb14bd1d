/*
 * Builds the views for a young-riders news article from a JSON response. The background step
 * parses the article and inflates five detached LinearLayout containers: header, tweet, body
 * paragraphs, related news and circuits. onPostExecute then hands those containers to the
 * fragment. After that, the header picture is requested again through the Volley ImageLoader so
 * the decoded bitmap can go into the fragment's share info, together with the share URL and title.
 * Every preload method reads the parsed article from a shared field. A container can still be null
 * when handed over: the tweet container when there is no tweet text, and the related-news or
 * circuits container when its list is null or empty.
 */
package com.bratanex.box.async.youngriders;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.calrobex.R;
import com.bratanex.box.com.ServerRequest;
import com.bratanex.box.com.Url;
import com.bratanex.box.listeners.onclick.YoungNewsBodyTwitterOnClickListener;
import com.bratanex.box.listeners.onclick.YoungRidersNewsOnClickListener;
import com.bratanex.box.objects.youngriders.YoungRidersNewsBodyInfo;
import com.bratanex.box.objects.youngriders.YoungRidersNewsBodyInfoCircuit;
import com.bratanex.box.objects.youngriders.YoungRidersNewsBodyInfoParagraph;
import com.bratanex.box.objects.youngriders.YoungRidersNewsBodyInfoRelatedNews;
import com.bratanex.box.parsers.json.youngriders.YoungRidersNewsBodyInfoParser;
import com.bratanex.box.ui.fragments.youngriders.FragmentYoungRidersNewsBody;
import com.bratanex.box.utils.Cleaner;
import com.bratanex.box.utils.Fonts;
import com.bratanex.box.utils.Margin;
import com.bratanex.box.utils.Text;
import com.bratanex.box.utils.ViewUtils;
import com.bratanex.box.views.YoungRidersNewsBodyParagraph;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskYoungRidersNewsBodyResponse extends AsyncTask<String, Integer, Boolean> {

    /**
     * activity and imageLoader are set in onPreExecute, on the UI thread, before doInBackground
     * and getImage use them.
     */
    private Activity activity;
    private FragmentYoungRidersNewsBody fragmentYoungRidersNewsBody;
    private JSONObject response;
    private ImageLoader imageLoader;

    private YoungRidersNewsBodyInfo youngRidersNewsBodyInfo;

    /**
     * Each container is inflated with no parent and filled before onPostExecute passes it on.
     * relatedYoungRidersNewsContainer and circuitsContainer stay null when their lists are null or
     * empty. twitterContainer is set back to null when there is no tweet text.
     */
    private LinearLayout mainInfoContainer;
    private LinearLayout twitterContainer;
    private LinearLayout paragraphContainer;
    private LinearLayout relatedYoungRidersNewsContainer;
    private LinearLayout circuitsContainer;

    public TaskYoungRidersNewsBodyResponse(FragmentYoungRidersNewsBody fragmentYoungRidersNewsBody, JSONObject response) {

        this.fragmentYoungRidersNewsBody = fragmentYoungRidersNewsBody;
        this.response = response;
    }

    /**
     * Reads the activity when execute is called and takes the image loader from the ServerRequest
     * instance. getImage uses that loader after the views are handed over.
     */
    @Override
    protected void onPreExecute() {

        activity = fragmentYoungRidersNewsBody.getActivity();
        ServerRequest serverRequest = ServerRequest.getInstance(activity);
        imageLoader = serverRequest.getImageLoader();
    }


    /**
     * Every preload reads youngRidersNewsBodyInfo, so they run only after a successful parse. On
     * failure no container is built and false goes to onPostExecute.
     */
    @Override
    protected Boolean doInBackground(String... voids) {

        youngRidersNewsBodyInfo = getYoungRidersNewBodyInfo(response);
        if (youngRidersNewsBodyInfo != null) {

            preloadMainInfoView();
            preloadTwitterModule();
            preloadParagraphViews();
            preloadRelatedYoungRidersNews();
            preloadCircuits();
        }

        return youngRidersNewsBodyInfo != null;
    }

    /**
     * On success the containers go to the fragment first, and the share-image request starts only
     * after that. On failure the fragment's server-error handler is called.
     */
    @Override
    protected void onPostExecute(Boolean success) {

        if (success) {
            setYoungRidersNewBodyInfoView();
            getImage();
        } else {

            handleError();
        }
    }

    /**
     * Returns null unless the response is valid and parses. That null is the only failure signal
     * doInBackground checks.
     */
    private YoungRidersNewsBodyInfo getYoungRidersNewBodyInfo(JSONObject response) {

        YoungRidersNewsBodyInfoParser youngRidersNewsBodyInfoParser = new YoungRidersNewsBodyInfoParser(response);
        boolean isValid = youngRidersNewsBodyInfoParser.isValidResponse();
        boolean success = false;
        if (isValid) {

            success = youngRidersNewsBodyInfoParser.parseResponse();
        }

        return (success)
                ? youngRidersNewsBodyInfoParser.getYoungRidersNewsBodyInfo()
                : null;
    }


    private void setYoungRidersNewBodyInfoView() {

        fragmentYoungRidersNewsBody.setYoungRidersNewBodyInfoView(
                mainInfoContainer, twitterContainer, paragraphContainer,
                relatedYoungRidersNewsContainer, circuitsContainer);
    }

    private void handleError() {

        if (fragmentYoungRidersNewsBody != null) {

            fragmentYoungRidersNewsBody.handleServerError();
        }
    }

    /**
     * mainInfoContainer must be inflated before the five sub-steps, because each of them looks up
     * its view inside it.
     */
    private void preloadMainInfoView() {

        int layoutId = R.layout.breaking_news_body_main_info_container;
        mainInfoContainer = (LinearLayout) getInflateView(layoutId);

        preloadMainPicture();
        preloadMainTitle();
        preloadMainCategory();
        preloadMainDate();
        preloadMainIntroduction();
    }

    /**
     * Called from the image listener only with a non-null bitmap. The share URL and title come
     * from the parsed article.
     */
    private void setImageShare(Bitmap picture) {

        String shareUrl = youngRidersNewsBodyInfo.getShareUrl();
        String title = youngRidersNewsBodyInfo.getTitle();
        fragmentYoungRidersNewsBody.setShareInfo(shareUrl, title, picture);
    }

    /**
     * The error image is set before the URL, so a failed download also falls back to
     * default_image_tablet. An empty picture URL sets that image directly and starts no load. A
     * non-empty path goes through Url.getYoungRidersNewsPictureUrl before loading.
     */
    private void preloadMainPicture() {

        String pictureUrl = youngRidersNewsBodyInfo.getPictureUrl();
        NetworkImageView networkImageViewPicture
                = (NetworkImageView) mainInfoContainer.findViewById(R.id.breaking_new_body_main_picture);
        networkImageViewPicture.setErrorImageResId(R.drawable.default_image_tablet);

        if (!TextUtils.isEmpty(pictureUrl)) {
            String pictureUrlWithPrefix = Url.getYoungRidersNewsPictureUrl(pictureUrl);
            ServerRequest serverRequest = ServerRequest.getInstance(activity);
            ImageLoader imageLoader = serverRequest.getImageLoader();
            networkImageViewPicture.setImageUrl(pictureUrlWithPrefix, imageLoader);
        } else {

            networkImageViewPicture.setImageResource(R.drawable.default_image_tablet);
        }
    }

    /**
     * Makes a second request for the header picture, only to get a Bitmap for sharing. Volley may
     * call onResponse with a null bitmap while the image is still loading. Nothing is done in that
     * case, and a later call carrying the bitmap sets the share info. onErrorResponse does
     * nothing, so the share info stays unset.
     */
    private void getImage() {

        String pictureUrl = youngRidersNewsBodyInfo.getPictureUrl();
        if (!TextUtils.isEmpty(pictureUrl)) {

            String pictureUrlWithPrefix = Url.getYoungRidersNewsPictureUrl(pictureUrl);
            imageLoader.get(pictureUrlWithPrefix, new ImageLoader.ImageListener() {

                @Override
                public void onResponse(ImageLoader.ImageContainer imageContainer, boolean isImmediate) {

                    Bitmap picture = imageContainer.getBitmap();
                    if (picture != null) {
                        setImageShare(picture);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            });
        }
    }

    /**
     * Title, category, date and introduction each leave their TextView as inflated when the value
     * is null or empty.
     */
    private void preloadMainTitle() {

        String title = youngRidersNewsBodyInfo.getTitle();
        if (!TextUtils.isEmpty(title)) {
            TextView mainTitleTextView
                    = (TextView) mainInfoContainer.findViewById(R.id.breaking_new_body_main_title);
            ViewUtils.setCustomTypefaceTextView(activity, mainTitleTextView, title, 1);
        }
    }

    private void preloadMainCategory() {

        String category = youngRidersNewsBodyInfo.getCategory();
        if (!TextUtils.isEmpty(category)) {
            TextView mainCategoryTextView
                    = (TextView) mainInfoContainer.findViewById(R.id.breaking_new_body_category);
            ViewUtils.setCustomTypefaceTextView(activity, mainCategoryTextView, category, 2);
        }
    }

    private void preloadMainDate() {

        String date = youngRidersNewsBodyInfo.getDate();
        if (!TextUtils.isEmpty(date)) {
            TextView mainDateTextView
                    = (TextView) mainInfoContainer.findViewById(R.id.breaking_new_body_date);
            ViewUtils.setCustomTypefaceTextView(activity, mainDateTextView, date, 2);
        }

    }

    /**
     * The introduction is run through Cleaner.clearHtmlParagraphs first, so the cleaned string is
     * shown, not the raw field.
     */
    private void preloadMainIntroduction() {

        String introduction = youngRidersNewsBodyInfo.getIntro();
        if (!TextUtils.isEmpty(introduction)) {
            TextView mainIntroductionTextView
                    = (TextView) mainInfoContainer.findViewById(R.id.breaking_new_body_introduction);
            introduction = Cleaner.clearHtmlParagraphs(introduction);
            ViewUtils.setCustomTypefaceTextView(activity, mainIntroductionTextView, introduction, 2);
        }
    }

    /**
     * The tweet is stripped of HTML and then of line terminators. If the result is empty or the
     * literal string "null", the inflated container is dropped by setting the field to null, and
     * the fragment receives no tweet block.
     */
    private void preloadTwitterModule() {

        int layoutId = R.layout.breaking_news_body_twitter_container;
        twitterContainer = (LinearLayout) getInflateView(layoutId);
        final String tweet = youngRidersNewsBodyInfo.getTweet();
        String twitterText
                = Cleaner.cleanLineTerminators(Text.cleanHtml(tweet));
        if (TextUtils.isEmpty(twitterText) || "null".equals(twitterText)) {
            twitterContainer = null;
        } else {
            TextView tweetTextView
                    = (TextView) twitterContainer.findViewById(R.id.breaking_new_body_tweet);

            TextView twitterBrandTextView
                    = (TextView) twitterContainer.findViewById(R.id.breaking_new_body_twitter_brand_text);

            // The article id is read directly from the raw response. If that lookup throws, the
            // stack trace is printed and the click listener is built with a null id.
            String newId = null;
            try {
                newId = response.getJSONObject("noticia").getString("id-noticia");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            twitterBrandTextView.setOnClickListener(
                    new YoungNewsBodyTwitterOnClickListener(
                            fragmentYoungRidersNewsBody, twitterText, newId, activity));

            ViewUtils.setCustomTypefaceTextView(activity, tweetTextView, twitterText, 2);
            Fonts.setFontType(activity, twitterBrandTextView, 2);
        }
    }

    /**
     * paragraphContainer is inflated even when there are no paragraphs, unlike the related-news
     * and circuits containers. Each paragraph adds its title, then its text views, then its
     * picture, in list order.
     */
    private void preloadParagraphViews() {

        int layoutId = R.layout.breaking_news_body_paragraph_container;
        paragraphContainer = (LinearLayout) getInflateView(layoutId);
        List<YoungRidersNewsBodyInfoParagraph> bodyInfoParagraphList
                = youngRidersNewsBodyInfo.getYoungRidersNewsBodyInfoParagraphList();
        if (bodyInfoParagraphList != null && !bodyInfoParagraphList.isEmpty()) {
            for (YoungRidersNewsBodyInfoParagraph bodyInfoParagraph : bodyInfoParagraphList) {
                String title = bodyInfoParagraph.getTitle();
                preloadParagraphTitleView(title);
                String text = bodyInfoParagraph.getText();
                preloadParagraphTextView(text);
                String pictureUrl = bodyInfoParagraph.getPictureUrl();
                preloadParagraphImage(pictureUrl);
            }
        }
    }

    /**
     * Skips titles that are null, empty or the literal string "null".
     */
    private void preloadParagraphTitleView(String title) {

        if (!TextUtils.isEmpty(title) && !"null".equals(title)) {
            int layoutId = R.layout.breaking_news_body_paragraph_title_view;
            TextView paragraphTitle = (TextView) getInflateView(layoutId);
            ViewUtils.setCustomTypefaceTextView(activity, paragraphTitle, title, 3);
            paragraphContainer.addView(paragraphTitle);
        }
    }

    /**
     * YoungRidersNewsBodyParagraph turns the HTML into a list of styled SpannableStrings, and each
     * string becomes its own TextView. Only the last one gets the bottom margin. For example,
     * three strings give indexes 0, 1 and 2, and only index 2 is passed to Margin.setBottomMargin.
     */
    private void preloadParagraphTextView(String html) {

        if (!TextUtils.isEmpty(html)) {
            YoungRidersNewsBodyParagraph bodyParagraph = new YoungRidersNewsBodyParagraph(activity, html);
            bodyParagraph.parseParagraphHtml();
            List<SpannableString> paragraphTextViewList = bodyParagraph.getStyledParagraphs();
            int paragraphsLength = paragraphTextViewList.size();
            for (int index = 0; index < paragraphsLength; index++) {

                int layoutId = R.layout.breaking_news_body_paragraph_text_view;
                TextView paragraphTextView = (TextView) getInflateView(layoutId);
                paragraphTextView.setText(paragraphTextViewList.get(index));
                if (index == paragraphsLength - 1) {

                    Margin.setBottomMargin(paragraphTextView, 16);
                }
                paragraphContainer.addView(paragraphTextView);
            }
        }
    }

    /**
     * A picture whose URL is empty or the literal string "null" adds nothing. Otherwise an image
     * view is appended after the paragraph's text views.
     */
    private void preloadParagraphImage(String pictureUrl) {

        if (!TextUtils.isEmpty(pictureUrl) && !"null".equals(pictureUrl)) {
            int layoutId = R.layout.breaking_news_body_paragraph_image_view;
            View imageParagraphView = getInflateView(layoutId);
            NetworkImageView drawingView = (NetworkImageView) imageParagraphView.findViewById(R.id.breaking_news_body_paragraph_picture);
            String urlWithUrlPrefix = Url.getYoungRidersNewsPictureUrl(pictureUrl);
            ServerRequest serverRequest = ServerRequest.getInstance(activity);
            ImageLoader imageLoader = serverRequest.getImageLoader();
            drawingView.setImageUrl(urlWithUrlPrefix, imageLoader);
            paragraphContainer.addView(imageParagraphView);
        }
    }

    /**
     * The container, its header and one row per item are built only for a non-empty list. The
     * header is the string resource upper-cased with the default locale. Each row gets a
     * YoungRidersNewsOnClickListener holding that item's URL.
     */
    private void preloadRelatedYoungRidersNews() {

        List<YoungRidersNewsBodyInfoRelatedNews> bodyInfoRelatedNewsList
                = youngRidersNewsBodyInfo.getYoungRidersNewsBodyInfoRelatedNewsList();
        if (bodyInfoRelatedNewsList != null && !bodyInfoRelatedNewsList.isEmpty()) {

            int containerLayoutId = R.layout.breaking_news_body_related_news_container;
            relatedYoungRidersNewsContainer = (LinearLayout) getInflateView(containerLayoutId);

            int titleLayoutId = R.layout.breaking_news_body_extras_title_view;
            View relatedYoungRidersNewsTitleView = getInflateView(titleLayoutId);
            TextView relatedYoungRidersNewsTitle = (TextView) relatedYoungRidersNewsTitleView.findViewById(R.id.breaking_news_body_extras_title);
            String title = activity.getString(R.string.breaking_news_body_related_news_title).toUpperCase();
            ViewUtils.setCustomTypefaceTextView(activity, relatedYoungRidersNewsTitle, title, 1);
            relatedYoungRidersNewsContainer.addView(relatedYoungRidersNewsTitleView);

            for (YoungRidersNewsBodyInfoRelatedNews relatedNews : bodyInfoRelatedNewsList) {

                int layoutId = R.layout.breaking_news_body_related_news_view;
                View relatedYoungRidersNewsView = getInflateView(layoutId);

                final String url = relatedNews.getUrl();
                relatedYoungRidersNewsView.setOnClickListener(
                        new YoungRidersNewsOnClickListener(activity, url)
                );

                final String text = relatedNews.getTitle();
                TextView relatedNewsTextView = (TextView) relatedYoungRidersNewsView.findViewById(R.id.breaking_news_body_related_new_text);
                ViewUtils.setCustomTypefaceTextView(activity, relatedNewsTextView, text, 2);
                relatedYoungRidersNewsContainer.addView(relatedYoungRidersNewsView);
            }
        }
    }

    /**
     * Built the same way as the related-news block: an upper-cased header followed by one text row
     * per circuit name. No container is created when the list is null or empty.
     */
    private void preloadCircuits() {

        List<YoungRidersNewsBodyInfoCircuit> bodyInfoCircuitList
                = youngRidersNewsBodyInfo.getYoungRidersNewsBodyInfoCircuitList();
        if (bodyInfoCircuitList != null && !bodyInfoCircuitList.isEmpty()) {

            int containerLayoutId = R.layout.breaking_news_body_circuits_container;
            circuitsContainer = (LinearLayout) getInflateView(containerLayoutId);

            int titleLayoutId = R.layout.breaking_news_body_extras_title_view;
            View circuitsTitleView = getInflateView(titleLayoutId);
            TextView circuitsTitle = (TextView) circuitsTitleView.findViewById(R.id.breaking_news_body_extras_title);
            String title = activity.getString(R.string.breaking_news_body_circuit_title).toUpperCase();
            ViewUtils.setCustomTypefaceTextView(activity, circuitsTitle, title, 1);
            circuitsContainer.addView(circuitsTitleView);

            for (YoungRidersNewsBodyInfoCircuit infoCircuit : bodyInfoCircuitList) {

                int layoutId = R.layout.breaking_news_body_circuit_view;
                View circuit = getInflateView(layoutId);
                TextView view = (TextView) circuit.findViewById(R.id.breaking_news_body_circuit_text);
                String name = infoCircuit.getCircuitName();
                ViewUtils.setCustomTypefaceTextView(activity, view, name, 2);
                circuitsContainer.addView(circuit);
            }
        }
    }

    /**
     * Inflates with a null root, so the returned view has no parent. Callers add it to a
     * container, or the fragment receives it as one of the five containers.
     */
    private View getInflateView(int layoutId) {

        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        return layoutInflater.inflate(layoutId, null);
    }
}
