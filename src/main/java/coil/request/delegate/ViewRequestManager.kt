package coil.request.delegate

import android.view.View
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import util.Platform

/**
 * Manages the image requests for a single [View].
 */
internal class ViewRequestManager(private val view: View) : View.OnAttachStateChangeListener {

    private var viewJob: ViewJob? = null
    private var job: Job? = null

    private var requestDelegate: ViewTargetRequestDelegate? = null

    // Set when the view is re-attached, so the next tracked job can reuse the current holder.
    private var isRestart = false

    @OptIn(DelicateCoroutinesApi::class)
    @Synchronized
    fun clear() {
        // The pending dispose is kept in job so that track() can cancel it if a new request
        // arrives first.
        job?.cancel()

        // Dispose the current request delegate on the main thread.
        job = GlobalScope.launch(Dispatchers.Main.immediate) { setRequestDelegate(null) }
        viewJob = null
    }

    @Synchronized
    fun track(job: Deferred<ImageResult>): ViewJob {
        // Reuse the current holder after the view was re-attached.
        val viewJob = viewJob
        // Reuse happens once per re-attach: isRestart is reset here, and only when a holder exists
        // and the platform allows it.
        if (viewJob != null && Platform.isReuseSupported() && isRestart) {
            isRestart = false

            // Swapping the job keeps the holder the caller already has; the field is volatile for
            // readers on other threads.
            viewJob.job = job
            return viewJob
        }

        // Cancel a pending clear for this view.
        this.job?.cancel()
        this.job = null

        // Create a new holder.
        val newViewJob = ViewJob(view, job)
        this.viewJob = newViewJob
        return newViewJob
    }

    /**
     * Not synchronized, unlike clear() and track(); clear() invokes it on the main dispatcher.
     */
    fun setRequestDelegate(request: ViewTargetRequestDelegate?) {
        requestDelegate?.dispose() // Dispose the previous delegate before replacing it.
        requestDelegate = request
    }

    override fun onViewAttachedToWindow(v: View) {
        val requestDelegate = requestDelegate ?: return
        // Mark the restart before re-enqueueing so track() for the new job reuses the current
        // holder.
        isRestart = true

        requestDelegate.restart()
    }

    override fun onViewDetachedFromWindow(v: View) {
        // Dispose the request when the view is detached.
        requestDelegate?.dispose()
    }
}
