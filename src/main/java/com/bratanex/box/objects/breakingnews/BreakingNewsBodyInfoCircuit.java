package com.bratanex.box.objects.breakingnews;

/**
 * Circuit linked from a news body: its name and link.
 */
public class BreakingNewsBodyInfoCircuit {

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
