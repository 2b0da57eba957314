/*
 * Stacks a stage teaser's information column in a fixed order: optional logo, optional middle
 * slot, top slot, then bottom slot, spaced by the size-specific gap token. The size decides
 * whether the logo appears, how it is aligned and whether the top slot sits in a row.
 */
package app.ui.stageteaser

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource as drawablePainter
import coil3.compose.AsyncImage
import de.ixviren.interactivity.rubik.R
import de.ixviren.interactivity.rubik.tokens.ComponentSizeSmMdLg
import de.ixviren.interactivity.rubik.tokens.Tokens

@Composable
fun renderContentInformation(
    tokens: Tokens,
    size: ComponentSizeSmMdLg,
    renderedLogo: String?,
    renderTop: @Composable (Tokens, ComponentSizeSmMdLg) -> Unit,
    renderBottom: @Composable (Tokens, ComponentSizeSmMdLg) -> Unit,
    renderMiddle: (@Composable (Tokens, ComponentSizeSmMdLg) -> Unit)?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(
            tokens.stageTeaser.content.information.base[size].gap.dp
        )
    ) {

        // Reduces to showing the logo unless the size is Sm and a middle slot is given; a null
        // renderedLogo draws nothing either way.
        if (size == ComponentSizeSmMdLg.Sm && renderMiddle == null ||
            size != ComponentSizeSmMdLg.Sm
        ) {
            renderedLogo?.let { logo ->
                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Md uses the Sm logo height
                    val logoSize = if (size != ComponentSizeSmMdLg.Lg) ComponentSizeSmMdLg.Sm else ComponentSizeSmMdLg.Lg
                    val logoHeight = tokens.stageTeaser.content.information.logo[logoSize].height
                    AsyncImage(
                        model = logo,
                        contentDescription = null,
                        modifier = Modifier
                            .height(logoHeight?.dp ?: 0.dp)
                            .align(if (size == ComponentSizeSmMdLg.Sm) Alignment.Center else Alignment.CenterStart),
                        placeholder = drawablePainter(R.drawable.livefilled),
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }

        if (renderMiddle != null) {
            renderMiddle(tokens, size)
        }

        if (size != ComponentSizeSmMdLg.Sm) {
            // On Md and Lg the weighted spacer takes the leftover row width, keeping the top slot
            // at its own width against the start edge.
            Row(modifier = Modifier.fillMaxWidth()) {
                renderTop(tokens, size)
                Spacer(Modifier.weight(1f))
            }
        } else {
            // On Sm the top slot is placed straight into the column.
            renderTop(tokens, size)
        }

        renderBottom(tokens, size)
    }
}
