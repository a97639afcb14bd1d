package com.bratanex.box.objects;

/**
 * Start (inclusive) and end (exclusive) position of a run of text found by an HTML parser.
 */
public class HtmlParserPositionHelper {

    private final int startPosition;
    private final int endPosition;

    public HtmlParserPositionHelper(int startPosition, int endPosition) {
        this.startPosition = startPosition;
        this.endPosition = endPosition;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public int getEndPosition() {
        return endPosition;
    }
}
