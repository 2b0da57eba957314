// Stand-in for Compose's PopupProperties under the minified name androidx.compose.ui.window.l_2,
// which can't be had under that name: the real class.
package androidx.compose.ui.window

typealias l_2 = PopupProperties
