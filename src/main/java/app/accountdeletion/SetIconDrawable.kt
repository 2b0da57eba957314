package app.accountdeletion

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Exposes the shown icon's drawable resource id through [iconDrawable], on the given semantics
 * (by default the one being built).
 */
fun SemanticsPropertyReceiver.setIconDrawable(semantics: SemanticsPropertyReceiver = this, icon: Int) {
    semantics.iconDrawable = icon
}
