/*
 * Adapts one stored object to four callback interfaces: refresh requests from the refresh layout,
 * a Flowable subscription, programmatic trigger events, and engagement metric bytes. Each method
 * casts target to a different type, so an instance works only through the interface whose expected
 * type matches what was passed in. Calling any other method throws ClassCastException.
 */
package org.dalsano.shortdrama.ui.info;

import com.google.android.datatransport.Transport;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers;
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule;
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public final class InfoEventListener implements OnRefreshListener, FlowableOnSubscribe, ProgramaticContextualTriggers.Listener, MetricsLoggerClient.EngagementMetricsLoggerInterface {

    // Its actual type depends on which of the interfaces this instance is used through.
    public final Object target;

    public InfoEventListener(Object target) {
        this.target = target;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Here target must be the InfoFragment that owns the refresh layout.
        InfoFragment.onRefreshRequested((InfoFragment) target, refreshLayout);
    }


    @Override
    public void subscribe(FlowableEmitter emitter) {
        // Here target must be the module, and it receives the emitter that RxJava creates for each
        // new subscriber.
        ProgrammaticContextualTriggerFlowableModule.b((ProgrammaticContextualTriggerFlowableModule) target, emitter);
    }


    @Override
    public void onEventTrigger(String event) {
        // Here target is itself a FlowableEmitter, and each event string is passed to the module's
        // static method together with that emitter.
        ProgrammaticContextualTriggerFlowableModule.a((FlowableEmitter) target, event);
    }


    @Override
    public void logEvent(byte[] bytes) {
        // Here target must be a Transport, and the byte array is passed on with it.
        TransportClientModule.a((Transport) target, bytes);
    }
}
