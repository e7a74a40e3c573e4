/*
 * Runnable that, when run, invokes one of four static callbacks on the held player bridge, chosen
 * by the kind fixed at construction.
 */
package app.player;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

public final class PlayerActionRunnable implements Runnable {

    // Selects which bridge callback to run
    public final int kind;
    public final YouTubePlayerBridge bridge;

    public PlayerActionRunnable(YouTubePlayerBridge youTubePlayerBridge, int kind) {
        this.kind = kind;
        this.bridge = youTubePlayerBridge;
    }

    @Override
    public final void run() {
        // Kinds 0, 1 and 2 map to their own callbacks; every other value, negative ones included,
        // takes the default branch.
        switch (this.kind) {
            case 0:
                YouTubePlayerBridge.h(this.bridge);
                return;
            case 1:
                YouTubePlayerBridge.d(this.bridge);
                return;
            case 2:
                YouTubePlayerBridge.m(this.bridge);
                return;
            default:
                YouTubePlayerBridge.j(this.bridge);
                return;
        }
    }
}
