/*
 * Holds the data of one playlist video as five text values, each set through its own setter.
 * Nothing is parsed or checked, so each getter returns exactly what was last set, or null before
 * any set.
 */
package com.bratanex.box.objects.boxtv;

/**
 * One video of the Box TV playlist.
 */
public class BoxTvVideoPlaylist {

    private String videoId;
    private String title;
    private String publishDate;
    private String thumbnailUrl;
    /**
     * The duration is kept as text, so any arithmetic on it needs parsing first.
     */
    private String duration;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
