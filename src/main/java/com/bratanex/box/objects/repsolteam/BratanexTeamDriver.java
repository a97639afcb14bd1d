/*
 * Plain holder for one team rider. It keeps id and name parts, a points total with a separate unit
 * text, a numeric championship position, the championship type and year, and links to a picture,
 * an information page and a vertical picture. Every field is set and read through its own
 * accessor, with no validation and no defaults beyond Java's zero and null.
 */
package com.bratanex.box.objects.repsolteam;

public class BratanexTeamDriver {

    private String id;
    private String name;
    private String surname;
    /**
     * Holds only the number. The unit text is kept apart in pointsUnit.
     */
    private int points;
    private String pointsUnit;
    /**
     * An int here, and 0 until setPosition is called.
     */
    private int position;
    private String championshipType;
    private int championshipYear;
    private String pictureUrl;
    private String infoUrl;
    private String pictureVerticalUrl;

    // Setters and Getters

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getPointsUnit() {
        return pointsUnit;
    }

    public void setPointsUnit(String pointsUnit) {
        this.pointsUnit = pointsUnit;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getChampionshipType() {
        return championshipType;
    }

    public void setChampionshipType(String championshipType) {
        this.championshipType = championshipType;
    }

    public int getChampionshipYear() {
        return championshipYear;
    }

    public void setChampionshipYear(int championshipYear) {
        this.championshipYear = championshipYear;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    /**
     * Each of the three link setters takes its value as url and stores it unchanged in its own
     * field.
     */
    public void setPictureUrl(String url) {
        this.pictureUrl = url;
    }

    public String getInfoUrl() {
        return infoUrl;
    }

    public void setInfoUrl(String url) {
        this.infoUrl = url;
    }

    public String getPictureVerticalUrl() {
        return pictureVerticalUrl;
    }

    public void setPictureVerticalUrl(String url) {
        this.pictureVerticalUrl = url;
    }



}
