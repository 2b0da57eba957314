package de.ixviren.mobile.app.navigation

import e.j_2
import t5.a_2

/** Returns the extras of [extrasProvider], or the default view model creation extras of [host] if there are none. */
class HomeActivityExtrasProvider(private val extrasProvider: (() -> a_2)?, private val host: j_2) :
    () -> a_2 {
    override fun invoke(): a_2 {
        // The fallback applies only when no provider was passed; a given provider's result is
        // always used.
        return extrasProvider?.invoke() ?: host.defaultViewModelCreationExtras
    }
}
