/*
 * Holds up to five untyped values plus a type code, so one Runnable class can carry six unrelated
 * deferred calls. The targets are controller bookkeeping, the legacy library stub, notification
 * handling, a legacy broadcast callback and token creation. run casts each slot back to the type
 * the selected helper expects and passes the slots in a fixed order. Because the slots are plain
 * Objects, a wrong argument shows up only as a ClassCastException when the task runs, not when it
 * is built.
 */
package androidx.media3.session;

import android.content.Context;
import android.os.Bundle;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.ConditionVariable;
import androidx.media3.session.legacy.MediaControllerCompat;
import androidx.media3.session.legacy.MediaSessionCompat;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class a_2 implements Runnable {
    /**
     * Slot names do not describe their contents; what each slot holds depends on the type code and
     * the constructor used.
     */
    public final Object command;
    public final Object auxiliary;
    public final Object secondary;
    public final Object target;
    public final Object value;
    public final int type;

    /**
     * Dedicated to type 0: the first AtomicBoolean goes to value, the record to secondary and the
     * second AtomicBoolean to auxiliary. Case 0 reads them back in exactly that arrangement.
     */
    public a_2(ConnectedControllersManager connectedControllersManager, ConnectedControllersManager.AsyncCommand asyncCommand, AtomicBoolean atomicBoolean, ConnectedControllersManager.ConnectedControllerRecord connectedControllerRecord, AtomicBoolean atomicBoolean2) {
        this.type = 0;
        this.target = connectedControllersManager;
        this.command = asyncCommand;
        this.value = atomicBoolean;
        this.secondary = connectedControllerRecord;
        this.auxiliary = atomicBoolean2;
    }

    /**
     * Generic form: positions one to five land in target, command, value, auxiliary and secondary.
     * Cases 1 to 5 read them in that same order, so a type 3 task built as (manager, session,
     * text, bundle, controller, 3) calls the notification helper with those five in sequence.
     */
    public a_2(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.type = i;
        this.target = obj;
        this.command = obj2;
        this.value = obj3;
        this.auxiliary = obj4;
        this.secondary = obj5;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Code 5 and any value outside 0 to 4 reach the default branch, which expects a Context in
        // the target slot.
        switch (this.type) {
            case 0:
                ConnectedControllersManager.b((ConnectedControllersManager) this.target, (ConnectedControllersManager.AsyncCommand) this.command, (AtomicBoolean) this.value, (ConnectedControllersManager.ConnectedControllerRecord) this.secondary, (AtomicBoolean) this.auxiliary);
                return;
            case 1:
                MediaLibraryServiceLegacyStub.f((MediaLibraryServiceLegacyStub) this.target, (AtomicInteger) this.command, (ImmutableList) this.value, (ArrayList) this.auxiliary, (SettableFuture) this.secondary);
                return;
            case 2:
                MediaLibraryServiceLegacyStub.q((MediaLibraryServiceLegacyStub) this.target, (AtomicReference) this.command, (MediaSession.ControllerInfo) this.value, (MediaLibraryService.LibraryParams) this.auxiliary, (ConditionVariable) this.secondary);
                return;
            case 3:
                MediaNotificationManager.d((MediaNotificationManager) this.target, (MediaSession) this.command, (String) this.value, (Bundle) this.auxiliary, (MediaController) this.secondary);
                return;
            case 4:
                MediaSessionLegacyStub.ControllerLegacyCbForBroadcast.a((MediaSessionLegacyStub.ControllerLegacyCbForBroadcast) this.target, (AtomicInteger) this.command, (List) this.value, (ArrayList) this.auxiliary, (Timeline) this.secondary);
                return;
            default:
                SessionToken.a((Context) this.target, (String) this.command, (MediaSessionCompat.Token) this.value, (MediaControllerCompat) this.auxiliary, (SettableFuture) this.secondary);
                return;
        }
    }
}
