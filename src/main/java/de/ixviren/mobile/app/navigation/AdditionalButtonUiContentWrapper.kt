/*
 * Holds an extra button's label together with its click handler.
 */
package de.ixviren.mobile.app.navigation

import android.view.View

internal data class AdditionalButtonUiContentWrapper(
    val additionalButtonText: String,
    val additionalButtonClickListener: (View) -> Unit,
)
