package image.callback

import android.view.View

/**
 * Same as [ImageCallbacks], but with a reference to the [view] that shall display the image.
 * This is useful for example in lists, where a new image request can be started for a view
 * that is still in the middle of loading something from an earlier request.
 *
 * Unless you have a specific need for [view], prefer using [ImageCallbacks] instead.
 */
public interface ViewImageTarget<T : View> : ImageCallbacks {
    /**
     * Lets a callback tell which view it belongs to when a newer request overlaps an earlier one.
     */
    public val view: T
}
