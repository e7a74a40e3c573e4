/*
 * Runnable that, when run, passes the stored float to one of three static callbacks on the held
 * player bridge, chosen by the kind fixed at construction.
 */
package app.player;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

public final class PlayerFloatRunnable implements Runnable {

    // Selects which bridge callback receives the value
    public final int kind;
    public final YouTubePlayerBridge bridge;
    public final float value;

    public PlayerFloatRunnable(YouTubePlayerBridge youTubePlayerBridge, float value, int kind) {
        this.kind = kind;
        this.bridge = youTubePlayerBridge;
        this.value = value;
    }

    @Override
    public final void run() {
        // Kinds 0 and 1 have their own callbacks; any other value takes the default branch.
        switch (this.kind) {
            case 0:
                YouTubePlayerBridge.f(this.bridge, this.value);
                return;
            case 1:
                YouTubePlayerBridge.k(this.bridge, this.value);
                return;
            default:
                YouTubePlayerBridge.c(this.bridge, this.value);
                return;
        }
    }
}
