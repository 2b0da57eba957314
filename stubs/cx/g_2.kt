// Stand-in for Hilt's FragmentComponentManager (minified cx.g_2). The fragment's component comes from its activity's
// component (FragmentComponentBuilder); b and c wrap a context so that views inflated through it see the
// fragment; d finds the activity behind a context.
package cx

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import androidx.fragment.app.Fragment

open class g_2(protected val fragment: Fragment) : fx.b_2<Any> {
    /** What an activity's component implements to build the component of one of its fragments. */
    interface FragmentComponentBuilder {
        fun fragmentComponent(fragment: Fragment): Any
    }

    /** A context of the fragment's activity that hands out inflaters bound to itself. */
    class FragmentContextWrapper(base: Context, val fragment: Fragment) : ContextWrapper(base) {
        private var inflater: LayoutInflater? = null

        override fun getSystemService(name: String): Any? {
            if (Context.LAYOUT_INFLATER_SERVICE != name) return baseContext.getSystemService(name)
            return inflater ?: LayoutInflater.from(baseContext).cloneInContext(this).also { inflater = it }
        }
    }

    @Volatile
    private var component: Any? = null
    private val componentLock = Any()

    override fun generatedComponent(): Any =
        component ?: synchronized(componentLock) {
            component ?: createComponent().also { component = it }
        }

    protected open fun createComponent(): Any {
        val host = checkNotNull(fragment.host) { "Hilt Fragments must be attached before creating the component." }
        check(host is fx.c_2) { "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: ${host.javaClass}" }
        return (host.generatedComponent() as FragmentComponentBuilder).fragmentComponent(fragment)
    }

    companion object {
        /** createContextWrapper(Context, Fragment) */
        @JvmStatic
        fun b(base: Context?, fragment: Fragment): ContextWrapper =
            FragmentContextWrapper(checkNotNull(base) { "The fragment has no context." }, fragment)

        /** createContextWrapper(LayoutInflater, Fragment) */
        @JvmStatic
        fun c(inflater: LayoutInflater, fragment: Fragment): ContextWrapper =
            FragmentContextWrapper(inflater.context, fragment)

        /** findActivity: unwraps the context down to its activity. */
        @JvmStatic
        fun d(context: Context): Context {
            var current = context
            while (current is ContextWrapper && current !is Activity) {
                current = current.baseContext
            }
            return current
        }
    }
}
