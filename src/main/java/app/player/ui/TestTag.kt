/*
 * Adds a test tag to a modifier, either directly or through a semantics node that merges its
 * descendants. An empty tag leaves the modifier unchanged. The public testTag delegates to
 * applyTestTag, and applyTestTagWithDescendants repeats the same logic with mergeDescendants
 * defaulting to false.
 */
package app.player.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag

@Deprecated("Use use testIdentifier instead from :foundation:ui")
fun Modifier.testTag(
    identifier: String,
    mergeDescendants: Boolean = false,
): Modifier = applyTestTag(identifier, mergeDescendants)

@Deprecated("use testIdentifier instead from :foundation:ui")
internal fun Modifier.applyTestTag(
    tag: String,
    mergeDescendants: Boolean,
): Modifier {
    if (tag.isEmpty()) {
        return this
    }

    // Without merging, the platform testTag modifier is chained onto this one. With merging, a
    // semantics block sets the tag so descendants are grouped under it.
    return if (!mergeDescendants) {
        then(Modifier.testTag(tag))
    } else {
        semantics(mergeDescendants = true) {
            testTag = tag
        }
    }
}

@Deprecated("use testIdentifier instead from :foundation:ui")
internal fun Modifier.applyTestTagWithDescendants(
    tag: String,
    mergeDescendants: Boolean = false,
): Modifier {
    if (tag.isEmpty()) {
        return this
    }

    return if (!mergeDescendants) {
        then(Modifier.testTag(tag))
    } else {
        semantics(mergeDescendants = true) {
            testTag = tag
        }
    }
}
