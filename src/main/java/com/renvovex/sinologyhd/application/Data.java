/*
 * Holds static settings for the whole process: two integer values and two ad-related flags. Any
 * code can read or overwrite them through paired getters and setters, with no synchronization or
 * validation.
 */
package com.renvovex.sinologyhd.application;

public class Data {

    /**
     * Both integers stay 0 until their setters are called.
     */
    private static int intWidth;
    private static int intadWidth;
    /**
     * 用于保存去广告状态
     */
    private static boolean isIAP = false;
    /**
     * 用于保存插页广告的打开状态
     */
    private static boolean isInsertAD = false;

    public static int getIntWidth() {
        return intWidth;
    }

    public static void setIntWidth(int s) {
        intWidth = s;
    }

    public static boolean getIsIAP(){ return isIAP; }

    public static void setIsIAP(boolean mark){ isIAP = mark; }

    public static boolean getIsInsertAD(){ return isInsertAD; }

    public static void setIsInsertAD(boolean mark){ isInsertAD = mark; }

    public static int getIntadWidth() {
        return intadWidth;
    }

    public static void setIntadWidth(int s) {
        intadWidth = s;
    }

}
