/*
 * Pairs each supported language's two-letter code with an int code: es with 0, en with 1.
 */
package com.bratanex.box.constants;

/**
 * Supported languages.
 */
public class Languages {

    private Languages(){}

    public static final String SPANISH = "es";
    public static final String ENGLISH = "en";
    public static final int SPANISH_CODE = 0;
    public static final int ENGLISH_CODE = 1;


}
