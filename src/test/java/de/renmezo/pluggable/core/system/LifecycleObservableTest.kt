/*
 * Feeds a LifecycleRegistry events by hand and records what LifecycleObservable emits through an
 * RxJava test observer.
 */
package de.renmezo.pluggable.core.system

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test

/** A lifecycle's events as a stream: each event goes on in order until the subscription is disposed. */
class LifecycleObservableTest {
    private val owner = object : LifecycleOwner {
        // createUnsafe skips the main-thread check, so plain JUnit without a Looper can drive the
        // registry.
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun eventsGoOnUntilDisposed() {
        val events = LifecycleObservable(owner.lifecycle).test()

        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        events.dispose()
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)

        events.assertValues(Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_START)
        // Disposing also removes the observer from the lifecycle, which leaves the count at zero.
        assertEquals(0, owner.registry.observerCount)
    }
}
