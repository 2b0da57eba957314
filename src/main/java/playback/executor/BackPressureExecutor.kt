/*
 * Defines an ExecutorService contract whose instances are built through its nested factory.
 */
package playback.executor

import app.download.model.InternalLogger
import com.datadog.android.core.configuration.BackPressureStrategy
import java.util.concurrent.ExecutorService

internal interface BackPressureExecutor : ExecutorService {

    interface Factory {

        /**
         * Each call receives a logger, a context label and the back-pressure strategy for the new
         * executor.
         */
        fun create(
            internalLogger: InternalLogger,
            executorContext: String,
            backPressureStrategy: BackPressureStrategy
        ): BackPressureExecutor
    }
}
