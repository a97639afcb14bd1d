/*
 * Parses a breaking-news body JSON response and builds the article's view sections off the UI
 * thread, then passes them to FragmentBreakingNewsBody on the UI thread. onPreExecute captures the
 * activity and image loader, which every later inflation and image request relies on.
 * doInBackground parses the response and, only if that succeeds, fills five container fields in a
 * fixed order. onPostExecute either hands all five containers to the fragment and then starts a
 * bitmap fetch for the share data, or reports a server error. A container that is still null at
 * that point means its section has nothing to show: the tweet is blank, the related-news list is
 * empty, or no circuit survived filtering.
 */
package com.bratanex.box.async.breakingnews;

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
import com.bratanex.box.listeners.onclick.BreakingNewsBodyImageOnClickListener;
import com.bratanex.box.listeners.onclick.BreakingNewsBodyRelatedCircuitOnClickListener;
import com.bratanex.box.listeners.onclick.BreakingNewsBodyTwitterOnClickListener;
import com.bratanex.box.listeners.onclick.BreakingNewsOnClickListener;
import com.bratanex.box.objects.breakingnews.BreakingNewsBodyInfo;
import com.bratanex.box.objects.breakingnews.BreakingNewsBodyInfoCircuit;
import com.bratanex.box.objects.breakingnews.BreakingNewsBodyInfoParagraph;
import com.bratanex.box.objects.breakingnews.BreakingNewsBodyInfoRelatedNews;
import com.bratanex.box.parsers.json.breakingnews.BreakingNewsBodyInfoParser;
import com.bratanex.box.ui.fragments.breakingnews.FragmentBreakingNewsBody;
import com.bratanex.box.utils.Cleaner;
import com.bratanex.box.utils.Fonts;
import com.bratanex.box.utils.Margin;
import com.bratanex.box.utils.Text;
import com.bratanex.box.utils.ViewUtils;
import com.bratanex.box.views.BreakingNewsBodyParagraph;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskBreakingNewsBodyResponse extends AsyncTask<String, Integer, Boolean> {

	/**
	 * Receives the finished containers, the share info, or the error callback.
	 */
	private FragmentBreakingNewsBody fragmentBreakingNewsBody;
	/**
	 * Parsed article, set once in doInBackground; every preload helper and getImage read it, so
	 * they may only run after a successful parse.
	 */
	private BreakingNewsBodyInfo breakingNewsBodyInfo;
	private Activity activity;
	/**
	 * Raw server JSON; parsed as a whole, and read again directly by the twitter module for the
	 * news id.
	 */
	private JSONObject response;

	/**
	 * Section roots built in the background and read in onPostExecute. Main info and paragraphs
	 * are always inflated after a successful parse; twitter, related news and circuits can be left
	 * null.
	 */
	private LinearLayout mainInfoContainer;
	private LinearLayout paragraphContainer;
	private LinearLayout relatedBreakingNewsContainer;
	private LinearLayout circuitsContainer;
	private LinearLayout twitterContainer;

	/**
	 * Captured in onPreExecute so that getImage can request the picture again after the views are
	 * handed over.
	 */
	private ImageLoader imageLoader;

	public TaskBreakingNewsBodyResponse(FragmentBreakingNewsBody fragmentBreakingNewsBody, JSONObject response) {
		this.fragmentBreakingNewsBody = fragmentBreakingNewsBody;
		this.response = response;
	}

	@Override
	protected void onPreExecute() {
		// Inflation and resource lookups in every preload helper use this activity, so it must be
		// set before doInBackground runs.
		this.activity = fragmentBreakingNewsBody.getActivity();
		this.imageLoader = ServerRequest.getInstance(this.activity).getImageLoader();
	}

	@Override
	protected Boolean doInBackground(String... params) {
		// Null here covers both an invalid response and a failed parse; the preload steps below
		// are skipped in either case.
		this.breakingNewsBodyInfo = getBreakingNewBodyInfo(response);
		if (this.breakingNewsBodyInfo != null) {
			// Each step fills only its own container field. The main info comes first because
			// preloadMainInfoView must inflate mainInfoContainer before its picture and text
			// helpers look up views inside it.
			this.preloadMainInfoView();
			this.preloadTwitterModule();
			this.preloadParagraphViews();
			this.preloadRelatedBreakingNews();
			this.preloadCircuits();
		}
		// True only when parsing produced an object; onPostExecute uses this to pick between
		// showing the content and reporting an error.
		return this.breakingNewsBodyInfo != null;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		if (result) {
			this.setBreakingNewBodyInfoView();
			// Runs after the views are handed over; share info is set later, from the image
			// callback, and only if a bitmap arrives.
			this.getImage();
		} else {
			this.handleError();
		}
	}

	/**
	 * Both checks must pass: isValidResponse first, then parseResponse. A false from either leaves
	 * the result null.
	 */
	private BreakingNewsBodyInfo getBreakingNewBodyInfo(JSONObject response) {
		BreakingNewsBodyInfo breakingNewsBodyInfo = null;
		BreakingNewsBodyInfoParser breakingNewsBodyInfoParser = new BreakingNewsBodyInfoParser(response);
		if (breakingNewsBodyInfoParser.isValidResponse()) {
			if (breakingNewsBodyInfoParser.parseResponse()) {
				breakingNewsBodyInfo = breakingNewsBodyInfoParser.getBreakingNewsBodyInfo();
			}
		}
		return breakingNewsBodyInfo;
	}

	private void setBreakingNewBodyInfoView() {
		fragmentBreakingNewsBody.setBreakingNewBodyInfoView(this.mainInfoContainer, this.twitterContainer,
				this.paragraphContainer, this.relatedBreakingNewsContainer, this.circuitsContainer);
	}

	private void handleError() {
		// Guards the callback when no fragment reference is held.
		if (fragmentBreakingNewsBody != null) {
			fragmentBreakingNewsBody.handleServerError();
		}
	}

	/**
	 * Main info preloading- BEGIN
	 */
	private void preloadMainInfoView() {
		// Inflated without a parent; the helpers below then find the picture, title, category,
		// date and introduction views inside it by id.
		this.mainInfoContainer = (LinearLayout) this.getInflateView(R.layout.breaking_news_body_main_info_container);
		this.preloadMainPicture();
		this.preloadMainTitle();
		this.preloadMainCategory();
		this.preloadMainDate();
		this.preloadMainIntroduction();
	}

	/**
	 * Called only from the image listener with a non-null bitmap. It pairs the bitmap with the
	 * parsed share URL and title.
	 */
	private void setImageShare(Bitmap bitmap) {
		fragmentBreakingNewsBody.setShareInfo(this.breakingNewsBodyInfo.getShareUrl(),
				breakingNewsBodyInfo.getTitle(), bitmap);
	}

	private void preloadMainPicture() {
		String pictureUrl = this.breakingNewsBodyInfo.getPictureUrl();
		ImageLoader imageLoader = ServerRequest.getInstance(this.activity).getImageLoader();
		final NetworkImageView networkImageView = (NetworkImageView) this.mainInfoContainer
				.findViewById(R.id.breaking_new_body_main_picture);
		// Covers a failed network load; an empty URL skips the request and shows the same default
		// image directly.
		networkImageView.setErrorImageResId(R.drawable.default_image_tablet);
		if (!TextUtils.isEmpty(pictureUrl)) {
			networkImageView.setImageUrl(Url.getBreakingNewsPictureUrl(pictureUrl), imageLoader);
		} else {
			networkImageView.setImageResource(R.drawable.default_image_tablet);
		}
	}

	private void getImage() {
		String pictureUrl = this.breakingNewsBodyInfo.getPictureUrl();
		if (!TextUtils.isEmpty(pictureUrl)) {
			// Volley's ImageLoader can call onResponse straight away with a null bitmap when the
			// image is not cached, and then again once it loads. The null check below waits for a
			// real bitmap.
			imageLoader.get(Url.getBreakingNewsPictureUrl(pictureUrl), new ImageLoader.ImageListener() {

				@Override
				public void onErrorResponse(VolleyError errorReponse) {
					// Load errors are ignored, so share info is never set for this article.
					;
				}

				@Override
				public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
					Bitmap bitmap = response.getBitmap();
					if (bitmap != null) {
						setImageShare(bitmap);
					}
				}
			});
		}
	}

	private void preloadMainTitle() {
		String title = this.breakingNewsBodyInfo.getTitle();
		// An empty title leaves the TextView with whatever the layout defines; the same rule holds
		// for category, date and introduction.
		if (!TextUtils.isEmpty(title)) {
			TextView titleTextView = (TextView) this.mainInfoContainer.findViewById(R.id.breaking_new_body_main_title);
			ViewUtils.setCustomTypefaceTextView(this.activity, titleTextView, title, 1);
		}
	}

	private void preloadMainCategory() {
		String category = this.breakingNewsBodyInfo.getCategory();
		if (!TextUtils.isEmpty(category)) {
			TextView categoryTextView = (TextView) this.mainInfoContainer.findViewById(R.id.breaking_new_body_category);
			ViewUtils.setCustomTypefaceTextView(this.activity, categoryTextView, category, 2);
		}
	}

	private void preloadMainDate() {
		String date = this.breakingNewsBodyInfo.getDate();
		if (!TextUtils.isEmpty(date)) {
			TextView dateTextView = (TextView) this.mainInfoContainer.findViewById(R.id.breaking_new_body_date);
			ViewUtils.setCustomTypefaceTextView(this.activity, dateTextView, date, 2);
		}
	}

	private void preloadMainIntroduction() {
		String introduction = this.breakingNewsBodyInfo.getIntro();
		if (!TextUtils.isEmpty(introduction)) {
			// Paragraph HTML is stripped from the introduction before display.
			introduction = Cleaner.clearHtmlParagraphs(introduction);
			TextView introductionTextView = (TextView) this.mainInfoContainer
					.findViewById(R.id.breaking_new_body_introduction);
			ViewUtils.setCustomTypefaceTextView(this.activity, introductionTextView, introduction, 2);
		}
	}

	// Twitter module- BEGIN
	private void preloadTwitterModule() {
		// Inflated before the tweet is checked; it is discarded again if the tweet turns out to be
		// blank.
		this.twitterContainer = (LinearLayout) this.getInflateView(R.layout.breaking_news_body_twitter_container);
		String breakingNewsTweet = breakingNewsBodyInfo.getTweet();
		// The tweet has HTML removed and then its line terminators cleaned; the emptiness check
		// runs on the cleaned text.
		breakingNewsTweet = Text.cleanHtml(breakingNewsTweet);
		breakingNewsTweet = Cleaner.cleanLineTerminators(breakingNewsTweet);
		// The literal text "null" is treated the same as an empty tweet.
		if (TextUtils.isEmpty(breakingNewsTweet) || "null".equals(breakingNewsTweet)) {
			// Drops the inflated view so the fragment receives null for the twitter section.
			this.twitterContainer = null;
		} else {
			TextView breakingNewsTwitterTextView = (TextView) this.twitterContainer
					.findViewById(R.id.breaking_new_body_tweet);
			TextView breakingNewsTwitterBrandTextView = (TextView) this.twitterContainer
					.findViewById(R.id.breaking_new_body_twitter_brand_text);
			// Read from the raw response at noticia / id-noticia. A JSONException leaves it null,
			// and the listener is still attached with a null id.
			String newsId = null;
			try {
				JSONObject noticia = this.response.getJSONObject("noticia");
				newsId = noticia.getString("id-noticia");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// The click target is the brand text, not the tweet body; it gets the cleaned tweet
			// text and the news id.
			breakingNewsTwitterBrandTextView.setOnClickListener(new BreakingNewsBodyTwitterOnClickListener(
					fragmentBreakingNewsBody, breakingNewsTweet, newsId, this.activity));
			ViewUtils.setCustomTypefaceTextView(this.activity, breakingNewsTwitterTextView, breakingNewsTweet, 2);
			Fonts.setFontType(this.activity, breakingNewsTwitterBrandTextView, 2);
		}
	}

	// Main info preloading- END

	// Paragraph info preloading- BEGIN
	private void preloadParagraphViews() {
		// Always inflated, so a null or empty paragraph list still yields an empty container
		// rather than null.
		this.paragraphContainer = (LinearLayout) this.getInflateView(R.layout.breaking_news_body_paragraph_container);
		List<BreakingNewsBodyInfoParagraph> breakingNewsBodyInfoParagraphList = this.breakingNewsBodyInfo
				.getBreakingNewsBodyInfoParagraphList();
		if (breakingNewsBodyInfoParagraphList != null && !breakingNewsBodyInfoParagraphList.isEmpty()) {
			// For each paragraph, views are appended as title, then text blocks, then image. Each
			// helper skips its part when the data is missing, so a paragraph can add nothing at
			// all.
			for (BreakingNewsBodyInfoParagraph breakingNewsBodyInfoParagraph : breakingNewsBodyInfoParagraphList) {
				String breakingNewsBodyParagraphTitle = breakingNewsBodyInfoParagraph.getTitle();
				this.preloadParagraphTitleView(breakingNewsBodyParagraphTitle);
				String breakingNewsBodyParagraphText = breakingNewsBodyInfoParagraph.getText();
				this.preloadParagraphTextView(breakingNewsBodyParagraphText);
				String breakingNewsBodyParagraphPicture = breakingNewsBodyInfoParagraph.getPictureUrl();
				String breakingNewsBodyParagraphPictureExternalLink = breakingNewsBodyInfoParagraph
						.getPictureExternalLink();
				this.preloadParagraphImage(breakingNewsBodyParagraphPicture, breakingNewsBodyParagraphPictureExternalLink);
			}
		}
	}

	private void preloadParagraphTitleView(String breakingNewsBodyParagraphTitle) {
		// Skipped when empty or the literal "null".
		if (!TextUtils.isEmpty(breakingNewsBodyParagraphTitle)
				&& !"null".equals(breakingNewsBodyParagraphTitle)) {
			TextView breakingNewsBodyParagraphTitleTextView = (TextView) this
					.getInflateView(R.layout.breaking_news_body_paragraph_title_view);
			ViewUtils.setCustomTypefaceTextView(this.activity, breakingNewsBodyParagraphTitleTextView,
					breakingNewsBodyParagraphTitle, 3);
			this.paragraphContainer.addView(breakingNewsBodyParagraphTitleTextView);
		}
	}

	private void preloadParagraphTextView(String breakingNewsBodyParagraphText) {
		if (!TextUtils.isEmpty(breakingNewsBodyParagraphText)) {
			BreakingNewsBodyParagraph breakingNewsBodyParagraph = new BreakingNewsBodyParagraph(this.activity,
					breakingNewsBodyParagraphText);
			// The raw HTML is split into styled spans; each span becomes its own TextView below.
			breakingNewsBodyParagraph.parseParagraphHtml();
			List<SpannableString> styledParagraphs = breakingNewsBodyParagraph.getStyledParagraphs();
			int styledParagraphSize = styledParagraphs.size();
			for (int i = 0; i < styledParagraphSize; i++) {
				TextView breakingNewsBodyParagraphTextView = (TextView) this
						.getInflateView(R.layout.breaking_news_body_paragraph_text_view);
				breakingNewsBodyParagraphTextView.setText(styledParagraphs.get(i));
				// Only the last block gets a bottom margin of 16. For example, with 3 spans only i
				// == 2 gets it, which spaces the whole text group from whatever follows.
				if (i == styledParagraphSize - 1) {
					Margin.setBottomMargin(breakingNewsBodyParagraphTextView, 16);
				}
				this.paragraphContainer.addView(breakingNewsBodyParagraphTextView);
			}
		}
	}

	private void preloadParagraphImage(String breakingNewsBodyParagraphPicture,
			String breakingNewsBodyParagraphPictureExternalLink) {
		// Skipped when empty or the literal "null"; the external link only matters when a picture
		// is shown.
		if (!TextUtils.isEmpty(breakingNewsBodyParagraphPicture)
				&& !"null".equals(breakingNewsBodyParagraphPicture)) {
			View breakingNewsBodyParagraphImageView = this
					.getInflateView(R.layout.breaking_news_body_paragraph_image_view);
			NetworkImageView breakingNewsBodyParagraphNetworkImageView = (NetworkImageView) breakingNewsBodyParagraphImageView
					.findViewById(R.id.breaking_news_body_paragraph_picture);
			breakingNewsBodyParagraphNetworkImageView.setImageUrl(
					Url.getBreakingNewsPictureUrl(breakingNewsBodyParagraphPicture),
					ServerRequest.getInstance(this.activity).getImageLoader());
			// Without a link, the image is still shown but has no click handler.
			if (!TextUtils.isEmpty(breakingNewsBodyParagraphPictureExternalLink)) {
				breakingNewsBodyParagraphImageView
						.setOnClickListener(new BreakingNewsBodyImageOnClickListener(this.activity,
								breakingNewsBodyParagraphPictureExternalLink));
			}
			this.paragraphContainer.addView(breakingNewsBodyParagraphImageView);
		}
	}

	// Paragraph info preloading- END

	// Related breaking news info preloading- BEGIN
	private void preloadRelatedBreakingNews() {
		List<BreakingNewsBodyInfoRelatedNews> breakingNewsBodyInfoRelatedNewsList = this.breakingNewsBodyInfo
				.getBreakingNewsBodyInfoRelatedNewsList();
		// With a null or empty list this field is never assigned and the fragment receives null.
		if (breakingNewsBodyInfoRelatedNewsList != null && !breakingNewsBodyInfoRelatedNewsList.isEmpty()) {
			this.relatedBreakingNewsContainer = (LinearLayout) this
					.getInflateView(R.layout.breaking_news_body_related_news_container);
			// Section header built from the shared extras title layout, using the upper-cased
			// string resource; the circuits section repeats this.
			View extrasTitleViewContainer = this.getInflateView(R.layout.breaking_news_body_extras_title_view);
			TextView extrasTitleTextView = (TextView) extrasTitleViewContainer
					.findViewById(R.id.breaking_news_body_extras_title);
			ViewUtils.setCustomTypefaceTextView(this.activity, extrasTitleTextView, this.activity
					.getString(R.string.breaking_news_body_related_news_title).toUpperCase(), 1);
			this.relatedBreakingNewsContainer.addView(extrasTitleViewContainer);
			for (BreakingNewsBodyInfoRelatedNews breakingNewsBodyInfoRelatedNews : breakingNewsBodyInfoRelatedNewsList) {
				View relatedBreakingNewView = this.getInflateView(R.layout.breaking_news_body_related_news_view);
				// Each row opens the related article's URL when tapped.
				relatedBreakingNewView.setOnClickListener(new BreakingNewsOnClickListener(this.activity,
						breakingNewsBodyInfoRelatedNews.getUrl()));
				TextView relatedBreakingNewTextView = (TextView) relatedBreakingNewView
						.findViewById(R.id.breaking_news_body_related_new_text);
				ViewUtils.setCustomTypefaceTextView(this.activity, relatedBreakingNewTextView,
						breakingNewsBodyInfoRelatedNews.getTitle(), 2);
				this.relatedBreakingNewsContainer.addView(relatedBreakingNewView);
			}
		}
	}

	// Related breaking news info preloading- END

	// Circuits info preloading- BEGIN
	private void preloadCircuits() {
		List<BreakingNewsBodyInfoCircuit> breakingNewsBodyInfoCircuitList = this.breakingNewsBodyInfo
				.getBreakingNewsBodyInfoCircuitList();
		if (breakingNewsBodyInfoCircuitList != null && !breakingNewsBodyInfoCircuitList.isEmpty()) {
			// Same pattern as related news: the container and header exist only when the circuit
			// list has entries whose name is not the text "null".
			this.circuitsContainer = (LinearLayout) this.getInflateView(R.layout.breaking_news_body_circuits_container);
			View extrasTitleViewContainer = this.getInflateView(R.layout.breaking_news_body_extras_title_view);
			TextView extrasTitleTextView = (TextView) extrasTitleViewContainer
					.findViewById(R.id.breaking_news_body_extras_title);
			ViewUtils.setCustomTypefaceTextView(this.activity, extrasTitleTextView, this.activity
					.getString(R.string.breaking_news_body_circuit_title).toUpperCase(), 1);
			this.circuitsContainer.addView(extrasTitleViewContainer);
			for (BreakingNewsBodyInfoCircuit breakingNewsBodyInfoCircuit : breakingNewsBodyInfoCircuitList) {
				View circuitView = this.getInflateView(R.layout.breaking_news_body_circuit_view);
				TextView circuitTextView = (TextView) circuitView.findViewById(R.id.breaking_news_body_circuit_text);
				ViewUtils.setCustomTypefaceTextView(this.activity, circuitTextView,
						breakingNewsBodyInfoCircuit.getCircuitName(), 2);
				// Circuits named "null" in any case are inflated and styled but never added, so
				// they don't count as children.
				if (!breakingNewsBodyInfoCircuit.getCircuitName().equalsIgnoreCase("null")) {
					circuitView.setOnClickListener(new BreakingNewsBodyRelatedCircuitOnClickListener(this.activity,
							breakingNewsBodyInfoCircuit));
					this.circuitsContainer.addView(circuitView);
				}
			}
			// A count of 1 means only the header was added. For example, two circuits named "NULL"
			// and "null" add nothing, the count stays 1, and the section is dropped.
			if (this.circuitsContainer.getChildCount() == 1) {
				this.circuitsContainer = null;
			}
		}
	}

	// Circuits info preloading- END

	// Common- BEGIN
	private View getInflateView(int layoutId) {
		// With a null root, the view has no parent and can be added to a container later, but the
		// root element's layout_ attributes are not applied.
		return LayoutInflater.from(this.activity).inflate(layoutId, null);
	}
	// Common- END
}
