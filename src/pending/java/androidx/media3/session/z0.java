/*
 * Wraps a MediaControllerImplLegacy.ControllerInfo and an opcode into a ListenerSet.Event, so one
 * class serves many listener notifications. invoke casts the listener it receives to
 * Player.Listener and passes it, with the stored controllerInfo, to the static
 * MediaControllerImplLegacy method that the opcode picks. Both fields are final and set only in
 * the constructor, so each instance always takes the same branch.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class z0 implements ListenerSet.Event {
    public final MediaControllerImplLegacy.ControllerInfo controllerInfo;
    /**
     * Picks the branch in invoke: 0 through 10 each have their own target method, and every other
     * value, negatives included, falls to the default, which calls j.
     */
    public final int opcode;

    public z0(MediaControllerImplLegacy.ControllerInfo controllerInfo, int i) {
        this.opcode = i;
        this.controllerInfo = controllerInfo;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Each branch casts obj itself, so an argument that is not a Player.Listener throws
        // ClassCastException before any target method runs.
        switch (this.opcode) {
            case 0:
                MediaControllerImplLegacy.i(this.controllerInfo, (Player.Listener) obj);
                break;
            case 1:
                MediaControllerImplLegacy.w(this.controllerInfo, (Player.Listener) obj);
                break;
            case 2:
                MediaControllerImplLegacy.c(this.controllerInfo, (Player.Listener) obj);
                break;
            case 3:
                MediaControllerImplLegacy.x(this.controllerInfo, (Player.Listener) obj);
                break;
            case 4:
                MediaControllerImplLegacy.f(this.controllerInfo, (Player.Listener) obj);
                break;
            case 5:
                MediaControllerImplLegacy.z(this.controllerInfo, (Player.Listener) obj);
                break;
            case 6:
                MediaControllerImplLegacy.l(this.controllerInfo, (Player.Listener) obj);
                break;
            case 7:
                MediaControllerImplLegacy.n(this.controllerInfo, (Player.Listener) obj);
                break;
            case 8:
                MediaControllerImplLegacy.v(this.controllerInfo, (Player.Listener) obj);
                break;
            case 9:
                MediaControllerImplLegacy.t(this.controllerInfo, (Player.Listener) obj);
                break;
            case 10:
                MediaControllerImplLegacy.a(this.controllerInfo, (Player.Listener) obj);
                break;
            default:
                MediaControllerImplLegacy.j(this.controllerInfo, (Player.Listener) obj);
                break;
        }
    }
}
