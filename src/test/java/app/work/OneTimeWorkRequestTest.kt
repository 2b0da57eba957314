/*
 * Checks two rules of OneTimeWorkRequest. A request created from a worker class records that class
 * name in its spec and shares its id with the spec. Building is refused when an idle-only
 * constraint is combined with a backoff policy.
 */
package app.work

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Worker
import androidx.work.WorkerParameters
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OneTimeWorkRequestTest {
    /**
     * A minimal worker that always succeeds; only its class is used.
     */
    class SyncWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
        override fun doWork(): Result = Result.success()
    }

    @Test
    fun aRequestNamesItsWorkerAndBackoffIsRefusedForIdleOnlyWork() {
        val request = OneTimeWorkRequest.create(SyncWorker::class.java)
        assertEquals(SyncWorker::class.java.name, request.spec.workerClassName)
        assertEquals(request.id.toString(), request.spec.id)

        val idleWithBackoff = OneTimeWorkRequest.Builder(SyncWorker::class.java).apply {
            spec().constraints = Constraints.Builder().setRequiresDeviceIdle(true).build()
            spec().backoffPolicy = BackoffPolicy.LINEAR
        }
        // The setters in the apply block don't throw; the refusal happens only in build().
        assertThrows(IllegalArgumentException::class.java) { idleWithBackoff.build() }
    }
}
