/*
 * Holds one driver's row of lap-by-lap data: an integer position and five text fields, all set
 * through setters without validation.
 */
package com.bratanex.box.objects.breakingnews;

/**
 * Position of one driver in the lap-by-lap race data.
 */
public class BreakingNewsChampionshipLapByLapPosition {

    /**
     * Position defaults to 0 until set, and nothing keeps positions unique or in sequence across
     * the rows of a list.
     */
    private int position;
    private String driverName;
    private String team;
    private String pictureUrl;
    /**
     * lapseTime and lapsPosition are free text and are not parsed, so any time or lap arithmetic
     * on them needs parsing first.
     */
    private String lapseTime;
    private String lapsPosition;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getLapseTime() {
        return lapseTime;
    }

    public void setLapseTime(String lapseTime) {
        this.lapseTime = lapseTime;
    }

    public String getLapsPosition() {
        return lapsPosition;
    }

    public void setLapsPosition(String lapsPosition) {
        this.lapsPosition = lapsPosition;
    }
}
