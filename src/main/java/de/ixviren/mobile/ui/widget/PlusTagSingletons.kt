/*
 * Holds shared composable lambdas for the plus tag: a BoxScope content block that draws the plus
 * icon with the shared widget padding and the palette tint, and a preview that renders PlusTag
 * with all its defaults.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.BoxScope
import de.ixviren.mobile.ui.R
import app.theme.ColorPalette

object PlusTagSingletons {
    /** Icon-only content placed inside the tag container. */
    val content: @Composable BoxScope.() -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_plus),
            contentDescription = "Plus Tag",
            modifier = Modifier.padding(WidgetDefaults.padding),
            tint = ColorPalette.tint(),
        )
    }

    val preview: @Composable () -> Unit = {
        PlusTag()
    }
}
