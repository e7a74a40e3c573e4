/*
 * Lets a legacy controller supply both callbacks a ListenerSet needs from one object: a
 * per-listener event and an iteration-finished event that also receives a FlagSet. Each method
 * casts its argument to Player.Listener and forwards to its own static helper.
 */
package androidx.media3.session;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class b1 implements ListenerSet.Event, ListenerSet.IterationFinishedEvent {
    public final MediaControllerImplLegacy controller;

    public b1(MediaControllerImplLegacy mediaControllerImplLegacy) {
        this.controller = mediaControllerImplLegacy;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        MediaControllerImplLegacy.p(this.controller, (Player.Listener) obj);
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public void invoke(Object obj, FlagSet flagSet) {
        MediaControllerImplLegacy.u(this.controller, (Player.Listener) obj, flagSet);
    }
}
