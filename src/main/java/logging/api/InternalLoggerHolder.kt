/*
 * Meets AccountProvider by holding an InternalLogger while answering every getLogger call with
 * null.
 */
package logging.api

import com.datadog.android.api.context.AccountInfo
import app.download.model.InternalLogger

class InternalLoggerHolder(
    private val internalLogger: InternalLogger
) : AccountProvider {

    override fun getLogger(): AccountInfo? = null

    companion object
}
