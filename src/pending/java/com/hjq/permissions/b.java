/*
 * Static permission hooks, each taking an interceptor: one starts a request through
 * PermissionHandler, and two pass results to the callback when one is present.
 */
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

public abstract class b {
    /**
     * A null callback ends the call quietly; otherwise the denied list and the quick flag reach
     * onDenied unchanged.
     */
    public static void a(OnPermissionInterceptor interceptor, Activity activity, List requestedPermission, List deniedPermissions, boolean quick, OnPermissionCallback callback) {
        if (callback == null) {
            return;
        }
        callback.onDenied(deniedPermissions, quick);
    }

    /**
     * Reorders the arguments for PermissionHandler.request, which takes the interceptor last.
     */
    public static void d(OnPermissionInterceptor willRequest, Activity activity, List requestList, OnPermissionCallback callback) {
        PermissionHandler.request(activity, requestList, callback, willRequest);
    }

    public static void b(OnPermissionInterceptor interceptor, Activity activity, List allPermissions, boolean required, OnPermissionCallback callback) {
    }

    /**
     * Reports through onGranted, passing the fourth list and the required flag exactly as
     * received.
     */
    public static void c(OnPermissionInterceptor interceptor, Activity activity, List allPermissions, List deniedPermissions, boolean required, OnPermissionCallback callback) {
        if (callback == null) {
            return;
        }
        callback.onGranted(deniedPermissions, required);
    }
}
