/*
 * Reacts to an account change by enqueueing ContinueWatchingDeleteClusterWorker for that account
 * id, then returns at once.
 */
package de.ixviren.mobile.continuewatching

import android.content.Context
import app.continuewatching.AccountListener

internal class DeleteClusterTrigger(
    private val context: Context,
) : AccountListener {

    override fun onAccountChanged(accountId: String) {
        ContinueWatchingDeleteClusterWorker.enqueueDelete(context, accountId)
    }
}
