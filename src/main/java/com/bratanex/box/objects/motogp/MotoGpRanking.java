/*
 * Holds one ranking: its text id, category and acronym, plus a driver list filled through
 * addMotoGpRankingDriver.
 */
package com.bratanex.box.objects.motogp;

import java.util.ArrayList;
import java.util.List;

/**
 * Ranking of one category, with its drivers.
 */
public class MotoGpRanking {

    private String id;
    private String category;
    private String acronym;
    /**
     * Drivers stay in the order they are added; the list is never sorted here, so ranking order
     * depends wholly on the order of add calls.
     */
    private final List<MotoGpRankingDriver> driverList = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getAcronym() {
        return acronym;
    }

    public void setAcronym(String acronym) {
        this.acronym = acronym;
    }

    public List<MotoGpRankingDriver> getMotoGpRankingDriverList() {
        return driverList;
    }

    public void addMotoGpRankingDriver(MotoGpRankingDriver item) {
        driverList.add(item);
    }
}
