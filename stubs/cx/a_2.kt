// Stand-in for Hilt's ActivityComponentManager (minified cx.a_2). Hilt builds the activity component from
// code its compiler generates; here the application's own component builds it (ActivityComponentBuilder),
// found through app.locator.ServiceLocator.
package cx

import android.app.Activity
import app.locator.ServiceLocator

open class a_2(protected val activity: Activity) : fx.b_2<Any> {
    /** What the application's component implements to build the component of one activity. */
    interface ActivityComponentBuilder {
        fun activityComponent(activity: Activity): Any
    }

    @Volatile
    private var component: Any? = null
    private val componentLock = Any()
    private val savedStateHandleHolder = h_2(null)

    override fun generatedComponent(): Any =
        component ?: synchronized(componentLock) {
            component ?: createComponent().also { component = it }
        }

    protected open fun createComponent(): Any =
        ServiceLocator.get(activity, ActivityComponentBuilder::class.java).activityComponent(activity)

    /** getSavedStateHandleHolder */
    fun b(): h_2 = savedStateHandleHolder
}
