// Stand-in for the minified time-zone set-up ik.a_2.a(context) of the java.time backport (its Android
// initializer), which no registry here serves: the app runs on a platform whose own java.time carries the
// time-zone rules, so there is nothing to load.
package ik

import android.content.Context

object a_2 {
    @JvmStatic
    fun a(context: Context) {}
}
