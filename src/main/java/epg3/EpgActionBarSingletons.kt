/*
 * Keeps the two action bar icons, a back arrow and a search glass, as composable lambdas created
 * once in an object, so callers pass the same instances on every composition.
 */
package epg3

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.testTag
import de.ixviren.mobile.ui.epg.R

internal object EpgActionBarSingletons {
    /**
     * Fixed at 24 dp, unlike the search icon below, which gets its size from Icon itself.
     */
    val epgActionBarBackIcon = @Composable {
        Icon(
            painterResource(R.drawable.ic_arrow_left),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .testTag(EpgSearchControl.SEARCH_ICON)
        )
    }

    val epgActionBarSearchIcon = @Composable {
        Icon(
            painterResource(R.drawable.ic_epg_search),
            contentDescription = null,
            modifier = Modifier
                .testTag(EpgSearchControl.SEARCH_ICON)
        )
    }
}
