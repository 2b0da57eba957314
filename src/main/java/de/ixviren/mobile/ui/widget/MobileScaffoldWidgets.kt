/*
 * Holds the optional orientation request, app bar, toast, bottom sheet and overlay, together with
 * a flag to ignore app-bar padding.
 */
package de.ixviren.mobile.ui.widget

import de.ixviren.foundation.ui.ComposableContent
import orientation.RequestedOrientation

data class MobileScaffoldWidgets(
    val orientationRequest: RequestedOrientation?,
    val appBar: AppBar?,
    val ignoreAppBarPadding: Boolean,
    val toast: AppToast? = null,
    val bottomSheet: BottomSheetContent? = null,
    val overlay: ComposableContent? = null,
)
