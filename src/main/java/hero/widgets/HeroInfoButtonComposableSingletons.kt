/*
 * Holds two shared composable lambdas: one draws the info icon from a drawable resource, the other
 * shows a HeroInfoButton whose click does nothing.
 */
package hero.widgets

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import de.ixviren.mobile.hero.R

@Suppress("ktlint:standard:function-naming")
internal object HeroInfoButtonComposableSingletons {
    val infoIconContent = @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_info_joyn),
            contentDescription = "Hero-Card-Info-Icon",
        )
    }

    val infoButtonContent = @Composable {
        HeroInfoButton(
            onClick = {},
        )
    }
}
