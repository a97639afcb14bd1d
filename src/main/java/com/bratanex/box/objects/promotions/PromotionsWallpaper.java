/*
 * Holds one promotion wallpaper as an int id and three text fields, each set independently with no
 * checks.
 */
package com.bratanex.box.objects.promotions;

/**
 * One promotion wallpaper and the link of the promotion.
 */
public class PromotionsWallpaper {

    private int id;
    private String description;
    private String wallpaperUrl;
    /**
     * The link is separate from wallpaperUrl; the two strings are set and read on their own, so
     * either can be null while the other is set.
     */
    private String link;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getWallpaperUrl() {
        return wallpaperUrl;
    }

    public void setWallpaperUrl(String wallpaperUrl) {
        this.wallpaperUrl = wallpaperUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
