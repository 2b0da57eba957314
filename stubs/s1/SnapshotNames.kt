// Stand-ins for minified Compose runtime names that the snapshot observers of t1/ use: s1.l_2 is the
// Snapshot, s1.u0_2 a StateObject, handed on to androidx.compose.runtime.snapshots.
package s1

typealias l_2 = androidx.compose.runtime.snapshots.Snapshot

typealias u0_2 = androidx.compose.runtime.snapshots.StateObject
