/*
 * Holds one entry of a gallery list: an int id, a separate string gallery id, a title, a cover
 * picture link and a picture count. id and galleryId are two distinct fields, so a lookup must use
 * the right one.
 */
package com.bratanex.box.objects.motogp;

/**
 * One picture gallery of the galleries list, with its cover picture.
 */
public class MotoGpPictures {

    private int id;
    private String galleryId;
    private String title;
    private String pictureUrl;
    /**
     * The count defaults to 0 and is not checked against any list of pictures.
     */
    private int numberOfPictures;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGalleryId() {
        return galleryId;
    }

    public void setGalleryId(String galleryId) {
        this.galleryId = galleryId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public int getNumberOfPictures() {
        return numberOfPictures;
    }

    public void setNumberOfPictures(int numberOfPictures) {
        this.numberOfPictures = numberOfPictures;
    }
}
