/*
 * Holds one gallery's id and title with its pictures, which are appended one at a time and kept in
 * call order.
 */
package com.bratanex.box.objects.motogp;

import java.util.ArrayList;
import java.util.List;

/**
 * A picture gallery with its pictures.
 */
public class MotoGpPicturesGallery {

    private int id;
    private String title;
    private final List<MotoGpPicturesGalleryPicture> pictureList = new ArrayList<>();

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

    /**
     * Returns the list held by the gallery, not a copy, so changes made through it affect this
     * gallery.
     */
    public List<MotoGpPicturesGalleryPicture> getMotoGpPicturesGalleryPicture() {
        return pictureList;
    }

    public void addMotoGpPicturesGalleryPicture(MotoGpPicturesGalleryPicture item) {
        pictureList.add(item);
    }
}
