// Stand-in for Hilt's FragmentGetContextFix (minified yw.a_2). a is isFragmentGetContextFixDisabled: the app sets no such
// flag, so the fix stays on (false), as in Hilt when no module disables it.
package yw

import android.content.Context

object a_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(context: Context?): Boolean = false
}
