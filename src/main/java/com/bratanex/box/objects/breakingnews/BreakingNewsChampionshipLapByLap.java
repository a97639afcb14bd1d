/*
 * Holds one snapshot of a race: identifying text, the current and total lap counts, and two
 * ordered lists of driver positions. Running drivers go into one list and retired drivers into the
 * other through separate add methods, so which list a driver lands in depends only on which method
 * is called. Both lists start empty and are never replaced, and their getters return the lists
 * themselves.
 */
package com.bratanex.box.objects.breakingnews;

import java.util.ArrayList;
import java.util.List;

/**
 * Lap-by-lap state of a race: laps and the positions of running and retired drivers.
 */
public class BreakingNewsChampionshipLapByLap {

    private String championshipId;
    private String championshipName;
    private String category;
    private String countryCode;
    /**
     * currentLap and totalLaps default to 0 and are not checked against each other, so currentLap
     * may exceed totalLaps; a progress ratio such as 12 of 24 laps gives 0.5, but a totalLaps of 0
     * would divide by zero.
     */
    private int currentLap;
    private int totalLaps;
    private final List<BreakingNewsChampionshipLapByLapPosition> positionList = new ArrayList<>();
    private final List<BreakingNewsChampionshipLapByLapPosition> retiredPositionList = new ArrayList<>();

    public String getChampionshipId() {
        return championshipId;
    }

    public void setChampionshipId(String championshipId) {
        this.championshipId = championshipId;
    }

    public String getChampionshipName() {
        return championshipName;
    }

    public void setChampionshipName(String championshipName) {
        this.championshipName = championshipName;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getCurrentLap() {
        return currentLap;
    }

    public void setCurrentLap(int currentLap) {
        this.currentLap = currentLap;
    }

    public int getTotalLaps() {
        return totalLaps;
    }

    public void setTotalLaps(int totalLaps) {
        this.totalLaps = totalLaps;
    }

    public List<BreakingNewsChampionshipLapByLapPosition> getBreakingNewsChampionshipLapByLapPositionList() {
        return positionList;
    }

    public void addBreakingNewsChampionshipLapByLapPosition(BreakingNewsChampionshipLapByLapPosition item) {
        positionList.add(item);
    }

    public List<BreakingNewsChampionshipLapByLapPosition> getBreakingNewsChampionshipLapByLapRetiredPositionList() {
        return retiredPositionList;
    }

    public void addBreakingNewsChampionshipRetiredLapByLapPosition(BreakingNewsChampionshipLapByLapPosition item) {
        retiredPositionList.add(item);
    }
}
