// Stand-in for Compose runtime's MutableFloatState under its minified name h1.m1_2: hands on to
// androidx.compose.runtime.MutableFloatState.
package h1

typealias m1_2 = androidx.compose.runtime.MutableFloatState
