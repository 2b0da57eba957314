/*
 * Adds a nullable target view of type `T` to the image callbacks.
 */
package ui.view

import android.view.View

interface ViewListener<T : View> : ResultListener {
    val view: T?
}
