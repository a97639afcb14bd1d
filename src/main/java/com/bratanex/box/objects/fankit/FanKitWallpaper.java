/*
 * Describes one wallpaper with an id, a description, an image link and two device flags set
 * separately. Both flags default to false, so a wallpaper whose flags were never set reads as made
 * for neither device.
 */
package com.bratanex.box.objects.fankit;

/**
 * One fan kit wallpaper and the devices it is made for.
 */
public class FanKitWallpaper {

    private int id;
    private String description;
    private String wallpaperUrl;
    /**
     * forPhone and forTablet are independent; both may be true for one wallpaper.
     */
    private boolean forPhone;
    private boolean forTablet;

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

    public boolean isForPhone() {
        return forPhone;
    }

    public void setForPhone(boolean forPhone) {
        this.forPhone = forPhone;
    }

    public boolean isForTablet() {
        return forTablet;
    }

    public void setForTablet(boolean forTablet) {
        this.forTablet = forTablet;
    }
}
