package com.bratanex.box.objects.repsolteam;

/**
 * Holder for one standings row. position is a String here, unlike the int position of
 * BratanexTeamDriver.
 */
public class BratanexTeamChampionshipStandings {

    private int flag;
    private String acronym;
    private String position;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getAcronym() {
        return acronym;
    }

    public void setAcronym(String acronym) {
        this.acronym = acronym;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }


}
