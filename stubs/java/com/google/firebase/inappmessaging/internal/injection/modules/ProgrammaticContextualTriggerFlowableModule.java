package com.google.firebase.inappmessaging.internal.injection.modules;

import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers;

import io.reactivex.FlowableEmitter;

/**
 * Stand-in for firebase-inappmessaging's ProgrammaticContextualTriggerFlowableModule (not served by
 * the registry): turns the app's triggered events into a Flowable. b subscribes an emitter to the
 * module's triggers; a passes one event on to an emitter. (The single-letter names are the ones the
 * app's merged callback classes call.)
 */
public class ProgrammaticContextualTriggerFlowableModule {

    private final ProgramaticContextualTriggers triggers;

    public ProgrammaticContextualTriggerFlowableModule(ProgramaticContextualTriggers triggers) {
        this.triggers = triggers;
    }

    /** Emits one triggered event. */
    public static void a(FlowableEmitter<String> emitter, String event) {
        emitter.onNext(event);
    }

    /** Sends every event of the module's triggers to the emitter, until it is cancelled. */
    public static void b(ProgrammaticContextualTriggerFlowableModule module, FlowableEmitter<String> emitter) {
        ProgramaticContextualTriggers.Listener listener = event -> a(emitter, event);
        module.triggers.setListener(listener);
        emitter.setCancellable(() -> module.triggers.removeListener(listener));
    }
}
