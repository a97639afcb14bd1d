/*
 * Turns a block of HTML paragraphs into styled SpannableStrings for display. parseParagraphHtml
 * strips <br/> tags and newlines, replaces each anchor with its inner text, collects the contents
 * of each <p>, and then, for each paragraph, removes <strong> tags while recording where their
 * text lands before building one spanned string. The steps hand state to each other through
 * fields, so the private methods depend on running in this order. getStyledParagraphs returns null
 * until a parse of non-empty HTML has run.
 */
package com.bratanex.box.views;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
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

public class YoungRidersNewsBodyParagraph {


// PRIVATE ATTRIBUTES

    private static final String STRONG_MARK = "STRONG_TEXT";

    private Activity activity;
    private String paragraphHtml;
    private List<String> paragraphTextList, anchorTextList, strongTextList;
    private List<SpannableString> styledParagraphList;
    /**
     * Reset for each paragraph in getStrongTextAndAddMark and read by getStyledParagraph for that
     * same paragraph.
     */
    private List<HtmlParserPositionHelper> strongPositionList;


// CONSTRUCTORS

    public YoungRidersNewsBodyParagraph(Activity activity, String paragraphHtml) {
        this.activity = activity;
        this.paragraphHtml = paragraphHtml;
    }


// METHODS

    public void parseParagraphHtml() {
        // On null or empty HTML nothing is parsed and all lists stay null.
        if (!TextUtils.isEmpty(paragraphHtml)) {
            // Cleaning must come before paragraph matching because the <p> pattern has no DOTALL
            // flag, so a newline left inside a paragraph would stop it from matching.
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
        // <br/> --> ""
        Pattern lineBreakPattern = Pattern.compile("<br\\s*/>");
        // Matches <br/> and <br /> but not a bare <br>.
        paragraphHtml = paragraphHtml.replaceAll(lineBreakPattern.pattern(), "");
    }

    private void cleanNativeLineBreaks() {
        // (\r\n|\n) --> ""
        Pattern lineBreakPattern = Pattern.compile("(\r\n|\n)");
        paragraphHtml = paragraphHtml.replaceAll(lineBreakPattern.pattern(), "");
    }

    private void cleanLinks() {
        getAnchorTexts();
        replaceAnchorsByTexts();
    }

    private void getParagraphsText() {
        styledParagraphList = new ArrayList<>();
        paragraphTextList = new ArrayList<>();
        // The lazy match pairs each <p> with the nearest </p>; a <p> tag with attributes is not
        // matched.
        Pattern paragraphPattern = Pattern.compile("<p>(.*?)</p>");
        Matcher paragraphMatcher = paragraphPattern.matcher(paragraphHtml);
        while(paragraphMatcher.find()) {
            String paragraph = paragraphMatcher.group(1);
            // Paragraphs of zero or one character are dropped, for example an empty <p></p> or one
            // that holds a single space.
            if (paragraph.length() > 1) {
                paragraphTextList.add(paragraph);
            }
        }
    }

    private void getStrongTextAndAddMark() {
        strongTextList = new ArrayList<>();
        int totalParagraphs = paragraphTextList.size();
        for (int i = 0; i < totalParagraphs; i++) {
            strongPositionList = new ArrayList<>();
            String text = paragraphTextList.get(i);
            Pattern textPattern = Pattern.compile("<strong>(.*?)</strong>");
            Matcher textMatcher = textPattern.matcher(text);
            while (textMatcher.find()) {
                String strongText = textMatcher.group(1);
                strongTextList.add(strongText);
                // For example, "a<strong>bc</strong>d" becomes "aSTRONG_TEXTd", so start is 1 and
                // end is 1+2=3, and restoring gives "abcd" with the span covering "bc". Each pass
                // rewrites the leftmost remaining tag and earlier tags are already gone, so the
                // indexes refer to tag-free text.
                text = text.replaceFirst("<strong>(.*?)</strong>", STRONG_MARK);
                int strongInitPos = text.indexOf(STRONG_MARK);
                int strongEndPos = strongInitPos + strongText.length();
                strongPositionList.add(new HtmlParserPositionHelper(strongInitPos, strongEndPos));
                text = text.replace(STRONG_MARK, strongText);
                paragraphTextList.set(i, text);
            }
            // Styled at once so that getStyledParagraph reads this paragraph's strongPositionList
            // before the next iteration replaces it.
            styledParagraphList.add(getStyledParagraph(i));
        }
    }

    private SpannableString getStyledParagraph(int paragraphPos) {
        String paragraphText = paragraphTextList.get(paragraphPos);
        SpannableString styledParagraph = new SpannableString(paragraphText);
        // The base font and the grey colour cover the whole paragraph, and each strong range then
        // gets a second font span on top.
        styledParagraph.setSpan(new CustomTypefaceSpan("arial",
                Fonts.getFont(activity, 2)), 0, styledParagraph.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledParagraph.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity,
                R.color.colorTextGrey)), 0, styledParagraph.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        for (HtmlParserPositionHelper strongPos : strongPositionList) {
            styledParagraph.setSpan(new CustomTypefaceSpan("arial",
                    Fonts.getFont(activity, 3)), strongPos.getStartPosition(),
                    strongPos.getEndPosition(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return styledParagraph;
    }

    private void getAnchorTexts() {
        anchorTextList = new ArrayList<>();
        // Case-insensitive with DOTALL, so anchors with attributes, upper-case tags or line breaks
        // inside are still captured.
        Pattern textPattern = Pattern.compile("<a[^>]*>(.*?)</a>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
        Matcher textMatcher = textPattern.matcher(paragraphHtml);
        while (textMatcher.find()) {
            anchorTextList.add(textMatcher.group(1));
        }
    }

    private void replaceAnchorsByTexts() {
        for (String anchorText : anchorTextList) {
            // Each replaceFirst hits the leftmost remaining anchor, which is the same order in
            // which the texts were collected. quoteReplacement keeps any $ or \ in the text
            // literal, and the (?is) flags mirror the pattern in getAnchorTexts.
            paragraphHtml = paragraphHtml.replaceFirst("(?is)<a[^>]*>(.*?)</a>", Matcher.quoteReplacement(anchorText));
        }
    }

}
