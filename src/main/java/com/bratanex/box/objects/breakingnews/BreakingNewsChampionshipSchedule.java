/*
 * Holds one schedule day of a championship: its day number, championship id, date text and the
 * contests run that day. Contests can only be appended one at a time through addContests, and
 * nothing in the class removes them.
 */
package com.bratanex.box.objects.breakingnews;

import java.util.ArrayList;
import java.util.List;

public class BreakingNewsChampionshipSchedule {

    private int scheduleDay;
    private String championshipId;
    private String date;

    /**
     * Stays null until the first addContests call creates it, so getContestsList returns null for
     * a day with no contests rather than an empty list.
     */
    private List<BreakingNewsChampionshipScheduleContest> contestsList;

    // Setters and Getters

    public int getScheduleDay() {
        return scheduleDay;
    }

    public void setScheduleDay(int scheduleDay) {
        this.scheduleDay = scheduleDay;
    }

    public String getChampionshipId() {
        return championshipId;
    }

    public void setChampionshipId(String championshipId) {
        this.championshipId = championshipId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<BreakingNewsChampionshipScheduleContest> getContestsList() {
        return contestsList;
    }

    public void addContests(BreakingNewsChampionshipScheduleContest breakingNewsChampionshipContest) {
        if(contestsList == null)
            contestsList = new ArrayList<>();

        contestsList.add(breakingNewsChampionshipContest);
    }
}
