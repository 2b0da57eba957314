package view.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

interface ItemDelegate {
    val layoutId: Int

    /**
     * Indicates whether this `ItemDelegate` is able to handle the given `state`.
     */
    fun matches(state: Any): Boolean

    /**
     * Binds the `state` to the given `view`. This method is only called for states for
     * which [matches]
     * returns true.
     */
    fun bind(view: View, state: Any, position: Int)

    /**
     * attachToRoot is false, so the parent's layout params apply but the caller must add the view.
     */
    fun createView(parent: ViewGroup): View {
        val layoutInflater = LayoutInflater.from(parent.context)
        return layoutInflater.inflate(layoutId, parent, false)
    }
}
