/*
 * Turns a legacy controller and its ControllerInfo into a Consumer that is handed a
 * MediaController.Listener. accept casts that argument and passes controller, info and listener to
 * one of four static helpers, chosen by the type code fixed at construction.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class a1 implements Consumer {
    public final int type;
    public final MediaControllerImplLegacy controller;
    public final MediaControllerImplLegacy.ControllerInfo controllerInfo;

    /**
     * Parameter order here is controller, info, then the type code, unlike a0_2, which takes its
     * code first.
     */
    public a1(MediaControllerImplLegacy mediaControllerImplLegacy, MediaControllerImplLegacy.ControllerInfo controllerInfo, int i) {
        this.type = i;
        this.controller = mediaControllerImplLegacy;
        this.controllerInfo = controllerInfo;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        // Codes 0, 1 and 2 map to their own helpers, and any other value, including negatives,
        // reaches the default. Passing anything but a MediaController.Listener throws
        // ClassCastException at the cast.
        switch (this.type) {
            case 0:
                MediaControllerImplLegacy.s(this.controller, this.controllerInfo, (MediaController.Listener) obj);
                return;
            case 1:
                MediaControllerImplLegacy.o(this.controller, this.controllerInfo, (MediaController.Listener) obj);
                return;
            case 2:
                MediaControllerImplLegacy.m(this.controller, this.controllerInfo, (MediaController.Listener) obj);
                return;
            default:
                MediaControllerImplLegacy.g(this.controller, this.controllerInfo, (MediaController.Listener) obj);
                return;
        }
    }
}
