// Stand-in for Compose runtime's MutableIntState under its minified name h1.n1_2 (p = set the value):
// hands on to androidx.compose.runtime.MutableIntState.
package h1

import androidx.compose.runtime.MutableIntState

fun MutableIntState.p(value: Int) {
    intValue = value
}
