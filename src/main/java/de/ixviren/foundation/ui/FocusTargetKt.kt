package de.ixviren.foundation.ui

import androidx.compose.ui.Modifier

/**
 * Marks an element of a block by its key (the block's root, or a part inside it), the way the
 * package's other tag helpers do, so the element can be found by that key.
 */
fun Modifier.focusTarget(root: Enum<*>): Modifier = testTag(root)
