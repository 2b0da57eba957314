/*
 * Binds a view target's image job to a Lifecycle and to the view's ViewRequestManager. start()
 * registers observers and installs this delegate in the manager, which disposes whichever delegate
 * it held before. dispose() cancels the job, onDestroy clears the manager, and restart()
 * re-enqueues the first request when the manager sees the view attach again. With a null
 * lifecycle, no lifecycle observation takes place.
 */
package coil.request.delegate

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.imageloader.ImageLoader
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import ui.view.ViewListener
import util.addObserverSafely
import util.awaitDestroyed

/**
 * A [RequestDisposable] for a view target. It clears the view's request manager
 * when the lifecycle is destroyed.
 */
internal class ViewTargetRequestDelegate(
    private val imageLoader: ImageLoader,
    private val initialRequest: ImageRequest,
    private val target: ViewListener<*>,
    private val lifecycle: Lifecycle?,
    private val job: Job,
) : RequestDisposable, DefaultLifecycleObserver {

    override fun dispose() {
        job.cancel()

        if (target is LifecycleObserver) lifecycle?.d(target)
        lifecycle?.d(this)
    }

    /**
     * The untouched initialRequest is enqueued again. The manager calls this from
     * onViewAttachedToWindow while this delegate is installed.
     */
    fun restart() {
        imageLoader.enqueue(initialRequest)
    }

    override fun start() {
        lifecycle?.a(this)
        if (target is LifecycleObserver) lifecycle?.addObserverSafely(target)

        // A view holds one installed delegate at a time, because installing one disposes the one
        // it replaces.
        target.view.getRequestManager().setRequestDelegate(this)
    }

    override fun assertAttached() {
        if (!target.view.isAttachedToWindow) {
            // Installing before throwing lets the manager restart this request once the view is
            // attached.
            target.view.getRequestManager().setRequestDelegate(this)
            throw CancellationException("'ViewTarget.view' must be attached to a window.")
        }
    }

    override suspend fun awaitLifecycle() {
        // With no lifecycle this returns at once.
        lifecycle?.awaitDestroyed()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // clear() cancels any pending clear and launches a main-thread job that sets the delegate
        // to null, which disposes this delegate.
        target.view.getRequestManager().clear()
    }
}
