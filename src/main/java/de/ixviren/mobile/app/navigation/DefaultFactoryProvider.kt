/*
 * Returns the host activity's default view model factory each time it is invoked, rather than
 * capturing it once.
 */
package de.ixviren.mobile.app.navigation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider(
    private val host: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return host.defaultViewModelProviderFactory
    }
}
