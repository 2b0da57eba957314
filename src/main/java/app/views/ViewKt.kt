package app.views

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent

/** The parent of this view, its parent, and so on up to the root. */
fun View.parents(): Sequence<ViewParent> = generateSequence(parent) { it.parent }

/** The views below this one (none for a plain view), in the pre-order of ViewGroup.descendants. */
fun View.descendants(): Sequence<View> = (this as? ViewGroup)?.descendants() ?: emptySequence()
