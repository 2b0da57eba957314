/*
 * Shows or hides the activity's bottom sheet host view and draws the given sheet content inside
 * it.
 */
package de.ixviren.mobile.app.navigation

import androidx.compose.foundation.layout.c1_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.view.isVisible
import de.ixviren.mobile.ui.widget.BottomSheetContent

private class BottomSheetHostContent(
    private val content: BottomSheetContent?,
    private val activity: HomeActivity,
) {
    @Composable
    fun drawContent() {
        // This runs on every recomposition, so the host view stays visible exactly while content
        // is non-null and is hidden again once the sheet is cleared.
        activity.binding(activity).bottomSheetHost.isVisible = content != null
        // With null content nothing is drawn here; the host was already hidden on the line above.
        content?.Sheet(c1_2.b(c1_2.d(Modifier)))
    }
}

/** The bottom sheet host of [activity], showing the current sheet [content]. */
@Composable
internal fun HomeBottomSheet(content: BottomSheetContent?, activity: HomeActivity) {
    BottomSheetHostContent(content, activity).drawContent()
}
