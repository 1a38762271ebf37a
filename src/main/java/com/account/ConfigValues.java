/*
 * Two parallel arrays, where each label pairs with the code at the same index.
 */
package com.account;

public class ConfigValues {
    public static final String[] labelList = {"甜","生","丽","质"};
    public static final String[] codeList = {"25","26","27","28"};
}
