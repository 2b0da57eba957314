// Stand-in for the minified androidx.activity OnContextAvailableListener (g.b_2): its callback is `a`.
package g

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener

abstract class b_2 : OnContextAvailableListener {
    abstract fun a(context: Context)

    override fun onContextAvailable(context: Context) = a(context)
}
