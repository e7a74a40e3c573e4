package org.dalsano.core.app.coroutine

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

/**
 * A task run in a coroutine [scope]: [block] runs on [context] (IO by default) and the callbacks
 * (onStart, onSuccess, onError, onCancel, onFinally) run on the main thread unless a context is
 * given for them. The callbacks may be set right after async() returns: the task starts on the
 * next main-loop turn at the earliest.
 */
class Coroutine<T>(
    val scope: CoroutineScope,
    context: CoroutineContext = Dispatchers.IO,
    val startOption: CoroutineStart = CoroutineStart.DEFAULT,
    val executeContext: CoroutineContext = Dispatchers.Main,
    block: suspend CoroutineScope.() -> T,
) {

    companion object {

        private val defaultScope = MainScope()

        fun <T> async(
            scope: CoroutineScope = defaultScope,
            context: CoroutineContext = Dispatchers.IO,
            block: suspend CoroutineScope.() -> T,
        ): Coroutine<T> {
            return Coroutine(scope, context, block = block)
        }
    }

    private class Callback<V>(
        val context: CoroutineContext?,
        val block: suspend CoroutineScope.(V) -> Unit,
    )

    private val job: Job

    private var start: Callback<Unit>? = null
    private var success: Callback<T>? = null
    private var error: Callback<Throwable>? = null
    private var finally: Callback<Unit>? = null
    private var cancel: Callback<Unit>? = null

    val isCancelled: Boolean
        get() = job.isCancelled

    val isActive: Boolean
        get() = job.isActive

    val isCompleted: Boolean
        get() = job.isCompleted

    init {
        job = run(scope, context, block)
    }

    fun onStart(context: CoroutineContext? = null, block: suspend CoroutineScope.() -> Unit): Coroutine<T> {
        this.start = Callback(context) { block() }
        return this
    }

    fun onSuccess(context: CoroutineContext? = null, block: suspend CoroutineScope.(T) -> Unit): Coroutine<T> {
        this.success = Callback(context, block)
        return this
    }

    fun onError(context: CoroutineContext? = null, block: suspend CoroutineScope.(Throwable) -> Unit): Coroutine<T> {
        this.error = Callback(context, block)
        return this
    }

    /** The error callback, as the callers that name it onError pass it. */
    fun onError(onError: suspend CoroutineScope.(Throwable) -> Unit): Coroutine<T> =
        onError(null, onError)

    fun onFinally(context: CoroutineContext? = null, block: suspend CoroutineScope.() -> Unit): Coroutine<T> {
        this.finally = Callback(context) { block() }
        return this
    }

    fun onCancel(context: CoroutineContext? = null, block: suspend CoroutineScope.() -> Unit): Coroutine<T> {
        this.cancel = Callback(context) { block() }
        return this
    }

    /**
     * Cancels the task; the onCancel callback then runs (and onFinally after it).
     */
    fun cancel(cause: CancellationException? = null) {
        if (!job.isCancelled) job.cancel(cause)
    }

    fun invokeOnCompletion(handler: (cause: Throwable?) -> Unit) = job.invokeOnCompletion(handler)

    private suspend fun <V> dispatch(scope: CoroutineScope, callback: Callback<V>, value: V) {
        if (callback.context == null) {
            callback.block(scope, value)
        } else {
            withContext(callback.context) {
                callback.block(this, value)
            }
        }
    }

    private fun run(
        scope: CoroutineScope,
        context: CoroutineContext,
        block: suspend CoroutineScope.() -> T,
    ): Job {
        return scope.plus(executeContext).launch(EmptyCoroutineContext, startOption) {
            try {
                start?.let { dispatch(this, it, Unit) }
                val value = withContext(context) {
                    block()
                }
                success?.let { dispatch(this, it, value) }
            } catch (e: Throwable) {
                if (e is CancellationException) {
                    cancel?.let { withContext(NonCancellable) { dispatch(this, it, Unit) } }
                    throw e
                }
                error?.let { dispatch(this, it, e) }
            } finally {
                finally?.let { withContext(NonCancellable) { dispatch(this, it, Unit) } }
            }
        }
    }
}
