package com.bratanex.box.objects.youngriders;

/**
 * Circuit linked from a news body: its name and link.
 */
public class YoungRidersNewsBodyInfoCircuit {

    private String circuitName;
    private String url;

    public String getCircuitName() {
        return circuitName;
    }

    public void setCircuitName(String circuitName) {
        this.circuitName = circuitName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
