package com.bratanex.box.utils;

/**
 * Cleans texts that come from the server before they are shown.
 */
public final class Cleaner {

    private Cleaner() {
    }

    /**
     * Removes the HTML paragraph tags (&lt;p&gt;, &lt;p ...&gt; and &lt;/p&gt;) and trims the text.
     * A null text gives "".
     */
    public static String clearHtmlParagraphs(String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll("(?i)<p(\\s[^>]*)?>", "").replaceAll("(?i)</p>", "").trim();
    }

    /**
     * Replaces line terminators (\r\n, \r, \n and the Unicode line and paragraph separators) with
     * one space each and trims the text. A null text gives "".
     */
    public static String cleanLineTerminators(String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll("\r\n|[\r\n\u0085\u2028\u2029]", " ").trim();
    }
}
