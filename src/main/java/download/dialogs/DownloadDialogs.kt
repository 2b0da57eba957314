/*
 * Provides two building blocks for dialog action rows: a full-width container that aligns its
 * buttons to the end edge, and a text button that shows a string resource in bold headline style.
 */
package download.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import app.theme.MobileTypography

@Composable
internal fun DialogButtonContainer(content: @Composable () -> Unit) {
    // Alignment.End puts each child at the trailing edge, which is the right side in left-to-right
    // layouts, and a Column stacks several buttons vertically.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.End
    ) {
        content()
    }
}

@Composable
internal fun DialogTextButton(
    textRes: Int,
    onClick: () -> Unit
) {
    TextButton(onClick = onClick) {
        Text(
            text = stringResource(id = textRes),
            style = MobileTypography.headline.bold
        )
    }
}
