/*
 * Keeps two ready-made composable lambdas on an object: a single-line subtitle text and a
 * back-arrow icon built the same way as the one in FormatScreenComposables.
 */
package app.screen

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.sp
import app.interactions.font
import c2.b
import androidx.compose.ui.graphics.Color
import de.ixviren.interactivity.dalradex.R
import i3.b
import androidx.compose.ui.text.font.FontWeight

object HomeScreenComposables {
    /**
     * The subtitle is a fixed literal string rather than a string resource, and maxLines = 1 stops
     * it from wrapping onto a second line.
     */
    val subtitleLambda: @Composable (() -> Unit) = {
        Text(
            text = "Zum Mitmachen",
            color = Color.b.i(),
            fontSize = 16.sp,
            fontFamily = font,
            fontWeight = FontWeight.b.d(),
            maxLines = 1
        )
    }
    val backIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_left),
            contentDescription = "back"
        )
    }
}
