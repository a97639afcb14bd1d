/*
 * Gathers a full young riders news body: seven text fields set through setters and three child
 * lists that grow by repeated add calls. The lists are created empty with the object and never
 * replaced, so a body without paragraphs, related news or circuits yields empty lists instead of
 * null. Each list getter returns the list itself, so additions or removals made through it change
 * this body.
 */
package com.bratanex.box.objects.youngriders;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of a news item: main data, tweet, paragraphs, related news and circuits.
 */
public class YoungRidersNewsBodyInfo {

    private String title;
    private String category;
    private String date;
    private String intro;
    private String pictureUrl;
    private String shareUrl;
    private String tweet;
    /**
     * Paragraphs are kept in the order of the add calls; duplicates and null items are stored as
     * given.
     */
    private final List<YoungRidersNewsBodyInfoParagraph> paragraphList = new ArrayList<>();
    private final List<YoungRidersNewsBodyInfoRelatedNews> relatedNewsList = new ArrayList<>();
    private final List<YoungRidersNewsBodyInfoCircuit> circuitList = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getTweet() {
        return tweet;
    }

    public void setTweet(String tweet) {
        this.tweet = tweet;
    }

    /**
     * Hands out the live list; iterating it while paragraphs are still being added can throw
     * ConcurrentModificationException.
     */
    public List<YoungRidersNewsBodyInfoParagraph> getYoungRidersNewsBodyInfoParagraphList() {
        return paragraphList;
    }

    public void addYoungRidersNewsBodyInfoParagraph(YoungRidersNewsBodyInfoParagraph item) {
        paragraphList.add(item);
    }

    public List<YoungRidersNewsBodyInfoRelatedNews> getYoungRidersNewsBodyInfoRelatedNewsList() {
        return relatedNewsList;
    }

    public void addYoungRidersNewsBodyInfoRelatedNew(YoungRidersNewsBodyInfoRelatedNews item) {
        relatedNewsList.add(item);
    }

    public List<YoungRidersNewsBodyInfoCircuit> getYoungRidersNewsBodyInfoCircuitList() {
        return circuitList;
    }

    /**
     * Appends one circuit to the end of its own list, separate from the related news list.
     */
    public void addYoungRidersNewsBodyInfoCircuit(YoungRidersNewsBodyInfoCircuit item) {
        circuitList.add(item);
    }
}
