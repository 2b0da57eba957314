/*
 * Forwards Android activity lifecycle callbacks to a set of registered listeners. While none is
 * registered, it records them so the next listener to register receives what it missed. Events
 * hold only weak references to activities and bundles, so a buffered event whose activity has been
 * collected is dropped on replay. registerCallback replays and then clears the buffer, so a given
 * buffered event reaches only one listener. clear drops both the listeners and the buffer.
 */
package app.easytracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

class ActivityLifecycleDispatcher : Application.ActivityLifecycleCallbacks {

    private val listeners = HashSet<Application.ActivityLifecycleCallbacks>()

    // Events recorded while no listener is registered, replayed to the next one that registers.
    private val events = ArrayList<ActivityEvent>()

    /**
     * Iterates a snapshot of the buffer, so events appended during replay (the listener set is
     * still empty then) do not disturb the loop. Those events are discarded by the clear that
     * follows in registerCallback.
     */
    private fun dispatchPendingEvents(listener: Application.ActivityLifecycleCallbacks) {
        events.toList().forEach { event ->
            val activity = event.activity.get() ?: return@forEach
            // A Created event whose bundle was null or has been collected is replayed with a null
            // bundle. A SaveState event with a collected bundle is skipped, because that callback
            // needs a non-null Bundle.
            when (event) {
                is Created -> listener.onActivityCreated(activity, event.bundle.get())
                is Destroyed -> listener.onActivityDestroyed(activity)
                is Paused -> listener.onActivityPaused(activity)
                is Resumed -> listener.onActivityResumed(activity)
                is SaveState -> event.bundle.get()?.let {
                    listener.onActivitySaveInstanceState(activity, it)
                }
                is Started -> listener.onActivityStarted(activity)
                is Stopped -> listener.onActivityStopped(activity)
            }
        }
    }

    fun clear() {
        this.listeners.clear()
        this.events.clear()
    }

    /**
     * Replay happens before the listener is added. For example, an activity created and resumed
     * while no listener is registered yields onActivityCreated then onActivityResumed on this
     * callback, in recorded order, and nothing for a later registrant.
     */
    fun registerCallback(callback: Application.ActivityLifecycleCallbacks) {
        dispatchPendingEvents(callback)
        this.events.clear()
        this.listeners.add(callback)
    }

    fun unregisterCallback(callback: Application.ActivityLifecycleCallbacks) {
        this.listeners.remove(callback)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        listeners.forEach { it.onActivityCreated(activity, savedInstanceState) }

        // Recording is decided after forwarding, and only when the set is empty. Removing the last
        // listener through unregisterCallback starts buffering again for later events.
        if (listeners.isEmpty()) {
            events.add(
                Created(
                    WeakReference(activity),
                    WeakReference(savedInstanceState)
                )
            )
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        listeners.forEach { it.onActivityDestroyed(activity) }

        if (listeners.isEmpty()) {
            events.add(Destroyed(WeakReference(activity)))
        }
    }

    override fun onActivityPaused(activity: Activity) {
        listeners.forEach { it.onActivityPaused(activity) }

        if (listeners.isEmpty()) {
            events.add(Paused(WeakReference(activity)))
        }
    }

    override fun onActivityResumed(activity: Activity) {
        listeners.forEach { it.onActivityResumed(activity) }

        if (listeners.isEmpty()) {
            events.add(Resumed(WeakReference(activity)))
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        listeners.forEach { it.onActivitySaveInstanceState(activity, outState) }

        if (listeners.isEmpty()) {
            events.add(SaveState(WeakReference(activity), WeakReference(outState)))
        }
    }

    override fun onActivityStarted(activity: Activity) {
        listeners.forEach { it.onActivityStarted(activity) }

        if (listeners.isEmpty()) {
            events.add(Started(WeakReference(activity)))
        }
    }

    override fun onActivityStopped(activity: Activity) {
        listeners.forEach { it.onActivityStopped(activity) }

        if (listeners.isEmpty()) {
            events.add(Stopped(WeakReference(activity)))
        }
    }

    sealed class ActivityEvent(open val activity: WeakReference<Activity>)
    data class Created(override val activity: WeakReference<Activity>, val bundle: WeakReference<Bundle?>) : ActivityEvent(activity)
    data class Destroyed(override val activity: WeakReference<Activity>) : ActivityEvent(activity)
    data class Paused(override val activity: WeakReference<Activity>) : ActivityEvent(activity)
    data class Resumed(override val activity: WeakReference<Activity>) : ActivityEvent(activity)
    data class SaveState(override val activity: WeakReference<Activity>, val bundle: WeakReference<Bundle>) : ActivityEvent(activity)
    data class Started(override val activity: WeakReference<Activity>) : ActivityEvent(activity)
    data class Stopped(override val activity: WeakReference<Activity>) : ActivityEvent(activity)
}
