/*
 * Holds one rider's standings row: id, name parts, total points, points from the last race, a
 * per-round points table, a link and the isBratanexDriver flag.
 */
package com.bratanex.box.objects.motogp;

public class MotoGpRankingDriver {

    private String id;
    private String name;
    private String surname;
    private int driverPoints;
    private int driverPointsLastRace;
    /**
     * Fixed at 18 slots with indices 0 to 17. The constructor sets every slot to -1, so a round
     * never set reads -1 rather than 0. Any other index throws ArrayIndexOutOfBoundsException in
     * getGpPoints or setGpPoints.
     */
    private int[] gpPoints = new int[18];
    private String url;
    /**
     * Boxed, so it is null until set, and unboxing the getter's result before then throws
     * NullPointerException.
     */
    private Boolean isBratanexDriver;

    // Constructor by default

    public MotoGpRankingDriver() {
        for (int i = 0, j = gpPoints.length; i < j; i++) {
            gpPoints[i] = -1;
        }
    }

    // Setters and Getters

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getDriverPoints() {
        return driverPoints;
    }

    public void setDriverPoints(int driverPoints) {
        this.driverPoints = driverPoints;
    }

    public String getDriverFullName() {
        // Joins the two parts with one space, and a null part appears as the text null. For
        // example, name "A" with no surname set gives "A null".
        return (name + " " + surname);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public int getDriverPointsLastRace() {
        return driverPointsLastRace;
    }

    public void setDriverPointsLastRace(int driverPointsLastRace) {
        this.driverPointsLastRace = driverPointsLastRace;
    }

    public Boolean getIsBratanexDriver() {
        return isBratanexDriver;
    }

    public void setIsBratanexDriver(Boolean isBratanexDriver) {
        this.isBratanexDriver = isBratanexDriver;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getGpPoints(int index) {
        return gpPoints[index];
    }

    public void setGpPoints(int index, int value) {
        gpPoints[index] = value;
    }

}
