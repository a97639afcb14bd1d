/*
 * Lowercase opening and closing tags, with no attributes, for HTML paragraphs and strong text.
 */
package com.bratanex.box.constants;

/**
 * Constants for HTML tags.
 */

public final class HtmlTags {

    private HtmlTags() {
    }

    public static final String PARAGRAPH_OPEN = "<p>";
    public static final String PARAGRAPH_CLOSE = "</p>";
    public static final String STRONG_OPEN = "<strong>";
    public static final String STRONG_CLOSE = "</strong>";

}
