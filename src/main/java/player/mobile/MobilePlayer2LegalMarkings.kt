/*
 * Shows a row of legal markings: an optional brand logo loaded from a URL and, for product
 * placements, an icon with a label. The logo request reports success through a remembered flag.
 * Setting that flag after the image arrives recomposes the row and decides whether the separator
 * dot and the placement marking appear. Both the logo and the placement icon take their height
 * from weight, in dp.
 */
package player.mobile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import app.player.ui.footnoteStyle
import app.player.ui.testTag
import app.player.ui.withProfile
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import de.ixviren.player.ui.R

@Composable
fun MobilePlayer2LegalMarkings(
    modifier: Modifier = Modifier,
    brandLogoUrl: String,
    isProductPlacement: Boolean,
    weight: Float,
    contentScale: ContentScale = ContentScale.Fit,
) {
    Row(
        modifier = modifier.semantics {
            // The row's test tag and content description carry the same identifier.
            testTag = "Mobile_Player_Screen_Legal_Marking"
            contentDescription = "Mobile_Player_Screen_Legal_Marking"
        },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.aligned(Alignment.Start),
    ) {
        // Set once the brand logo has loaded successfully
        var brandLogoShown by remember { mutableStateOf(false) }

        // An empty URL means there is no logo, so no request is built and the placement marking
        // can show at once.
        if (brandLogoUrl.isNotEmpty()) {
            // The listener handles only success, so the flag flips only after a successful load; a
            // failed or pending load leaves it false.
            val request = ImageRequest.Builder(LocalContext.current)
                .data(brandLogoUrl.withProfile("nextgen-aosphone-artlogo-183x75"))
                .listener(
                    onSuccess = { _, _ -> brandLogoShown = true },
                )
                .build()

            // The logo slot is composed whenever a URL is given, even before the image has loaded.
            Icon(
                painter = rememberAsyncImagePainter(request, contentScale = contentScale),
                contentDescription = null,
                modifier = Modifier
                    .height(weight.dp)
                    .padding(end = 8.dp)
                    .testTag("brand-logo"),
            )

            // The dot sits between the logo and the placement marking, so it needs both a loaded
            // logo and a placement.
            if (brandLogoShown && isProductPlacement) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_dot),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 8.dp),
                )
            }
        }

        // With a URL, the marking waits for the logo. For example, if a URL is set and the load
        // fails, only the empty logo slot remains. With an empty URL and a placement, the icon and
        // text show right away.
        if (isProductPlacement && (brandLogoShown || brandLogoUrl.isEmpty())) {
            Icon(
                painter = painterResource(id = R.drawable.ic_product_placement),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 6.dp)
                    .height(weight.dp),
            )

            // The label text comes from a string resource and uses the footnote style.
            Text(
                text = stringResource(R.string.joyn_product_placement),
                modifier = Modifier.testTag("product-placement-text"),
                style = footnoteStyle,
            )
        }
    }
}
