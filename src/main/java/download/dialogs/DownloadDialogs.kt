package download.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.popup.Text
import app.popup.TextButton
import app.theme.MobileTypography

@Composable
private fun DialogButtonContainer(content: @Composable () -> Unit) {
    // Stacks the dialog buttons vertically and aligns them to the end edge.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.End
    ) {
        content()
    }
}

@Composable
private fun DialogTextButton(
    textRes: Int,
    onClick: () -> Unit
) {
    // The label uses the theme's button text style.
    TextButton(onClick = onClick) {
        Text(
            text = stringResource(id = textRes),
            style = MobileTypography.button.textStyle
        )
    }
}
