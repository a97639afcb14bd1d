/*
 * Gathers a full news body: seven text fields set through setters and three child lists that grow
 * by repeated add calls. The lists are created empty with the object and never replaced, so a body
 * with no paragraphs, related news or circuits returns empty lists rather than null. Each list
 * getter hands out the list object itself, so anything added or removed through it changes this
 * body.
 */
package com.bratanex.box.objects.breakingnews;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of a news item: main data, tweet, paragraphs, related news and circuits.
 */
public class BreakingNewsBodyInfo {

    private String title;
    private String category;
    private String date;
    private String intro;
    private String pictureUrl;
    private String shareUrl;
    private String tweet;
    /**
     * Paragraphs stay in the order of their add calls; ArrayList accepts duplicates and null, and
     * none are filtered here.
     */
    private final List<BreakingNewsBodyInfoParagraph> paragraphList = new ArrayList<>();
    private final List<BreakingNewsBodyInfoRelatedNews> relatedNewsList = new ArrayList<>();
    private final List<BreakingNewsBodyInfoCircuit> circuitList = new ArrayList<>();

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
     * Returns the live list, not a copy; iterating it while more paragraphs are being added can
     * throw ConcurrentModificationException.
     */
    public List<BreakingNewsBodyInfoParagraph> getBreakingNewsBodyInfoParagraphList() {
        return paragraphList;
    }

    public void addBreakingNewsBodyInfoParagraph(BreakingNewsBodyInfoParagraph item) {
        paragraphList.add(item);
    }

    public List<BreakingNewsBodyInfoRelatedNews> getBreakingNewsBodyInfoRelatedNewsList() {
        return relatedNewsList;
    }

    /**
     * Appends one related news item to the end of its list; adding the same item twice stores it
     * twice.
     */
    public void addBreakingNewsBodyInfoRelatedNew(BreakingNewsBodyInfoRelatedNews item) {
        relatedNewsList.add(item);
    }

    public List<BreakingNewsBodyInfoCircuit> getBreakingNewsBodyInfoCircuitList() {
        return circuitList;
    }

    /**
     * Circuits go to their own list, separate from related news, and keep insertion order.
     */
    public void addBreakingNewsBodyInfoCircuit(BreakingNewsBodyInfoCircuit item) {
        circuitList.add(item);
    }
}
