package com.hjq.permissions;

/**
 * Stand-in for XXPermissions' Permission constants (com.github.getActivity:XXPermissions, not served
 * by the registry): the permission names the app passes.
 */
public final class Permission {

    /** Posting notifications; a runtime permission from Android 13 (API 33). */
    public static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";

    private Permission() {
    }
}
