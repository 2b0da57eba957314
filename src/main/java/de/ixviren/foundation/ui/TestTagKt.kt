package de.ixviren.foundation.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag as stringTestTag

/**
 * Tags the node for UI tests with the name of the given enum entry.
 */
fun Modifier.testTag(tag: Enum<*>): Modifier = stringTestTag(tag.name)
