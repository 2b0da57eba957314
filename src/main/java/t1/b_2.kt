/*
 * Snapshot callback interface whose four methods default to doing nothing, with a() returning
 * null.
 */
package t1

import androidx.compose.runtime.snapshots.Snapshot

interface b_2 {
    fun d(snapshot: Snapshot, parent: Snapshot, observers: a_2?) {}

    fun a(parent: Snapshot, readonly: Boolean): a_2? = null

    fun b(snapshot: Snapshot, changed: Set<Any>) {}

    fun c(snapshot: Snapshot) {}
}
