// Stand-in for a minified size modifier of Compose foundation-layout (f = fillMaxSize, as w0_2.f), called
// in extension form (Modifier.f()): hands on to androidx.compose.foundation.layout.fillMaxSize.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

/** Fills the whole space the parent offers. */
fun Modifier.f(): Modifier = fillMaxSize()
