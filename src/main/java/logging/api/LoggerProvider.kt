/*
 * Declares a single call that returns Datadog AccountInfo, or null.
 */
package logging.api

import com.datadog.android.api.context.AccountInfo

interface LoggerProvider {
    fun provideLogger(): AccountInfo?
}
