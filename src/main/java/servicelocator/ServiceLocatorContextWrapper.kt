/*
 * Wraps a Context so that the service locator can be reached through getSystemService under a
 * fixed name. The layout inflater is replaced so that views inflated through it see this wrapper.
 */
package servicelocator

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater

internal class ServiceLocatorContextWrapper(
    base: Context,
    private val serviceLocator: ServiceLocator
) : ContextWrapper(base) {

    /*
     * Clone the base inflater so the correct Context is referenced.
     */
    private val layoutInflaterLazy by lazy {
        // Built on first request and then reused, so every inflater lookup returns the same clone.
        LayoutInflater.from(baseContext).cloneInContext(this)
    }

    override fun getSystemService(name: String): Any? = when (name) {
        // Every other service name falls back to the base context.
        Context.LAYOUT_INFLATER_SERVICE -> layoutInflaterLazy
        "OASIS_SERVICE_LOCATOR" -> serviceLocator
        else -> super.getSystemService(name)
    }

    companion object
}
