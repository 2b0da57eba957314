/*
 * Exposes a feature's storage, event tracking, typed instance access and a batched write context.
 */
package app.analytics

import storage.DataCache

interface FeatureHandle {
    val storage: DataCache

    fun track(event: Any)

    fun <T: Feature2> getInstance(): T

    fun withWriteContext(
        forceNewBatch: Boolean = false,
        callback: (qe.b_2, te.b_2) -> Unit,
    )
}
