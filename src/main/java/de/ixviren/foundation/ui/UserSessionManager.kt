package de.ixviren.foundation.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertyKey

/**
 * The semantics keys under which the modifiers of SemanticModifiersKt report a node's alpha,
 * colour, content description and id to UI tests.
 */
object UserSessionManager {
    val alphaKey = SemanticsPropertyKey<Float>("Alpha")
    val colorKey = SemanticsPropertyKey<Color>("Color")
    val contentKey = SemanticsPropertyKey<String>("Content")
    val idKey = SemanticsPropertyKey<Int>("Id")
}
