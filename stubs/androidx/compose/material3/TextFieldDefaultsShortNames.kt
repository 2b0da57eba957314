// Stand-in for a minified member of Compose material3's TextFieldDefaults (k), which can't be had under
// that name: it hands on to the real contentPaddingWithoutLabel.
package androidx.compose.material3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp

fun TextFieldDefaults.k(start: Dp, top: Dp, end: Dp, bottom: Dp): PaddingValues =
    contentPaddingWithoutLabel(start, top, end, bottom)
