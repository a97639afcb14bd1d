/*
 * Holds one circuit list entry as four text values; id is a string, so equality on it is textual
 * and "07" and "7" are different ids.
 */
package com.bratanex.box.objects.motogp;

/**
 * One circuit of the circuits list.
 */
public class MotoGpCircuits {

    private String id;
    private String name;
    private String acronym;
    /**
     * The url is stored as given, without checks on its form.
     */
    private String url;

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

    public String getAcronym() {
        return acronym;
    }

    public void setAcronym(String acronym) {
        this.acronym = acronym;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
