package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.newCoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * Base class for operators over the upstream flow [a].
 *
 * The upstream is collected through [d]: directly when no channel is needed,
 * otherwise from [b] into the producer scope of a channel.
 */
internal abstract class ChannelFlowOperator<S, T>(
    @JvmField val a: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    // Collects the upstream into the given collector
    abstract suspend fun d(collector: FlowCollector<T>)

    // Changes collecting context upstream to the specified newContext, while collecting in the original context
    private suspend fun collectWithContextUndispatched(collector: FlowCollector<T>, newContext: CoroutineContext) {
        withContextUndispatched(newContext, collector.withUndispatchedContextCollector(coroutineContext)) {
            d(it)
        }
    }

    /**
     * Every upstream value is sent into the producer scope's channel.
     */
    override suspend fun b(scope: ProducerScope<T>) =
        d(SendingCollector(scope))

    override suspend fun collect(collector: FlowCollector<T>) {
        // Only OPTIONAL_CHANNEL allows collecting without a channel; any other capacity goes
        // through super.collect.
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            // compute resulting collect context for this operator
            val collectContext = coroutineContext
            val newContext = collectContext.newCoroutineContext(context) // compute resulting context
            if (newContext == collectContext) {
                // no changes to the context --> can just collect w/o creating a channel
                return d(collector)
            }

            // Same interceptor: switch the context without creating a channel
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                // Upstream runs in newContext while emissions resume in the caller's context,
                // without dispatching.
                return collectWithContextUndispatched(collector, newContext)
            }
        }
        // Reached with a different interceptor or a requested buffer: ChannelFlow collects through
        // a channel.
        super.collect(collector) // general case
    }

    /**
     * Prints the upstream, then "->" and this operator's ChannelFlow description.
     */
    override fun toString(): String = "$a -> ${super.toString()}"
}
