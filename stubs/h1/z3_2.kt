// Stand-in for Compose runtime's State under its minified name h1.z3_2: hands on to
// androidx.compose.runtime.State.
package h1

typealias z3_2<T> = androidx.compose.runtime.State<T>
