// Stand-in: the code names Compose runtime's State under this package; it is that type.
package state

typealias ComposeState<T> = androidx.compose.runtime.State<T>
