// Stand-in for Compose material3's TextButton under its minified name app.popup.j (onClick, content):
// hands on to androidx.compose.material3.TextButton.
package app.popup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
fun j(onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
    TextButton(onClick = onClick, content = content)
}
