/*
 * Extension modifiers that each attach one value (alpha, color, content string or integer id) to a
 * node's semantics under a key held on UserSessionManager. Each public modifier opens a semantics
 * block and passes its receiver to a private helper, which makes a single set call. The nodes are
 * not merged with their descendants.
 */
package de.ixviren.foundation.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

fun Modifier.withAlpha(alpha: Float): Modifier = semantics { applyAlpha(alpha, this@semantics) }

private fun applyAlpha(
    alpha: Float,
    semanticsScope: SemanticsPropertyReceiver,
) {
    with(semanticsScope) {
        set(UserSessionManager.alphaKey, alpha)
    }
}

fun Modifier.testColorIdentifier(color: Color): Modifier = semantics { applyColor(color, this@semantics) }

private fun applyColor(
    color: Color,
    semanticsScope: SemanticsPropertyReceiver,
) {
    with(semanticsScope) {
        set(UserSessionManager.colorKey, color)
    }
}

/**
 * The string is stored under UserSessionManager.contentKey rather than the standard
 * contentDescription property.
 */
fun Modifier.withContentDescription(content: String): Modifier =
    semantics { applyContentDescription(content, this@semantics) }

private fun applyContentDescription(
    content: String,
    semanticsScope: SemanticsPropertyReceiver,
) {
    with(semanticsScope) {
        set(UserSessionManager.contentKey, content)
    }
}

fun Modifier.withId(id: Int): Modifier = semantics { applyId(id, this@semantics) }

private fun applyId(
    id: Int,
    semanticsScope: SemanticsPropertyReceiver,
) {
    with(semanticsScope) {
        set(UserSessionManager.idKey, id)
    }
}
