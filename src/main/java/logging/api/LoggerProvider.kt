package logging.api

import account.AccountInfo

interface LoggerProvider {
    /**
     * The result may be null, so callers must handle its absence.
     */
    fun provideLogger(): AccountInfo?
}
