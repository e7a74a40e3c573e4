/*
 * Runnable that, when run, passes the stored text to one of two static callbacks on the held
 * player bridge, chosen by kind.
 */
package app.player;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

public final class PlayerStringRunnable implements Runnable {

    // Selects which bridge callback receives the text
    public final int kind;
    public final YouTubePlayerBridge bridge;
    public final String text;

    public PlayerStringRunnable(YouTubePlayerBridge youTubePlayerBridge, String str, int kind) {
        this.kind = kind;
        this.bridge = youTubePlayerBridge;
        this.text = str;
    }

    @Override
    public final void run() {
        // Only kind 0 selects the first callback; every other value, including negatives, takes
        // the default branch.
        switch (this.kind) {
            case 0:
                YouTubePlayerBridge.b(this.bridge, this.text);
                return;
            default:
                YouTubePlayerBridge.g(this.bridge, this.text);
                return;
        }
    }
}
