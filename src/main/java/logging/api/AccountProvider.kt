package logging.api

import com.datadog.android.api.context.AccountInfo

/** Hands out the account information that logs carry; null when there is none. */
interface AccountProvider {
    fun getLogger(): AccountInfo?
}
