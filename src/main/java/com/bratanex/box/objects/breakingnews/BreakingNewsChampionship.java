/*
 * Describes one championship event through ten text fields, each filled by its own setter with no
 * checks between them. Nothing ties the fields together, so a partly filled object is accepted
 * here and unset fields read null.
 */
package com.bratanex.box.objects.breakingnews;

/**
 * Current championship (Grand Prix) with the links to its circuit, schedule, results and lap-by-lap data.
 */
public class BreakingNewsChampionship {

    private String id;
    private String countryCode;
    /**
     * Status is free text; no set of allowed values is enforced, so code that branches on it must
     * compare the exact strings it expects.
     */
    private String status;
    /**
     * Start date and time are kept apart and unparsed, so ordering events by start needs both
     * strings combined and parsed.
     */
    private String startDate;
    private String startTime;
    private String circuit;
    private String schedule;
    /**
     * Results, like the fields around it, holds one string per event and is not checked for form.
     */
    private String results;
    private String lapInfo;
    private String lapComments;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getCircuit() {
        return circuit;
    }

    public void setCircuit(String circuit) {
        this.circuit = circuit;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public String getResults() {
        return results;
    }

    public void setResults(String results) {
        this.results = results;
    }

    public String getLapInfo() {
        return lapInfo;
    }

    public void setLapInfo(String lapInfo) {
        this.lapInfo = lapInfo;
    }

    public String getLapComments() {
        return lapComments;
    }

    public void setLapComments(String lapComments) {
        this.lapComments = lapComments;
    }
}
