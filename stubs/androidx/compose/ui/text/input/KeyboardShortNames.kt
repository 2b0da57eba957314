// Stand-in for minified members of Compose ui-text's KeyboardCapitalization (e) and ImeAction (b)
// companions, which can't be had under those names: each hands on to the real value.
package androidx.compose.ui.text.input

/** No automatic capitalization. */
fun KeyboardCapitalization.Companion.e(): KeyboardCapitalization = None

/** The keyboard's search action. */
fun ImeAction.Companion.b(): ImeAction = Search
