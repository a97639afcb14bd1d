/*
 * Describes one circuit record through six text fields set independently; none is required and
 * none is parsed.
 */
package com.bratanex.box.objects.motogp;

/**
 * One record of a circuit: type, category, year, driver, team and value.
 */
public class MotoGpCircuitsInfoRecords {

    /**
     * Type and category are free text, so grouping records by them depends on exact string
     * matches, case included.
     */
    private String type;
    private String category;
    private String year;
    private String driverFullName;
    private String driverTeam;
    /**
     * The record value is text too; comparing two records by value needs parsing, since string
     * order puts "9" after "10".
     */
    private String data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getDriverFullName() {
        return driverFullName;
    }

    public void setDriverFullName(String driverFullName) {
        this.driverFullName = driverFullName;
    }

    public String getDriverTeam() {
        return driverTeam;
    }

    public void setDriverTeam(String driverTeam) {
        this.driverTeam = driverTeam;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
