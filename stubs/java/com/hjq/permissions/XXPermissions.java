package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for XXPermissions (com.github.getActivity:XXPermissions), which the registry does not
 * serve: checks permissions with the platform and asks for the missing ones through the activity's
 * ActivityResultRegistry (RequestMultiplePermissions).
 *
 * POST_NOTIFICATIONS below Android 13 is no runtime permission: it counts as granted when the app's
 * notifications are enabled. A request made from a context that is no ComponentActivity (a service,
 * the application) can't show the system dialog, so the missing permissions are reported denied.
 */
public final class XXPermissions {

    private static final AtomicInteger REQUEST_SEQ = new AtomicInteger();

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... names) {
        for (String name : names) {
            if (name != null && !permissions.contains(name)) {
                permissions.add(name);
            }
        }
        return this;
    }

    public XXPermissions permission(List<String> names) {
        return permission(names.toArray(new String[0]));
    }

    /** True when every one of the permissions is granted. */
    public static boolean isGranted(Context context, String... names) {
        for (String name : names) {
            if (!isGranted(context, name)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isGranted(Context context, String name) {
        if (Permission.POST_NOTIFICATIONS.equals(name) && Build.VERSION.SDK_INT < 33) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
        return ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED;
    }

    /** Checks the permissions and asks for the missing ones; the callback gets the outcome. */
    public void request(OnPermissionCallback callback) {
        List<String> requested = new ArrayList<>(permissions);
        List<String> denied = new ArrayList<>();
        for (String name : requested) {
            if (!isGranted(context, name)) {
                denied.add(name);
            }
        }
        if (denied.isEmpty()) {
            if (callback != null) {
                callback.onGranted(requested, true);
            }
            return;
        }
        ComponentActivity activity = findActivity(context);
        List<String> askable = new ArrayList<>();
        for (String name : denied) {
            // Below Android 13 the notification switch is not a runtime permission.
            if (!(Permission.POST_NOTIFICATIONS.equals(name) && Build.VERSION.SDK_INT < 33)) {
                askable.add(name);
            }
        }
        if (activity == null || askable.isEmpty()) {
            deliver(callback, requested, denied, activity, false);
            return;
        }
        String key = "xxpermissions#" + REQUEST_SEQ.incrementAndGet();
        final ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
        holder[0] = activity.getActivityResultRegistry().register(key,
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    holder[0].unregister();
                    List<String> stillDenied = new ArrayList<>();
                    for (String name : requested) {
                        if (!isGranted(activity, name)) {
                            stillDenied.add(name);
                        }
                    }
                    deliver(callback, requested, stillDenied, activity, true);
                });
        holder[0].launch(askable.toArray(new String[0]));
    }

    private static void deliver(OnPermissionCallback callback, List<String> requested, List<String> denied,
                                Activity activity, boolean asked) {
        if (callback == null) {
            return;
        }
        if (denied.isEmpty()) {
            callback.onGranted(requested, true);
            return;
        }
        List<String> granted = new ArrayList<>(requested);
        granted.removeAll(denied);
        if (!granted.isEmpty()) {
            callback.onGranted(granted, false);
        }
        boolean doNotAskAgain = false;
        if (asked && activity != null) {
            for (String name : denied) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, name)) {
                    doNotAskAgain = true;
                    break;
                }
            }
        }
        callback.onDenied(Collections.unmodifiableList(denied), doNotAskAgain);
    }

    private static ComponentActivity findActivity(Context context) {
        Context c = context;
        while (c != null) {
            if (c instanceof ComponentActivity) {
                return (ComponentActivity) c;
            }
            if (c instanceof ContextWrapper) {
                Context base = ((ContextWrapper) c).getBaseContext();
                if (base == c) {
                    break;
                }
                c = base;
            } else {
                break;
            }
        }
        return null;
    }
}
