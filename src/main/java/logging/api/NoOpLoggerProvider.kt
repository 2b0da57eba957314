/*
 * An AccountProvider whose getLogger always returns null.
 */
package logging.api

import com.datadog.android.api.context.AccountInfo

class NoOpLoggerProvider : AccountProvider {

    override fun getLogger(): AccountInfo? {
        return null
    }
}
