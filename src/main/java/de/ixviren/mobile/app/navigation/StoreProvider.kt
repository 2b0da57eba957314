/*
 * Returns the host activity's view model store on each call, so view models are scoped to that
 * activity.
 */
package de.ixviren.mobile.app.navigation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class StoreProvider(
    private val host: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return host.viewModelStore
    }
}
