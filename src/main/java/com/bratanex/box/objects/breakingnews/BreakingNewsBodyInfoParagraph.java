/*
 * Holds one news body paragraph as four independent text values; none is required, so any getter
 * may return null if its setter was never called.
 */
package com.bratanex.box.objects.breakingnews;

/**
 * One paragraph of a news body: title, HTML text and picture.
 */
public class BreakingNewsBodyInfoParagraph {

    private String title;
    /**
     * The text is stored as given, with no parsing or escaping of any markup it holds.
     */
    private String text;
    private String pictureUrl;
    private String pictureExternalLink;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getPictureExternalLink() {
        return pictureExternalLink;
    }

    public void setPictureExternalLink(String pictureExternalLink) {
        this.pictureExternalLink = pictureExternalLink;
    }
}
