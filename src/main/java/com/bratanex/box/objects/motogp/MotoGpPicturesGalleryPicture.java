/*
 * Holds one gallery picture as an int id, a title and a link, each set by its own setter; id reads
 * 0 and the strings read null until set.
 */
package com.bratanex.box.objects.motogp;

/**
 * One picture of a gallery.
 */
public class MotoGpPicturesGalleryPicture {

    private int id;
    private String title;
    private String pictureUrl;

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

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }
}
