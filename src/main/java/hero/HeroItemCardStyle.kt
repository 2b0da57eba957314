/*
 * Supplies the hero item card's layout values as HeroItemCardSpecs, with one set for each pairing
 * of phone or tablet with a CardState. The device type is handed to the ComponentSpecsFactory
 * base, and the two overrides below build the phone and tablet sets. Collapsed sets centre their
 * content. Expanded sets push metadata toward the bottom with fixed gaps and widen the body with
 * fillMaxWidth.
 */
package hero

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.q
import androidx.compose.foundation.layout.x
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Layout specs of the hero item card for phone and tablet, per card state.
class HeroItemCardStyle(
    override val deviceType: DeviceType
) :
    ComponentSpecsFactory<HeroItemCardStyle.HeroItemCardSpecs>(deviceType) {

    override fun createPhoneSpecs(
        cardState: CardState
    ): HeroItemCardSpecs {
        // The when is an expression over the enum, so it must be exhaustive; adding a CardState
        // value stops compilation until both this and the tablet method handle it.
        return when (cardState) {
            // isContentCentered is true in both sub-specs and metadata uses Arrangement.Center, so
            // content sits in the middle instead of stacking at the bottom.
            CardState.Collapsed -> {
                HeroItemCardSpecs(
                    imageContainerModifier = Modifier
                        .f(),
                    bodyContainerModifier = Modifier
                        .q(
                            12.dp, 14.dp,
                            4.dp, 14.dp
                        )
                        .f(),
                    cardMetadataContainerSpecs = CardMetadataContainerSpecs(
                        isContentCentered = true,
                        verticalArrangement = Arrangement.Center,
                        endMargin = 8.dp,
                        footerContainerHeight = 13.dp,
                    ),
                    cardCtaContainerSpecs = CardCtaContainerSpecs(
                        isContentCentered = true,
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        paddingEnd = 8.dp,
                    )
                )
            }

            // Expanded differs from Collapsed in these ways: the image gets q with only bottom =
            // 20.dp, the body q values are 12, 0, 4, 12 instead of 12, 14, 4, 14,
            // .x().fillMaxWidth() replaces .f(), and metadata is spaced 8.dp apart and packed
            // toward the bottom.
            CardState.Expanded -> {
                HeroItemCardSpecs(
                    imageContainerModifier = Modifier
                        .f()
                        .q(
                            bottom = 20.dp
                        ),
                    bodyContainerModifier = Modifier
                        .q(
                            12.dp, 0.dp,
                            4.dp, 12.dp
                        )
                        .x()
                        .fillMaxWidth(),
                    cardMetadataContainerSpecs = CardMetadataContainerSpecs(
                        isContentCentered = false,
                        verticalArrangement = Arrangement.spacedBy(
                            8.dp, Alignment.Bottom
                        ),
                        endMargin = 8.dp,
                        footerContainerHeight = 13.dp,
                    ),
                    cardCtaContainerSpecs = CardCtaContainerSpecs(
                        isContentCentered = false,
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        paddingEnd = 8.dp,
                    )
                )
            }
        }
    }

    /**
     * Tablet sets mirror the phone ones with larger numbers: body q starts at 24 and uses 16
     * third, where phone uses 12 and 4, and endMargin is 40.dp instead of 8.dp.
     */
    override fun createTabletSpecs(
        cardState: CardState
    ): HeroItemCardSpecs {
        return when (cardState) {
            // No paddingEnd is passed to CardCtaContainerSpecs here, so that field takes the
            // class's default rather than the 8.dp the phone sets use.
            CardState.Collapsed -> {
                HeroItemCardSpecs(
                    imageContainerModifier = Modifier
                        .f(),
                    bodyContainerModifier = Modifier
                        .q(
                            24.dp, 18.dp,
                            16.dp, 18.dp
                        )
                        .f(),
                    cardMetadataContainerSpecs = CardMetadataContainerSpecs(
                        isContentCentered = true,
                        verticalArrangement = Arrangement.Center,
                        endMargin = 40.dp,
                        footerContainerHeight = 13.dp,
                    ),
                    cardCtaContainerSpecs = CardCtaContainerSpecs(
                        isContentCentered = true,
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                    )
                )
            }

            // Unlike phone Expanded, the image modifier has no q call here; metadata gaps are
            // 16.dp and CTA items are 8.dp apart, twice the phone values.
            CardState.Expanded -> {
                HeroItemCardSpecs(
                    imageContainerModifier = Modifier
                        .f(),
                    bodyContainerModifier = Modifier
                        .q(
                            24.dp, 0.dp,
                            16.dp, 20.dp
                        )
                        .x()
                        .fillMaxWidth(),
                    cardMetadataContainerSpecs = CardMetadataContainerSpecs(
                        isContentCentered = false,
                        verticalArrangement = Arrangement.spacedBy(
                            16.dp, Alignment.Bottom
                        ),
                        endMargin = 40.dp,
                        footerContainerHeight = 13.dp,
                    ),
                    cardCtaContainerSpecs = CardCtaContainerSpecs(
                        isContentCentered = false,
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    )
                )
            }
        }
    }

    /**
     * Holds one state's values: Modifier chains for the image and body containers plus the
     * metadata and CTA sub-specs. As a data class, it derives equals, hashCode and copy from these
     * four fields.
     */
    data class HeroItemCardSpecs(
        val imageContainerModifier: Modifier,
        val bodyContainerModifier: Modifier,
        val cardMetadataContainerSpecs: CardMetadataContainerSpecs,
        val cardCtaContainerSpecs: CardCtaContainerSpecs
    ) : ComponentSpecs
}
