/*
 * Takes the worker factory from the application's WorkManager configuration and asks it for a
 * worker by fully qualified class name, the way WorkManager asks at run time. The test then runs
 * the worker once. It checks the class of the instance that was created and the result that
 * startWork delivers.
 */
package app.work

import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import de.ixviren.mobile.app.MobileApplication
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID
import java.util.concurrent.Executors

/**
 * WorkManager asks the application's worker factory for the continue-watching workers by class name;
 * with no engage service on the device, the delete worker's unlink fails and the work ends failed.
 */
@RunWith(RobolectricTestRunner::class)
class AppWorkerFactoryTest {
    @Test
    fun createsContinueWatchingDeleteWorkerByClassName() {
        val app = ApplicationProvider.getApplicationContext<MobileApplication>()
        // This is the factory the application hands to WorkManager, not one built for the test.
        val factory = app.workManagerConfiguration.workerFactory
        val executor = Executors.newSingleThreadExecutor()
        // Hand-built parameters: the input data carries an accountId, and the progress and
        // foreground updaters return futures that are never set.
        val parameters = WorkerParameters(
            UUID.randomUUID(), Data.Builder().putString("accountId", "account-1").build(), emptyList(),
            WorkerParameters.RuntimeExtras(), 1, 0, executor, Dispatchers.Unconfined,
            WorkManagerTaskExecutor(executor), factory,
            ProgressUpdater { _, _, _ -> SettableFuture.create<Void>() },
            ForegroundUpdater { _, _, _ -> SettableFuture.create<Void>() },
        )
        val name = "de.ixviren.mobile.continuewatching.ContinueWatchingDeleteClusterWorker"

        // The !! fails the test if the factory returns null for this class name.
        val worker = factory.createWorkerWithDefaultFallback(app, name, parameters)!!

        assertEquals(name, worker.javaClass.name)
        // get() blocks on the returned future until the work ends, so the result is compared only
        // once the run is complete.
        assertEquals(ListenableWorker.Result.failure(), worker.startWork().get())
    }
}
