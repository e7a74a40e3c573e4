package org.dalsano.core.extension

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Posts [value] on the event bus under the message id [tag] (see APPMSG); observers get it on the
 * main thread.
 */
fun <T : Any> postEvent(tag: Int, value: T) {
    LiveEventBus.get<T>(tag.toString()).post(value)
}

@JvmName("postEventFor")
fun <T : Any> Int.postEvent(value: T) = postEvent(this, value)

/**
 * Observes the events posted under each of [tags] for as long as the activity lives.
 */
inline fun <reified EVENT> AppCompatActivity.observeEvent(
    vararg tags: String,
    noinline observer: (EVENT) -> Unit
) {
    val o = EventBusExtensionsObserveEventOClosure(observer)
    tags.forEach {
        LiveEventBus.get(it, EVENT::class.java).observe(this, o)
    }
}

/**
 * Observes the events posted under each of [tags] for as long as the fragment lives.
 */
inline fun <reified EVENT> Fragment.observeEvent(
    vararg tags: String,
    noinline observer: (EVENT) -> Unit
) {
    val o = EventBusExtensionsObserveEventOClosure2(observer)
    tags.forEach {
        LiveEventBus.get(it, EVENT::class.java).observe(this, o)
    }
}

/**
 * An event-bus observer that hands each event to [observer] (the one an activity registers).
 */
class EventBusExtensionsObserveEventOClosure<T>(private val observer: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        observer.invoke(value)
    }
}

/**
 * An event-bus observer that hands each event to [observer] (the one a fragment registers).
 */
class EventBusExtensionsObserveEventOClosure2<T>(private val observer: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        observer.invoke(value)
    }
}

/**
 * An event-bus observer that hands each event to [observer] (used where a view registers for
 * messages of the app such as config changes and user updates).
 */
class EventBusExtensionsObserveEventOClosure3<T>(private val observer: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        observer.invoke(value)
    }
}
