// Stand-in for minified members of Compose ui-graphics' Color companion (a, i), which can't be had
// under those names: each hands on to a real named colour.
package androidx.compose.ui.graphics

/** Black. */
fun Color.Companion.a(): Color = Black

/** White. */
fun Color.Companion.i(): Color = White
