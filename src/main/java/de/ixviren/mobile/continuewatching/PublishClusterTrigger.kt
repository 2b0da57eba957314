/*
 * Invoking this action only enqueues ContinueWatchingPublishClusterWorker; the job itself runs
 * later in the background.
 */
package de.ixviren.mobile.continuewatching

import android.content.Context
import app.continuewatching.Action

internal class PublishClusterTrigger(
    private val context: Context,
) : Action {

    override fun invoke() {
        ContinueWatchingPublishClusterWorker.enqueuePublish(context)
    }
}
