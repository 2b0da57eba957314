package de.ixviren.mobile.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.ixviren.foundation.ui.ComposableContent

/**
 * Wraps the TopTenNumber composable so it can be passed around as ComposableContent.
 */
data class TopTenNumber(val index: Int) : ComposableContent {
    @Composable
    override fun Content(modifier: Modifier) { TopTenNumber(modifier, index) }
}
