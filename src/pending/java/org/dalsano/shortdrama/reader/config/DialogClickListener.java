/*
 * Carries two untyped objects to a static click method picked by the selector, so a single
 * listener class can serve several dialogs and adapters. The selector fixes the expected runtime
 * types of both objects, and they are cast only when the click happens.
 */
package org.dalsano.shortdrama.reader.config;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.View;

import org.dalsano.core.app.adapter.ItemViewHolder;

public final class DialogClickListener implements View.OnClickListener {
    public final int selector;
    public final Object extra;
    public final Object target;

    public DialogClickListener(Object target, Object extra, int i) {
        this.selector = i;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        // Expected pairs for target and extra: 0 takes a SpeakEngineDialog and an EngineInfo; 1
        // takes a BgAdapter and an ItemViewHolder. 2 takes a Context and a ReadStyleDialog, with
        // the dialog in extra rather than target. Any other value takes a
        // SpeakEngineDialog.Adapter and an ItemViewHolder.
        switch (selector) {
            case 0:
                SpeakEngineDialog$initView$1$1$1.a((SpeakEngineDialog) this.target, (TextToSpeech.EngineInfo) this.extra, view);
                return;
            case 1:
                BgAdapter.b((BgAdapter) this.target, (ItemViewHolder) this.extra, view);
                return;
            case 2:
                ReadStyleDialog.f((Context) this.target, (ReadStyleDialog) this.extra, view);
                return;
            default:
                SpeakEngineDialog.Adapter.b((SpeakEngineDialog.Adapter) this.target, (ItemViewHolder) this.extra, view);
                return;
        }
    }
}
