// Stand-in for the minified composition locals of Compose ui-platform (m1_2), which can't be had
// under that name: each member hands on to the real local of androidx.compose.ui.platform that a
// text measurer is built from.
package androidx.compose.ui.platform

object m1_2 {
    /** The font family resolver. */
    fun h() = LocalFontFamilyResolver

    /** The density. */
    fun f() = LocalDensity

    /** The layout direction. */
    fun l() = LocalLayoutDirection
}
