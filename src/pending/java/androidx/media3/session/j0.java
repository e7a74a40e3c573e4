/*
 * Holds an owner and a float. As a RemoteSessionTask it casts the owner to MediaControllerImplBase
 * and calls U for kind 0 or S0 otherwise. As a SessionTask it casts the owner to
 * MediaSessionLegacyStub and calls z, ignoring kind.
 */
package androidx.media3.session;

public final class j0 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionLegacyStub.SessionTask {

    // Selects which delegated call runs.
    public final int a;

    public final float c;

    public final Object b;

    /**
     * The owner is kept as Object because each run casts it to a different type.
     */
    public j0(Object owner, float value, int kind) {
        this.a = kind;
        this.b = owner;
        this.c = value;
    }

    @Override
    public void run(IMediaSession iMediaSession, int seq) {
        switch (this.a) {
            case 0:
                MediaControllerImplBase.U((MediaControllerImplBase) this.b, this.c, iMediaSession, seq);
                return;
            default:
                MediaControllerImplBase.S0((MediaControllerImplBase) this.b, this.c, iMediaSession, seq);
        }
    }

    @Override
    public void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.z((MediaSessionLegacyStub) this.b, this.c, controllerInfo);
    }
}
