/*
 * Reads the environment from the ServiceLocator's EnvironmentProvider, and any exception during
 * that lookup yields PRODUCTION instead.
 */
package app.core2

import android.content.Context
import environment.Environment2
import injection.ServiceLocator

fun Environment2.Companion.resolveEnvironment(context: Context): Environment2 {
    return runCatching {
        ServiceLocator.get(context.applicationContext, EnvironmentProvider::class.java).environment
    }.getOrElse { Environment2.PRODUCTION }
}
