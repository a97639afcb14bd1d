package com.bratanex.box.objects.repsolteam;

/**
 * One statistic of a team driver: its label and its value.
 */
public class BratanexTeamDriverStats {

    private String statLabel;
    private String statValue;

    public String getStatLabel() {
        return statLabel;
    }

    public void setStatLabel(String statLabel) {
        this.statLabel = statLabel;
    }

    public String getStatValue() {
        return statValue;
    }

    public void setStatValue(String statValue) {
        this.statValue = statValue;
    }
}
