package org.dalsano.core.app;

import android.os.Build;

/**
 * API level checks; each method compares Build.VERSION.SDK_INT with a fixed level.
 */
public class Rom {

    /**
     * 判断设备 Android 版本是否为 4.4 或以上
     *
     * @return true, Android 版本大于等于 4.4，否则返回 false
     */
    public static boolean isAndroid19orAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * 判断设备 Android 版本是否为 5.0 或以上
     *
     * @return true, Android 版本大于等于 5.0，否则返回 false
     */
    public static boolean isAndroid21orAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * 判断设备 Android 版本是否为 6.0 或以上
     *
     * @return true, Android 版本大于等于 6.0，否则返回 false
     */
    public static boolean isAndroid23orAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 判断设备 Android 版本是否为 9.0 或以上
     *
     * @return true, Android 版本大于等于 9.0，否则返回 false
     */
    public static boolean isAndroid28orAbove() {
        // Used by AndroidP to guard cutout APIs, which exist from API 28.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }
}
