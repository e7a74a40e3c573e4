/*
 * Holds one static hook that takes an OnPermissionPageCallback and returns without calling it.
 */
package com.hjq.permissions;

public abstract class c {
    public static void a(OnPermissionPageCallback callback) {
    }
}
