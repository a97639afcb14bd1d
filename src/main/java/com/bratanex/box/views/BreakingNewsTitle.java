/*
 * Splits a breaking-news title into lines that fit the screen and joins them with "$". The
 * constructor splits the title on spaces, inflates an off-screen TextView used only for measuring
 * and reads the stored "display_width". setTitleTextView must run before getSplittedTitleByWidth,
 * which otherwise returns an empty string. setTitlePart grows each part one word at a time,
 * measuring it in the title font against 90% of that width.
 */
package com.bratanex.box.views;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calrobex.R;
import com.bratanex.box.preferences.Preferences;
import com.bratanex.box.utils.Fonts;

import java.util.ArrayList;
import java.util.List;

public class BreakingNewsTitle {

    private static final String TAG = "BreakingNewsTitle";
    private View titleTemporalContainer;
    private Context context;
    private String title;
    private List<String> titlePartList;
    private int layoutWidth;
    /**
     * Position in splitedText of the next word not yet placed in a part; shared by setTitlePart,
     * isLastPart and incrementIndex.
     */
    private int index;
    private String[] splitedText;

    public BreakingNewsTitle(Context context, String title) {
        this.context = context;
        this.title = title;
        this.splitedText = title.split(" ");
        this.index = 0;
        titleTemporalContainer = getTitleTextView();
        // With the default width of 0 the limit is 0, so every measurement overflows and each word
        // becomes its own part.
        layoutWidth = Preferences.getInstance().getPreferenceInt(this.context, "display_width",
                0);
        titlePartList = new ArrayList<>();
    }

    public void setTitleTextView() {
        // A single word skips measuring and becomes the only part, however wide.
        if (hasMultipleWords())
            setTitlePart();
        else
            addTitlePart(title);
    }

    public String getSplittedTitleByWidth() {
        String titleParts = "";
        if (titlePartList != null && !titlePartList.isEmpty()) {
            int titlePartSize = titlePartList.size();
            for (int i = 0; i < titlePartSize; i++) {
                // Example: for "Big win today" overflowing at "win", the parts are "Big " and "win
                // today", giving "Big $win today"; parts keep the trailing space added during
                // splitting.
                titleParts += titlePartList.get(i);
                if( i < titlePartSize-1)
                    titleParts += "$";
            }
        }
        return titleParts;
    }

    private View getTitleTextView() {
        View view = null;
        try {
            view = LayoutInflater.from(context).inflate(R.layout.breaking_news_title_text_view, null);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return view;
    }

    private void setTitlePart() {

        // Each outer pass starts a fresh part at the current index; the inner loop adds words
        // until the part overflows or the last word is reached.
        while (index < getTitleLength()) {
            String titleWords = "";
            String previousTitleWords = titleWords;
            for (int i = index, len = getTitleLength(); i < len; i++) {
                titleWords += splitedText[i];
                // A space follows every word except the title's last, so every part but the final
                // one ends with a space, and that space is included in the measured width.
                if( i < len-1)
                    titleWords += " ";
                if (titleTemporalContainer != null) {
                    TextView textViewContainer = titleTemporalContainer.findViewById(R.id.text);
                    textViewContainer.setText(titleWords);
                    Fonts.setFontType(context, textViewContainer, 1);
                    // A width of 1080 gives a limit of 972 px. On overflow, the text before the
                    // last word becomes the part and that word starts the next one; a word that
                    // overflows alone becomes a part by itself. The final word always joins the
                    // current part, whatever its width.
                    if (getTitlePartWidth(textViewContainer) >= (layoutWidth - layoutWidth * 0.1)
                            || isLastPart()) {
                        boolean takeWord = isLastPart() || previousTitleWords.isEmpty();
                        titleWords = takeWord ? titleWords : previousTitleWords;
                        if (takeWord) {
                            incrementIndex();
                        }
                        addTitlePart(titleWords);
                        break;
                    }
                    incrementIndex();
                    previousTitleWords = titleWords;
                }
            }
        }
    }

    private boolean isLastPart() {
        return index == getTitleLength() - 1;
    }

    private void incrementIndex() {
        index = index + 1;
    }

    private int getTitlePartWidth(TextView textView) {
        // Passing 0 for both specs means UNSPECIFIED, so the width is the unwrapped single-line
        // text width plus padding.
        textView.measure(0, 0);
        return textView.getMeasuredWidth();
    }

    private boolean hasMultipleWords() {
        return getTitleLength() > 1;
    }

    private int getTitleLength() {
        return splitedText.length;
    }

    private void addTitlePart(String title) {
        titlePartList.add(title);
    }
}
