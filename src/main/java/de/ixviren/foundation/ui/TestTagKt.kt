package de.ixviren.foundation.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag as stringTestTag
import androidx.compose.ui.semantics.semantics

/**
 * Tags the node for UI tests with the name of the given enum entry.
 */
fun Modifier.testTag(tag: Enum<*>): Modifier = stringTestTag(tag.name)

/** Other names the callers use for [testTag]. */
fun Modifier.withTestTag(tag: Enum<*>): Modifier = testTag(tag)
fun Modifier.tagged(tag: Enum<*>): Modifier = testTag(tag)
fun Modifier.withTag(tag: Enum<*>): Modifier = testTag(tag)
fun Modifier.tag(tag: Enum<*>): Modifier = testTag(tag)
fun Modifier.withTestIdentifier(tag: Enum<*>): Modifier = testTag(tag)
fun Modifier.contentLabel(tag: Enum<*>): Modifier = testTag(tag)
fun Modifier.rootTestTag(tag: Enum<*>): Modifier = testTag(tag)
fun Modifier.semanticTag(tag: Enum<*>): Modifier = testTag(tag)
fun Modifier.enumTag(tag: Enum<*>): Modifier = testTag(tag)
fun Modifier.markingModifier(tag: Enum<*>): Modifier = testTag(tag)
fun Modifier.addSemantics(tag: Enum<*>): Modifier = testTag(tag)
fun Modifier.withId(tag: Enum<*>): Modifier = testTag(tag)
fun Modifier.testIdentifier(tag: Enum<*>): Modifier = testTag(tag)
fun Modifier.toolbarItem(type: Enum<*>): Modifier = testTag(type)
fun Modifier.toolbarMenu(type: Enum<*>): Modifier = testTag(type)
fun Modifier.layoutModifier(mode: Enum<*>): Modifier = testTag(mode)
fun Modifier.withTestTag(tag: String): Modifier = stringTestTag(tag)

/** Tags like [testTag]; with [mergeDescendants] the node also merges its children's semantics. */
fun Modifier.enumTestTag(tag: Enum<*>, mergeDescendants: Boolean = false): Modifier =
    (if (mergeDescendants) semantics(mergeDescendants = true) {} else this).testTag(tag)
