/*
 * Collects the details of one circuit: twelve text fields set through setters and two lists,
 * description sections and records, that grow through add calls. Measurements, counts and years
 * are all kept as unparsed strings, so any numeric use needs parsing outside this class. The lists
 * are created empty with the object and their getters return them directly, so callers see and can
 * change the stored items.
 */
package com.bratanex.box.objects.motogp;

import java.util.ArrayList;
import java.util.List;

/**
 * Data of a circuit with its description sections and records.
 */
public class MotoGpCircuitInfo {

    private String id;
    private String date;
    /**
     * From here down to capacity, each measure is held as text exactly as set, so nothing checks
     * that it is numeric.
     */
    private String lenght;
    private String width;
    private String leftCurve;
    private String rightCurve;
    private String speed;
    private String capacity;
    /**
     * builtYear and modifyingYear are also strings; string comparison orders years correctly only
     * when both have the same number of digits.
     */
    private String builtYear;
    private String modifyingYear;
    private String pictureUrl;
    private String scheduleUrl;
    private final List<MotoGpCircuitInfoDescription> descriptionList = new ArrayList<>();
    private final List<MotoGpCircuitsInfoRecords> recordsList = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLenght() {
        return lenght;
    }

    public void setLenght(String lenght) {
        this.lenght = lenght;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getLeftCurve() {
        return leftCurve;
    }

    public void setLeftCurve(String leftCurve) {
        this.leftCurve = leftCurve;
    }

    public String getRightCurve() {
        return rightCurve;
    }

    public void setRightCurve(String rightCurve) {
        this.rightCurve = rightCurve;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public String getBuiltYear() {
        return builtYear;
    }

    public void setBuiltYear(String builtYear) {
        this.builtYear = builtYear;
    }

    public String getModifyingYear() {
        return modifyingYear;
    }

    public void setModifyingYear(String modifyingYear) {
        this.modifyingYear = modifyingYear;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getScheduleUrl() {
        return scheduleUrl;
    }

    public void setScheduleUrl(String scheduleUrl) {
        this.scheduleUrl = scheduleUrl;
    }

    public List<MotoGpCircuitInfoDescription> getMotoGpCircuitInfoDescriptionList() {
        return descriptionList;
    }

    /**
     * Appends in call order; description sections are read back in that same order, and duplicates
     * are kept.
     */
    public void addMotoGpCircuitInfoDescriptionToList(MotoGpCircuitInfoDescription item) {
        descriptionList.add(item);
    }

    public List<MotoGpCircuitsInfoRecords> getMotoGpCircuitsInfoRecordsList() {
        return recordsList;
    }

    /**
     * Records go to their own list, separate from the descriptions, and likewise keep insertion
     * order.
     */
    public void addMotoGpCircuitsInfoRecordsToList(MotoGpCircuitsInfoRecords item) {
        recordsList.add(item);
    }
}
