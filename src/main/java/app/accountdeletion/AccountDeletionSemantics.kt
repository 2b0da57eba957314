/*
 * Adds a semantics property that records an icon's drawable resource id on a node.
 */
package app.accountdeletion

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private val iconDrawableKey = SemanticsPropertyKey<Int>("Account-Deletion-Icon")
var SemanticsPropertyReceiver.iconDrawable: Int by iconDrawableKey
