/*
 * Shows a full-screen error message with a retry button centred below it. Tapping the button only
 * calls the caller's retryCallback, so the caller decides what a retry does. The message comes
 * from a string resource, and the button's content comes from ErrorScreenComposables.
 */
package app.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.interactions.font
import c2.b
import androidx.compose.ui.graphics.Color
import de.ixviren.interactivity.dalradex.R
import i3.b
import androidx.compose.ui.text.font.FontWeight

/**
 * The caller's modifier is applied before fillMaxSize, so any padding or size limits the caller
 * passes wrap the full-size column.
 */
@Composable
fun ErrorScreen(
    modifier: Modifier = Modifier,
    retryCallback: () -> Unit,
) {
    // Centring on both axes keeps the message and the button together in the middle of whatever
    // space is available.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // TextAlign.Center also centres each line of a message that wraps, not just the text box
        // as a whole.
        Text(
            text = stringResource(R.string.generic_error_message),
            modifier = Modifier.padding(16.dp),
            color = Color.b.d(),
            fontWeight = FontWeight.b.d(),
            fontSize = 14.sp,
            fontFamily = font,
            textAlign = TextAlign.Center,
        )
        // Fixed 8dp gap between the message and the button.
        Spacer(modifier = Modifier.height(8.dp))
        // The label comes from ErrorScreenComposables.retryButtonLambda; the container colour is
        // the same Color.b.d() value used for the message text.
        Button(
            onClick = retryCallback,
            content = ErrorScreenComposables.retryButtonLambda,
            shape = RoundedCornerShape(2.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color.b.d()),
        )
    }
}
