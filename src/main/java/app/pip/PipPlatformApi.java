/*
 * Static wrappers that forward to Android framework calls for notification channels,
 * picture-in-picture, foreground services, menu icon tints, autofill and receiver registration.
 * For picture-in-picture, a builder from newPipParamsBuilder takes an aspect ratio and actions
 * from newRemoteAction, and the params built from it go to enterPip. The channel helpers only take
 * effect before the channel is registered with the NotificationManager.
 */
package app.pip;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.drawable.Icon;
import android.util.Rational;
import android.view.MenuItem;
import android.view.View;

import java.util.List;

import org.dalsano.player.DramaPlayerActivity;

public abstract class PipPlatformApi {

    /**
     * A null sound URI with null audio attributes leaves the channel silent.
     */
    public static void muteChannel(NotificationChannel channel) {
        channel.setSound(null, null);
    }

    public static void disableLights(NotificationChannel channel) {
        channel.enableLights(false);
    }
    public static PictureInPictureParams.Builder newPipParamsBuilder() {
        return new PictureInPictureParams.Builder();
    }

    public static RemoteAction newRemoteAction(Icon icon, String title, String desc, PendingIntent intent) {
        return new RemoteAction(icon, title, desc, intent);
    }

    public static void doNothing() {
    }

    /**
     * The started service must call startForeground soon afterwards, or the system reports an
     * error.
     */
    public static void startForegroundFromApplication(Application app, Intent serviceIntent) {
        app.startForegroundService(serviceIntent);
    }

    public static void disableVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    /**
     * The ratio must lie within the platform's allowed range, roughly 2.39:1 to 1:2.39. A ratio of
     * 16:9 passes, while one outside the range makes enterPictureInPictureMode throw
     * IllegalArgumentException.
     */
    public static void setPipAspectRatio(PictureInPictureParams.Builder builder, Rational aspect) {
        builder.setAspectRatio(aspect);
    }

    public static void setPipActions(PictureInPictureParams.Builder builder, List actions) {
        builder.setActions(actions);
    }

    public static void startForegroundFromContext(Context ctx, Intent serviceIntent) {
        ctx.startForegroundService(serviceIntent);
    }

    /**
     * Passing null removes the tint, so the icon draws in its own colours.
     */
    public static void clearIconTint(MenuItem item) {
        item.setIconTintList(null);
    }

    public static void setIconTint(MenuItem item, ColorStateList tint) {
        item.setIconTintList(tint);
    }

    public static void excludeFromAutofill(View view) {
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }

    public static void enterPip(DramaPlayerActivity activity, PictureInPictureParams params) {
        activity.enterPictureInPictureMode(params);
    }

    /**
     * The flags overload marks the receiver exported, and recent Android releases require such a
     * flag for receivers registered at runtime.
     */
    public static void registerPipReceiver(DramaPlayerActivity activity, BroadcastReceiver pipReceiver, IntentFilter pipFilter) {
        activity.registerReceiver(pipReceiver, pipFilter,  Context.RECEIVER_EXPORTED);
    }


}
