/*
 * Holds one paragraph of a news body as three mutable strings set and read through plain
 * accessors; nothing is checked, so each field stays null until its setter is called.
 */
package com.bratanex.box.objects.youngriders;

/**
 * One paragraph of a news body: title, HTML text and picture.
 */
public class YoungRidersNewsBodyInfoParagraph {

    private String title;
    private String text;
    private String pictureUrl;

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
}
