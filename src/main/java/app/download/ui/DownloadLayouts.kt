/*
 * Builds a modifier for a column child that fills the width on phones and centers a fixed-width
 * column on tablets.
 */
package app.download.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.orientation.isLandscape
import app.orientation.isTablet

@SuppressLint("ModifierFactoryExtensionFunction")
@Suppress("ModifierParameter")
@Composable
fun ColumnScope.centeredOnTablet(): Modifier = if (isTablet) {
    // Landscape tablets get 600dp, portrait tablets 440dp.
    val width = if (isLandscape) DownloadLayoutSizes.wideWidth else DownloadLayoutSizes.narrowWidth
    Modifier.width(width).align(Alignment.CenterHorizontally)
} else {
    // Phones ignore orientation and span the full width.
    Modifier.fillMaxWidth()
}
