package logging.api

import account.AccountInfo

class NoOpLoggerProvider : AccountProvider {

    /**
     * Always returns null, so callers never receive AccountInfo from here.
     */
    override fun getLogger(): AccountInfo? {
        return null
    }
}
