/*
 * Marks legal page screens as BottomSheetContent without adding members.
 */
package app.legal

import de.ixviren.mobile.ui.widget.BottomSheetContent

internal interface LegalPageScreen : BottomSheetContent
