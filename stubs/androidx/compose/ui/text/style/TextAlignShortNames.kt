// Stand-in for a minified member of Compose ui-text's TextAlign companion (f), which can't be had
// under that name: hands on to the real alignment.
package androidx.compose.ui.text.style

/** Centred text, as the tags and dialogs that call it lay out their labels. */
fun TextAlign.Companion.f(): TextAlign = Center
