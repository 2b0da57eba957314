package epg.layout

import de.ixviren.mobile.ui.widget.BottomSheetContent

/**
 * UI component displayed as bottom sheet, e.g. as dialog or BottomSheet overlay.
 */
interface EpgLayout : BottomSheetContent
