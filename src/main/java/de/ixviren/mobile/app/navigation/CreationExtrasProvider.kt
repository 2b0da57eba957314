/*
 * Supplies view model creation extras. It uses the given producer when one is present, otherwise
 * the host activity's defaults.
 */
package de.ixviren.mobile.app.navigation

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val host: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: host.defaultViewModelCreationExtras
    }
}
