/*
 * Holds a composable lambda that draws the ic_info drawable as an Icon with no content
 * description, passing a modifier built by w0_2.o from Modifier and Dimens.dp(28).
 */
package hero2

import androidx.compose.foundation.layout.w0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.motion.Dimens
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import de.ixviren.mobile.ui.R

internal object HeroCardPreviews {
    val infoIconPreview: @Composable () -> Unit = {
        val modifier = w0_2.o(Modifier, Dimens.dp(28))
        Icon(painterResource(R.drawable.ic_info), null, modifier)
    }
}
