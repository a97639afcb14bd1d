/*
 * Carries one young riders list entry: an int id plus five text fields set through setters without
 * validation. The id reads 0 until set, so an unset id can't be told apart from a real id of 0.
 */
package com.bratanex.box.objects.youngriders;

/**
 * One news item of the young riders list.
 */
public class YoungRidersNews {

    private int id;
    private String title;
    private String category;
    private String pictureUrl;
    /**
     * A second picture link beside pictureUrl; the two are set and read on their own, so either
     * may be null.
     */
    private String picturePhoneUrl;
    private String date;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getPicturePhoneUrl() {
        return picturePhoneUrl;
    }

    public void setPicturePhoneUrl(String picturePhoneUrl) {
        this.picturePhoneUrl = picturePhoneUrl;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
