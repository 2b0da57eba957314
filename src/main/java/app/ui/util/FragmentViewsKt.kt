/*
 * Reports whether the fragment has a view right now, judged only by its view being non-null.
 */
package app.ui.util

import androidx.fragment.app.Fragment

fun Fragment.isViewCreated(): Boolean = view != null
