// Stand-in for a minified member of Compose ui-text's TextStyle (p), which can't be had under that
// name: hands on to the real property.
package androidx.compose.ui.text

import androidx.compose.ui.unit.TextUnit

/** The style's font size. */
fun TextStyle.p(): TextUnit = fontSize
