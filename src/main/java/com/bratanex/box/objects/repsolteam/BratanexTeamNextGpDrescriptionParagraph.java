package com.bratanex.box.objects.repsolteam;

/**
 * One paragraph (title and text) of the next Grand Prix description.
 */
public class BratanexTeamNextGpDrescriptionParagraph {

    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
