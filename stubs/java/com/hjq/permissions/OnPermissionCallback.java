package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for XXPermissions' OnPermissionCallback (not served by the registry): the answer to a
 * request made with {@link XXPermissions#request}.
 */
public interface OnPermissionCallback {

    /**
     * Called with the permissions that are granted; allGranted is true when every requested
     * permission is.
     */
    void onGranted(List<String> permissions, boolean allGranted);

    /**
     * Called with the permissions that stay denied; doNotAskAgain is true when the system will not
     * ask the user again for at least one of them.
     */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
