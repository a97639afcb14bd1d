/*
 * Holds the next event of one driver, keyed by the driverId text, with a gpCode, a gpName and
 * description paragraphs appended in call order.
 */
package com.bratanex.box.objects.repsolteam;

import java.util.ArrayList;
import java.util.List;

/**
 * Next Grand Prix of a team driver, with its description paragraphs.
 */
public class BratanexTeamNextGpDetails {

    private String driverId;
    private String gpCode;
    private String gpName;
    private final List<BratanexTeamNextGpDrescriptionParagraph> gpDescriptionList = new ArrayList<>();

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getGpCode() {
        return gpCode;
    }

    public void setGpCode(String gpCode) {
        this.gpCode = gpCode;
    }

    public String getGpName() {
        return gpName;
    }

    public void setGpName(String gpName) {
        this.gpName = gpName;
    }

    /**
     * Returns the stored list itself, created empty with the object, so it is never null and
     * changes made through it reach this object.
     */
    public List<BratanexTeamNextGpDrescriptionParagraph> getGpDescriptionList() {
        return gpDescriptionList;
    }

    public void addGpDescription(BratanexTeamNextGpDrescriptionParagraph item) {
        gpDescriptionList.add(item);
    }
}
