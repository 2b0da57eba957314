/*
 * Holds a reusable lazy-list item lambda that only inserts a vertical gap of the default content
 * spacing.
 */
package benefits

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.MobileSpacings

internal object SettingUiStateComposables {

    val contentLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(MobileSpacings.contentDefault))
    }
}
