/*
 * Wraps Android framework calls in static helpers: playback metrics, window insets,
 * picture-in-picture and job builders, package checksums and surface transactions. Most helpers
 * make one call with any fixed arguments baked in, so callers pass only the objects that vary;
 * none of them keep state.
 */
package androidx.media3.session;

import android.app.PictureInPictureParams;
import android.app.job.JobInfo;
import android.content.pm.PackageManager;
import android.media.metrics.LogSessionId;
import android.media.metrics.PlaybackMetrics;
import android.view.AttachedSurfaceControl;
import android.view.RoundedCorner;
import android.view.SurfaceControl;
import android.view.WindowInsets;

import com.google.android.gms.internal.ads.zzatu;
import com.google.android.gms.internal.ads.zzaxt;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public abstract class o2 {
    public static PlaybackMetrics.Builder e(PlaybackMetrics.Builder builder) {
        // Stamps the builder with a fixed player version string and returns the builder the setter
        // gives back.
        return builder.setPlayerVersion("1.5.0-beta01");
    }

    public static RoundedCorner h(WindowInsets windowInsets) {
        // h and s differ only in the position value passed, 0 here and 1 in s.
        return windowInsets.getRoundedCorner(0);
    }

    public static void j() {
        LogSessionId logSessionId;
        logSessionId = LogSessionId.LOG_SESSION_ID_NONE;
    }

    public static void k(PictureInPictureParams.Builder builder) {
        // Enables automatic entry on the builder; t, by contrast, turns seamless resize off.
        builder.setAutoEnterEnabled(true);
    }

    public static void l(JobInfo.Builder builder) {
        // Marks the job as expedited on the builder passed in.
        builder.setExpedited(true);
    }

    public static void m(PackageManager packageManager, String str, ArrayList arrayList, zzatu listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // m and n make the same requestChecksums call with the same fixed boolean and int
        // arguments and differ only in the listener type they accept; the ArrayList is passed
        // through as given.
        packageManager.requestChecksums(str, false, 8, arrayList, listener);
    }

    public static void n(PackageManager packageManager, String str, ArrayList arrayList, zzaxt listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(str, false, 8, arrayList, listener);
    }

    public static void p(AttachedSurfaceControl attachedSurfaceControl, SurfaceControl.Transaction transaction) {
        // Hands the transaction to the attached surface control to apply on its next draw.
        attachedSurfaceControl.applyTransactionOnDraw(transaction);
    }

    public static RoundedCorner s(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(1);
    }

    public static void t(PictureInPictureParams.Builder builder) {
        builder.setSeamlessResizeEnabled(false);
    }
}
