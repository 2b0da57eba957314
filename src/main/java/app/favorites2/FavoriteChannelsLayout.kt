package app.favorites2

import de.ixviren.mobile.ui.widget.BottomSheetContent

/**
 * Bottom sheet content for the favorite channels layout.
 */
interface FavoriteChannelsLayout : BottomSheetContent
