package app.accountdeletion

import semantics.SemanticsPropertyKey
import semantics.SemanticsPropertyReceiver

private val iconDrawableKey = SemanticsPropertyKey<Int>("Account-Deletion-Icon")
/**
 * Exposes the shown icon's drawable resource id as a semantics property.
 */
var SemanticsPropertyReceiver.iconDrawable: Int by iconDrawableKey
