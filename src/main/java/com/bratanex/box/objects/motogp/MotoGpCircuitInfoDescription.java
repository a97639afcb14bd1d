/*
 * Pairs one section title with its text; both are plain strings set independently, and either
 * reads null until its setter runs.
 */
package com.bratanex.box.objects.motogp;

/**
 * One description section (title and text) of a circuit.
 */
public class MotoGpCircuitInfoDescription {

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
