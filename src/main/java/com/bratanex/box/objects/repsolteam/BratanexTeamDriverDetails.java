/*
 * Holds the detail record of one team rider: id, name and surname, country code, and links to a
 * picture, a signature image, the next race, the championship standings and the career page. Each
 * value is stored and returned unchanged, with no checks.
 */
package com.bratanex.box.objects.repsolteam;

public class BratanexTeamDriverDetails {

    private String id;
    private String driverName;
    private String driverSurname;
    /**
     * Kept as text exactly as supplied. No format or length is checked.
     */
    private String countryCode;
    private String pictureUrl;
    private String signatureUrl;
    private String nextGpUrl;
    private String championshipStandingsUrl;
    private String driverCareerUrl;

    // Setters and Getters

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the driverName value stored by setDriverName. It pairs with that setter, not with
     * any link field.
     */
    public String getDriverNameUrl() {
        return driverName;
    }

    public void setDriverName(String name) {
        this.driverName = name;
    }

    /**
     * Likewise returns driverSurname as stored by setDriverSurname.
     */
    public String getDriverSurnameUrl() {
        return driverSurname;
    }

    public void setDriverSurname(String surname) {
        this.driverSurname = surname;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String url) {
        this.pictureUrl = url;
    }

    public String getSignatureUrl() {
        return signatureUrl;
    }

    public void setSignatureUrl(String url) {
        this.signatureUrl = url;
    }

    public String getNextGpUrl() {
        return nextGpUrl;
    }

    public void setNextGpUrl(String url) {
        this.nextGpUrl = url;
    }

    public String getChampionshipStandingsUrl() {
        return championshipStandingsUrl;
    }

    public void setChampionshipStandingsUrl(String url) {
        this.championshipStandingsUrl = url;
    }

    public String getDriverCareerUrl() {
        return driverCareerUrl;
    }

    public void setDriverCareerUrl(String url) {
        this.driverCareerUrl = url;
    }

}
