package com.bratanex.box.objects.youngriders;

/**
 * News related to a news body: its title and link.
 */
public class YoungRidersNewsBodyInfoRelatedNews {

    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
