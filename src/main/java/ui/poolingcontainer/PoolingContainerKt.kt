package ui.poolingcontainer

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.customview.poolingcontainer.R
import app.views.children
import app.views.descendants
import app.views.parents

/**
 * The listener holder is kept as a view tag under this id, so only a ListenerHolder may be stored
 * here.
 */
private val PoolingContainerListenerHolderTag = R.id.pooling_container_listener_holder_tag
private val IsPoolingContainerTag = R.id.is_pooling_container_tag

/**
 * Whether this view is a pooling container. The flag is stored as a tag on the view.
 */
public var View.isPoolingContainer: Boolean
    get() = (getTag(IsPoolingContainerTag) as? Boolean?) ?: false
    set(value) {
        // The getter returns false when the tag is absent or holds something other than a Boolean.
        setTag(IsPoolingContainerTag, value)
    }

/**
 * Returns true if this view has a pooling container as an ancestor
 *
 * @see isPoolingContainer
 */
public val View.isWithinPoolingContainer: Boolean
    get() = parents().any { it is View && it.isPoolingContainer }

/**
 * Adds a [listener] to this view that is notified when the view is recycled.
 */
@SuppressLint("ExecutorRegistration")
public fun View.addPoolingContainerListener(listener: PoolingContainerListener) {
    listenerHolder.addListener(listener)
}

/**
 * Removes a [listener] that was added with [addPoolingContainerListener].
 */
@SuppressLint("ExecutorRegistration")
public fun View.removePoolingContainerListener(listener: PoolingContainerListener) {
    listenerHolder.removeListener(listener)
}

/**
 * Notifies the listeners of every child of this view group that it has been recycled.
 */
public fun ViewGroup.recycleChildren() {
    children().forEach {
        it.listenerHolder.onRecycled()
    }
}

/**
 * Notifies the listeners of the descendants of this view that they have been recycled.
 */
public fun View.recycleDescendants() {
    descendants().forEach {
        it.listenerHolder.onRecycled()
    }
}

// Created on first access and kept as a tag on the view
private val View.listenerHolder: ListenerHolder
    get() {
        // This is a plain cast, so any other object stored under this tag throws
        // ClassCastException.
        val getResult = getTag(PoolingContainerListenerHolderTag) as ListenerHolder?
        return if (getResult == null) {
            val holder = ListenerHolder()
            // The holder is stored on the view so that later add, remove and recycle calls reach
            // the same list. Removing a listener from a view with none creates an empty holder.
            setTag(PoolingContainerListenerHolderTag, holder)
            holder
        } else {
            getResult
        }
    }

private class ListenerHolder {
    private val listeners = mutableListOf<PoolingContainerListener>()

    // Listeners are notified in reverse order of addition
    fun onRecycled() {
        // Iterating by index from the end lets a listener remove itself during its callback
        // without skipping the others. An iterator would throw ConcurrentModificationException
        // instead.
        listeners.indices.reversed().forEach { listeners[it].onRecycled() }
    }

    fun addListener(poolingContainerListener: PoolingContainerListener) {
        // Duplicates are kept, so a listener added twice is notified twice.
        listeners += poolingContainerListener
    }

    fun removeListener(poolingContainerListener: PoolingContainerListener) {
        // Only the first matching occurrence is removed.
        listeners -= poolingContainerListener
    }
}
