package logging.api

import account.AccountInfo

/** Hands out the account information that logs carry; null when there is none. */
interface AccountProvider {
    fun getLogger(): AccountInfo?
}
