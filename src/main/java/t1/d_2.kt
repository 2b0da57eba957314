/*
 * Holds the b_2 observer list in property a and forwards snapshot events to it. f merges the
 * observers' read and write callbacks with the caller's into one a_2 and maps which observers
 * supplied some. c then gives each observer its entry from that map, while d and e forward changes
 * or a snapshot to each observer.
 */
@file:JvmName("d_2")

package t1

import app.scatter.f_2
import kotlinx.collections.immutable.PersistentList
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.StateObject

@get:JvmName("b")
var a: PersistentList<b_2>? = null
    private set

fun PersistentList<b_2>.c(
    parent: Snapshot,
    result: Snapshot,
    observerMap: Map<b_2, a_2?>?
) {
    for (i in indices) {
        val observer = this[i]
        observer.d(result, parent, observerMap?.get(observer))
    }
}

fun d(snapshot: Snapshot, changes: MutableScatterSet<StateObject>?) {
    val currentObservers = a
    if (currentObservers != null && currentObservers.isNotEmpty()) {
        // Changes are converted only when some observer will receive them; null changes become an
        // empty set.
        val changesSet = changes?.let { f_2.a(it) } ?: emptySet()
        for (i in currentObservers.indices) {
            currentObservers[i].b(snapshot, changesSet)
        }
    }
}

fun e(snapshot: Snapshot) {
    val currentObservers = a
    if (currentObservers != null) {
        for (i in currentObservers.indices) {
            currentObservers[i].c(snapshot)
        }
    }
}

fun PersistentList<b_2>.f(
    parent: Snapshot,
    readonly: Boolean,
    readObserver: ((Any) -> Unit)?,
    writeObserver: ((Any) -> Unit)?
): Pair<a_2, Map<b_2, a_2?>?> {
    // Stays null when no observer contributes.
    var observerMap: MutableMap<b_2, a_2?>? = null
    var combinedRead = readObserver
    var combinedWrite = writeObserver
    for (i in indices) {
        val observer = this[i]
        val snapshotObservers = observer.a(parent, readonly)
        if (snapshotObservers != null) {
            // Newer entries wrap older ones: for list A, B and caller read R, the calls run B,
            // then A, then R.
            combinedRead = g(snapshotObservers.a(), combinedRead)
            combinedWrite = g(snapshotObservers.b(), combinedWrite)
            if (observerMap == null) {
                observerMap = LinkedHashMap()
            }
            observerMap[observer] = snapshotObservers
        }
    }
    return Pair(a_2(combinedRead, combinedWrite), observerMap)
}

// Chains two optional observers so that both get called
private fun g(first: ((Any) -> Unit)?, second: ((Any) -> Unit)?): ((Any) -> Unit)? {
    return if (first != null && second != null) {
        { obj ->
            first(obj)
            second(obj)
        }
    } else {
        // Returns the non-null one directly; two nulls give null.
        first ?: second
    }
}
