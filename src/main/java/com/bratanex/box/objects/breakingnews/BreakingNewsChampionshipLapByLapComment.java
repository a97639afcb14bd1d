/*
 * Plain holder for one lap-by-lap comment: a status code, the lap it belongs to and the message
 * text, each stored and returned unchanged by its own accessor with no checks.
 */
package com.bratanex.box.objects.breakingnews;

public class BreakingNewsChampionshipLapByLapComment {

    private String statusCode;
    /**
     * Reads 0 until setCommentLap is called.
     */
    private int commentLap;
    private String commentMessage;

    // Setters and Getters

    public int getCommentLap() {
        return commentLap;
    }

    public void setCommentLap(int commentLap) {
        this.commentLap = commentLap;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getCommentMessage() {
        return commentMessage;
    }

    public void setCommentMessage(String commentMessage) {
        this.commentMessage = commentMessage;
    }


}
