package de.ixviren.mobile.app.navigation

import androidx.activity.ComponentActivity as j_2
import androidx.lifecycle.viewmodel.CreationExtras as a_2

/** Returns the extras of [extrasProvider], or the default view model creation extras of [host] if there are none. */
class HomeActivityExtrasProvider(private val extrasProvider: (() -> a_2)?, private val host: j_2) :
    () -> a_2 {
    override fun invoke(): a_2 {
        // The fallback applies only when no provider was passed; a given provider's result is
        // always used.
        return extrasProvider?.invoke() ?: host.defaultViewModelCreationExtras
    }
}
