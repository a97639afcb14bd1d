/*
 * Turns a block of article HTML into one styled SpannableString per paragraph. parseParagraphHtml
 * runs three stages in order on shared fields. First the HTML loses its line breaks and anchor
 * tags. Then the <p> contents are collected into paragraphTextList. Finally each paragraph has its
 * <strong> tags removed while their character ranges are recorded and turned into typeface spans.
 * getStyledParagraphs returns the result, which stays null until parseParagraphHtml has run on
 * non-empty HTML.
 */
package com.bratanex.box.views;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.calrobex.R;
import com.bratanex.box.objects.HtmlParserPositionHelper;
import com.bratanex.box.texts.CustomTypefaceSpan;
import com.bratanex.box.utils.Fonts;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BreakingNewsBodyParagraph {

    /**
     * Placeholder swapped in for one <strong> element at a time so its start index can be found
     * with indexOf before the strong text is put back.
     */
    private static final String STRONG_MARK = "STRONG_TEXT";
    private Activity activity;
    private String paragraphHtml;
    private List<String> anchorTextList;
    private List<String> strongTextList;
    /**
     * Ranges of the paragraph currently being styled; rebuilt for every paragraph and read by
     * getStyledParagraph.
     */
    private List<HtmlParserPositionHelper> strongPositionList;
    private List<String> paragraphTextList;
    private List<SpannableString> styledParagraphList;

    public BreakingNewsBodyParagraph(Activity activity, String paragraphHtml) {
        this.activity = activity;
        this.paragraphHtml = paragraphHtml;
    }

    public void parseParagraphHtml() {
        if (!TextUtils.isEmpty(paragraphHtml)) {
            // Cleaning must come first: the paragraph pattern has no DOTALL flag, so a <p> whose
            // content spans a newline only matches once the line breaks are removed.
            cleanParagraphHtml();
            getParagraphsText();
            getStrongTextAndAddMark();
        }
    }

    public List<SpannableString> getStyledParagraphs() {
        return styledParagraphList;
    }

    private void cleanParagraphHtml() {
        cleanHtmlLineBreaks();
        cleanNativeLineBreaks();
        cleanLinks();
    }

    private void cleanHtmlLineBreaks() {
        paragraphHtml = paragraphHtml.replaceAll("<br\\s*/>", "");
    }

    private void cleanNativeLineBreaks() {
        // Removes CRLF and LF sequences; a lone CR is left in place.
        paragraphHtml = paragraphHtml.replaceAll("(\r\n|\n)", "");
    }

    private void cleanLinks() {
        getAnchorTexts();
        replaceAnchorsByTexts();
    }

    private void getParagraphsText() {
        styledParagraphList = new ArrayList<>();
        paragraphTextList = new ArrayList<>();
        // Only bare <p> opening tags match, so a tag with attributes is not collected; the lazy
        // group ends at the nearest </p>.
        Matcher paragraphMatcher = Pattern.compile("<p>(.*?)</p>").matcher(paragraphHtml);
        while (paragraphMatcher.find()) {
            String text = paragraphMatcher.group(1);
            // Empty and single-character paragraphs are dropped.
            if (text.length() > 1) {
                paragraphTextList.add(text);
            }
        }
    }

    private void getStrongTextAndAddMark() {
        strongTextList = new ArrayList<>();
        int paragraphsSize = paragraphTextList.size();
        for (int paragraph = 0; paragraph < paragraphsSize; paragraph++) {
            strongPositionList = new ArrayList<>();
            String paragraphText = paragraphTextList.get(paragraph);
            Matcher strongMatcher = Pattern.compile("<strong>(.*?)</strong>").matcher(paragraphText);
            while (strongMatcher.find()) {
                String strongText = strongMatcher.group(1);
                strongTextList.add(strongText);
                // Example: "Hi <strong>Bob</strong> x" becomes "Hi STRONG_TEXT x", the mark is
                // found at 3, the range is 3 to 6, and restoring gives "Hi Bob x" with 3..6
                // covering "Bob". Earlier strong elements are already plain text by then, so each
                // range is measured in the final string.
                paragraphText = paragraphText.replaceFirst("<strong>(.*?)</strong>", STRONG_MARK);
                int startPosition = paragraphText.indexOf(STRONG_MARK);
                int endPosition = startPosition + strongText.length();
                strongPositionList.add(new HtmlParserPositionHelper(startPosition, endPosition));
                paragraphText = paragraphText.replace(STRONG_MARK, strongText);
                // Stored back so getStyledParagraph builds its spans on the tag-free text.
                paragraphTextList.set(paragraph, paragraphText);

            }
            styledParagraphList.add(getStyledParagraph(paragraph));
        }
    }

    private SpannableString getStyledParagraph(int paragraph) {
        String text = paragraphTextList.get(paragraph);
        SpannableString spannableString = new SpannableString(text);
        // The base typeface and grey colour cover the whole paragraph; the strong ranges then get
        // a second typeface from Fonts layered on top.
        spannableString.setSpan(new CustomTypefaceSpan("arial",
                        Fonts.getFont(activity, 2)), 0,
                spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.colorTextGrey)),
                0, spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        for (HtmlParserPositionHelper positions : strongPositionList) {
            spannableString.setSpan(new CustomTypefaceSpan("arial",
                            Fonts.getFont(activity, 3)), positions.getStartPosition(),
                    positions.getEndPosition(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    private void getAnchorTexts() {
        anchorTextList = new ArrayList<>();
        // Case-insensitive DOTALL matching accepts <A> tags and anchors spanning lines; group 1 is
        // the visible link text.
        Matcher linkMatcher = Pattern.compile("<a[^>]*>(.*?)</a>",
                Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(paragraphHtml);
        while (linkMatcher.find()) {
            anchorTextList.add(linkMatcher.group(1));
        }
    }

    private void replaceAnchorsByTexts() {
        for (String anchorText : anchorTextList) {
            // Each pass replaces the first remaining anchor, so anchors are swapped for their own
            // texts in document order; quoteReplacement keeps $ and \ in the text literal.
            paragraphHtml = paragraphHtml.replaceFirst("(?is)<a[^>]*>(.*?)</a>",
                    Matcher.quoteReplacement(anchorText));
        }
    }
}
