/*
 * Builds a TextMeasurer from the current font family resolver, density and layout direction read
 * through m1_2. remember keeps the same instance across recompositions until any of these or
 * cacheSize changes.
 */
package app.text.paragraph

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.m1_2
import androidx.compose.ui.text.TextMeasurer

@Composable
fun rememberTextMeasurer(cacheSize: Int = defaultCacheSize): TextMeasurer {
    val fontFamilyResolver = m1_2.h().current
    val density = m1_2.f().current
    val layoutDirection = m1_2.l().current
    return remember(fontFamilyResolver, density, layoutDirection, cacheSize) {
        TextMeasurer(fontFamilyResolver, density, layoutDirection, cacheSize)
    }
}

/**
 * Cache size given to TextMeasurer when the caller passes none.
 */
private const val defaultCacheSize = 8
