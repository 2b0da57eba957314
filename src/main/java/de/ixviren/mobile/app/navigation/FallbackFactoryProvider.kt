/*
 * Returns the host activity's default view model factory on each call, for use when no other
 * factory is given.
 */
package de.ixviren.mobile.app.navigation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class FallbackFactoryProvider(
    private val host: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return host.defaultViewModelProviderFactory
    }
}
