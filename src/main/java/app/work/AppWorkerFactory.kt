package app.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

/**
 * WorkManager's factory for the app's workers, keyed by worker class name. For any other class it
 * returns null, so WorkManager creates the worker itself.
 */
class AppWorkerFactory(
    private val creators: Map<String, (Context, WorkerParameters) -> ListenableWorker>,
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? = creators[workerClassName]?.invoke(appContext, workerParameters)
}
