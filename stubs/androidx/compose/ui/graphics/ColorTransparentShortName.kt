// Stand-in for a minified member of Compose ui-graphics' Color companion (g), which can't be had under
// that name: it hands on to the real transparent colour.
package androidx.compose.ui.graphics

/** Transparent. */
fun Color.Companion.g(): Color = Transparent
