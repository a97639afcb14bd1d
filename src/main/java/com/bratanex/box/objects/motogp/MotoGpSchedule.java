/*
 * Holds one calendar entry: an id, an acronym, a full name, a date, a link and a finished flag,
 * each set through its own setter.
 */
package com.bratanex.box.objects.motogp;

/**
 * One Grand Prix of the season calendar.
 */
public class MotoGpSchedule {

    private String id;
    private String acronym;
    private String fullName;
    /**
     * The date is an unparsed string, so ordering the calendar by it needs parsing first.
     */
    private String date;
    private String link;
    private boolean finished;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAcronym() {
        return acronym;
    }

    public void setAcronym(String acronym) {
        this.acronym = acronym;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * Sets the field that isFinished reads; an entry never set reads as not finished, since the
     * boolean defaults to false.
     */
    public void setIsFinished(boolean finished) {
        this.finished = finished;
    }
}
