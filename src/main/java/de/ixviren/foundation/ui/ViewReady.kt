package de.ixviren.foundation.ui

import androidx.fragment.app.Fragment

/**
 * Runs [block] only while the fragment has its view (from onCreateView until onDestroyView), so a
 * late callback, such as a delayed post, does nothing once the view is gone.
 */
inline fun Fragment.whenViewReady(block: () -> Unit) {
    if (view != null) block()
}
