package app.locator

import android.content.Context
import app.di2.AppComponentImpl
import java.util.WeakHashMap

/**
 * Hands out the application's component, one per application context, as the type the caller
 * asks for (the component or one of the interfaces it implements).
 */
object ServiceLocator {
    private val components = WeakHashMap<Context, AppComponentImpl>()

    fun <T> get(context: Context, type: Class<T>): T {
        val application = context.applicationContext ?: context
        val component = synchronized(components) {
            components.getOrPut(application) { AppComponentImpl(application) }
        }
        return type.cast(component)
    }
}
