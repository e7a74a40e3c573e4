/*
 * Defers one of two calls as a Runnable. Type 0 is a legacy controller step over a shared counter,
 * a list and a result list at an index. Type 1 is a legacy session stub call with a command, an
 * integer, remote user info and a nested task. Each constructor fixes its own type code, so the
 * code always matches the slot layout.
 */
package androidx.media3.session;

import androidx.media3.session.legacy.MediaSessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class d1 implements Runnable {
    public final int type;
    /**
     * Slot names follow type 0. Under type 1, controller holds the stub, counter the
     * SessionCommand, list the RemoteUserInfo and results the nested task.
     */
    public final Object controller;
    public final Object counter;
    public final Object list;
    public final Object results;
    public final int index;

    /**
     * Type 0: each argument goes to the slot of the same name, and index is passed through
     * untouched.
     */
    public d1(MediaControllerImplLegacy controller, AtomicInteger counter, List list, ArrayList results, int index) {
        this.type = 0;
        this.controller = controller;
        this.counter = counter;
        this.list = list;
        this.results = results;
        this.index = index;
    }

    /**
     * Type 1 reuses the slots: i goes to index, and the casts in the default branch mirror this
     * mapping.
     */
    public d1(MediaSessionLegacyStub mediaSessionLegacyStub, SessionCommand sessionCommand, int i, MediaSessionManager.RemoteUserInfo remoteUserInfo, MediaSessionLegacyStub.SessionTask sessionTask) {
        this.type = 1;
        this.controller = mediaSessionLegacyStub;
        this.counter = sessionCommand;
        this.index = i;
        this.list = remoteUserInfo;
        this.results = sessionTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                MediaControllerImplLegacy.r((MediaControllerImplLegacy) this.controller, (AtomicInteger) this.counter, (List) this.list, (ArrayList) this.results, this.index);
                return;
            default:
                MediaSessionLegacyStub.w((MediaSessionLegacyStub) this.controller, (SessionCommand) this.counter, this.index, (MediaSessionManager.RemoteUserInfo) this.list, (MediaSessionLegacyStub.SessionTask) this.results);
                return;
        }
    }
}
