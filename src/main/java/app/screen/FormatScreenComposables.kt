/*
 * Keeps a back-arrow icon composable on a shared object so it can be passed directly to an icon
 * slot.
 */
package app.screen

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import de.ixviren.interactivity.dalradex.R

object FormatScreenComposables {
    val backIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_left),
            contentDescription = "back"
        )
    }
}
