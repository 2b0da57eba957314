// Stand-in for Compose's Density.toDp(Int) in the form minified code calls it (density.toDp(px) rather
// than px.toDp() inside the density's scope): hands on to androidx.compose.ui.unit.Density.
package androidx.compose.ui.unit

/** [px] pixels in dp at this density, e.g. 300 px at density 2.0 gives 150 dp. */
fun Density.toDp(px: Int): Dp = px.toDp()
