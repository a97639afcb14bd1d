/*
 * Plain holder for one contest within a schedule day: category, contest type and the tutc and dtl
 * values, stored and returned exactly as given.
 */
package com.bratanex.box.objects.breakingnews;

public class BreakingNewsChampionshipScheduleContest {

    private String category;
    private String contestType;
    private String tutc;
    /**
     * Reads 0 until setDtl is called.
     */
    private int dtl;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getContestType() {
        return contestType;
    }

    public void setContestType(String contestType) {
        this.contestType = contestType;
    }

    public String getTutc() {
        return tutc;
    }

    public void setTutc(String tutc) {
        this.tutc = tutc;
    }

    public int getDtl() {
        return dtl;
    }

    public void setDtl(int dtl) {
        this.dtl = dtl;
    }
}
