/*
 * Holds one row of a session result: an int id, five text fields and a boolean flag, each with its
 * own accessor pair and no validation.
 */
package com.bratanex.box.objects.motogp;

/**
 * One driver of a session result.
 */
public class MotoGpResultsDriver {

    private int id;
    private String driverName;
    private String driverSurname;
    private String driverTeam;
    /**
     * The lap time is text, so sorting rows by it as strings can misorder values of different
     * lengths; parse before comparing.
     */
    private String driverLapTime;
    private String driverUrl;
    private boolean bratanexDriver;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverSurname() {
        return driverSurname;
    }

    public void setDriverSurname(String driverSurname) {
        this.driverSurname = driverSurname;
    }

    public String getDriverTeam() {
        return driverTeam;
    }

    public void setDriverTeam(String driverTeam) {
        this.driverTeam = driverTeam;
    }

    public String getDriverLapTime() {
        return driverLapTime;
    }

    public void setDriverLapTime(String driverLapTime) {
        this.driverLapTime = driverLapTime;
    }

    public String getDriverUrl() {
        return driverUrl;
    }

    public void setDriverUrl(String driverUrl) {
        this.driverUrl = driverUrl;
    }

    public boolean isBratanexDriver() {
        return bratanexDriver;
    }

    /**
     * The setter name carries an Is prefix while the getter is isBratanexDriver; both use the same
     * field, which defaults to false.
     */
    public void setIsBratanexDriver(boolean bratanexDriver) {
        this.bratanexDriver = bratanexDriver;
    }
}
