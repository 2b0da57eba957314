package livepage.blocks

import app.page.NavigationAction
import de.ixviren.mobile.ui.widget.BottomSheetContent

/**
 * Navigation action that shows a bottom sheet with the given [content].
 */
data class UpdateBottomSheet(val content: BottomSheetContent?) : NavigationAction
