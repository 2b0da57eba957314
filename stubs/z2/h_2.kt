// Stand-in for Compose ui's stringResource under its minified name z2.h_2 (a = stringResource(id),
// b = stringResource(id, formatArgs)): hands on to androidx.compose.ui.res.stringResource.
package z2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object h_2 {
    @Composable
    fun a(id: Int): String = stringResource(id)

    @Composable
    fun b(id: Int, vararg formatArgs: Any): String = stringResource(id, *formatArgs)
}
