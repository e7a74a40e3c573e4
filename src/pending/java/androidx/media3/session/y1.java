/*
 * Gathers empty static methods, each taking a MediaSession.ControllerCb, a sequence number and the
 * data of one kind of event, such as timeline, tracks, metadata, position, volume, commands,
 * library results or errors. None of them reads its arguments or touches the callback, so a call
 * routed here changes nothing and sends nothing. They share no state, need no call order, and
 * accept null or any other value in every parameter without failing.
 */
package androidx.media3.session;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;

import java.util.List;

public abstract class y1 {
    public static void g(MediaSession.ControllerCb controller, int seq) {
    }

    public static void F(MediaSession.ControllerCb controller, int seq, boolean z) {
    }

    public static void p(MediaSession.ControllerCb controller, int seq, PlaybackParameters playbackParameters) {
    }

    /**
     * The long argument is never read, so any value, negative included, is accepted.
     */
    public static void A(MediaSession.ControllerCb controllerCb, int i, long j) {
    }

    public static void B(MediaSession.ControllerCb controllerCb, int i, long j) {
    }

    public static void C(MediaSession.ControllerCb controllerCb, int i, PendingIntent pendingIntent) {
    }

    public static void D(MediaSession.ControllerCb controllerCb, int i, Bundle bundle) {
    }

    public static void E(MediaSession.ControllerCb controller, int seq, SessionResult sessionResult) {
    }

    /**
     * Neither the timeline nor the int after it is read, so an empty timeline is treated the same
     * as a full one.
     */
    public static void G(MediaSession.ControllerCb controller, int seq, Timeline timeline, int i2) {
    }

    public static void l(MediaSession.ControllerCb controller, int seq, MediaItem mediaItem, int i2) {
    }

    public static void I(MediaSession.ControllerCb controller, int seq, Tracks tracks) {
    }

    public static void H(MediaSession.ControllerCb controller, int seq, TrackSelectionParameters trackSelectionParameters) {
    }

    public static void m(MediaSession.ControllerCb controller, int seq, MediaMetadata mediaMetadata) {
    }

    public static void v(MediaSession.ControllerCb controller, int seq, MediaMetadata mediaMetadata) {
    }

    /**
     * The error and the int before it are dropped unread.
     */
    public static void q(MediaSession.ControllerCb controller, int seq, int i2, PlaybackException playbackException) {
    }

    /**
     * The parameters are final but never read, so the two positions are neither compared nor
     * checked.
     */
    public static void w(final MediaSession.ControllerCb controller, final int seq, final Player.PositionInfo oldPosition, final Player.PositionInfo newPosition, final int i2) {
    }

    public static void K(MediaSession.ControllerCb controller, int seq, float volume) {
    }

    public static void e(MediaSession.ControllerCb controller, int seq, DeviceInfo deviceInfo) {
    }

    public static void f(MediaSession.ControllerCb controller, int seq, int i2, boolean z) {
    }

    public static void r(MediaSession.ControllerCb controller, int seq, int i2) {
    }

    public static void y(MediaSession.ControllerCb controller, int seq, int i2) {
    }

    public static void i(MediaSession.ControllerCb controller, int seq, boolean z) {
    }

    public static void J(MediaSession.ControllerCb controller, int seq, VideoSize videoSize) {
    }

    public static void j(MediaSession.ControllerCb controller, int seq, boolean z) {
    }

    public static void o(MediaSession.ControllerCb controller, int seq, boolean z, int i2) {
    }

    /**
     * Neither command set is applied or stored by this call.
     */
    public static void c(MediaSession.ControllerCb controller, int seq, SessionCommands sessionCommands, Player.Commands playerCommands) {
    }

    public static void L(MediaSession.ControllerCb controller, int seq, SessionCommand command, Bundle args) {
    }

    public static void x(MediaSession.ControllerCb controller, int seq) {
    }

    /**
     * Both library methods ignore the query string, the int and the LibraryParams, so a null
     * params object is accepted.
     */
    public static void d(MediaSession.ControllerCb controller, int seq, String s, int i2, MediaLibraryService.LibraryParams libraryParams) {
    }

    public static void z(MediaSession.ControllerCb controller, int seq, String s, int i2, MediaLibraryService.LibraryParams libraryParams) {
    }

    /**
     * The item list is not read, so its size and contents, null included, make no difference.
     */
    public static void M(MediaSession.ControllerCb controller, int seq, List<MediaItem> itemList) {
    }

    public static void k(MediaSession.ControllerCb controller, int seq, LibraryResult result) {
    }

    public static void a(MediaSession.ControllerCb controller, int seq, AudioAttributes audioAttributes) {
    }

    public static void h(MediaSession.ControllerCb controller, int seq, SessionError sessionError) {
    }

    public static void t(MediaSession.ControllerCb controller, int seq, PlaybackException playbackException) {
    }

    /**
     * Ignores the player info, the commands, both flags and the trailing int; no state is built or
     * sent.
     */
    public static void u(MediaSession.ControllerCb controllerCb, int i, PlayerInfo playerInfo, Player.Commands commands, boolean z, boolean z2, int i2) {
    }

    public static void b(MediaSession.ControllerCb controller, int seq, Player.Commands commands) {
    }

    public static void n(MediaSession.ControllerCb controllerCb, int i, SessionPositionInfo sessionPositionInfo, boolean z, boolean z2, int i2) {
    }

    /**
     * Takes two player wrappers and reads neither, so passing the same wrapper twice behaves the
     * same as passing two different ones.
     */
    public static void s(MediaSession.ControllerCb controllerCb, int i, PlayerWrapper playerWrapper, PlayerWrapper playerWrapper2) {
    }
}
