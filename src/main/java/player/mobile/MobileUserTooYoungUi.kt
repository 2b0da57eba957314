/*
 * Draws a full-width black screen from four caller-supplied composable slots: a header, then top,
 * center and bottom sections stacked vertically in a ConstraintLayout. The public function picks a
 * phone or tablet layout using isPlayer2Phone and passes the modifier and all four slots through
 * unchanged. Both layouts then use isPlayer2Landscape to choose padding and to decide whether
 * bottomContent is laid out in a Row or a Column. The phone layout hangs each section from the
 * bottom of the one above it, while the tablet layout packs the three sections into a vertical
 * chain.
 */
package player.mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout

/**
 * Only dispatches on isPlayer2Phone, so callers supply content and never choose a layout
 * themselves; the defaults declared here replace the private functions' own defaults, because all
 * four slots are always passed on.
 */
@Composable
fun MobileUserTooYoungUi(
    modifier: Modifier = Modifier,
    header: @Composable () -> Unit = MobileUserTooYoungLambdas.lambda21,
    topContent: @Composable () -> Unit = MobileUserTooYoungLambdas.lambda22,
    centerContent: @Composable () -> Unit = MobileUserTooYoungLambdas.lambda23,
    bottomContent: @Composable () -> Unit = MobileUserTooYoungLambdas.lambda24,
) {
    if (isPlayer2Phone) {
        PhoneUserTooYoungUi(
            modifier = modifier,
            header = header,
            topContent = topContent,
            centerContent = centerContent,
            bottomContent = bottomContent,
        )
    } else {
        TabletUserTooYoungUi(
            modifier = modifier,
            header = header,
            topContent = topContent,
            centerContent = centerContent,
            bottomContent = bottomContent,
        )
    }
}

/**
 * Phone variant: the sections are stacked top-down by linking each section's top to the bottom of
 * the one above it, with no chain.
 */
@Composable
private fun PhoneUserTooYoungUi(
    modifier: Modifier = Modifier,
    header: @Composable () -> Unit = MobileUserTooYoungLambdas.lambda49,
    topContent: @Composable () -> Unit = MobileUserTooYoungLambdas.lambda50,
    centerContent: @Composable () -> Unit = MobileUserTooYoungLambdas.lambda51,
    bottomContent: @Composable () -> Unit = MobileUserTooYoungLambdas.lambda52,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.Black),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header sits outside the ConstraintLayout, so contentPadding does not apply to it and
        // it can span the Column's full width.
        header()

        // Landscape pads only horizontally; otherwise all sides get the same padding
        val contentPadding = if (isPlayer2Landscape) PaddingValues(horizontal = 32.dp) else PaddingValues(20.dp)

        ConstraintLayout(
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(contentPadding)
        ) {

            // There are three references, one for each section, and each must be used by exactly
            // one constrainAs call below.
            val (
                topSection,
                contentSection,
                buttonSection,
            ) = createRefs()

            Box(
                modifier = Modifier.constrainAs(topSection) {
                    centerHorizontallyTo(parent)
                    // Only topSection is anchored to the parent's top; the later sections hang
                    // from it, so the content grows downward from the top.
                    top.linkTo(parent.top)
                },
                contentAlignment = Alignment.TopCenter
            ) {
                topContent()
            }

            // The padding comes before constrainAs, so the 30dp gap becomes part of the
            // constrained box and shows as space below topSection.
            Box(
                modifier = Modifier
                    .padding(top = 30.dp)
                    .constrainAs(contentSection) {
                        centerHorizontallyTo(parent)
                        top.linkTo(topSection.bottom)
                    },
                contentAlignment = Alignment.Center
            ) {
                centerContent()
            }

            // In landscape the bottom items sit side by side with 12dp gaps; otherwise they stack
            // with 20dp gaps. Both branches start 50dp below the center content and are bound to
            // the same buttonSection reference.
            if (isPlayer2Landscape) {
                Row(
                    modifier = Modifier
                        .padding(top = 50.dp)
                        .constrainAs(buttonSection) {
                            centerHorizontallyTo(parent)
                            top.linkTo(contentSection.bottom)
                        },
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    bottomContent()
                }
            } else {
                Column(
                    modifier = Modifier
                        .padding(top = 50.dp)
                        .constrainAs(buttonSection) {
                            centerHorizontallyTo(parent)
                            top.linkTo(contentSection.bottom)
                        },
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    bottomContent()
                }
            }
        }
    }
}

/**
 * Tablet variant: the sections have no fixed top anchor and are instead positioned by the packed
 * vertical chain created at the end.
 */
@Composable
private fun TabletUserTooYoungUi(
    modifier: Modifier = Modifier,
    header: @Composable () -> Unit = MobileUserTooYoungLambdas.lambda128,
    topContent: @Composable () -> Unit = MobileUserTooYoungLambdas.lambda129,
    centerContent: @Composable () -> Unit = MobileUserTooYoungLambdas.lambda130,
    bottomContent: @Composable () -> Unit = MobileUserTooYoungLambdas.lambda131,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.Black),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        header()
        // Padding is applied only to the sides. In landscape the content width is the Column's
        // width minus 456dp (228dp on each side); otherwise it is the width minus 200dp.
        val horizontalPadding = if (isPlayer2Landscape) 228.dp else 100.dp

        ConstraintLayout(
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding)
        ) {

            val (
                topSection,
                contentSection,
                buttonSection,
            ) = createRefs()

            Box(
                modifier = Modifier.constrainAs(topSection) {
                    // There is no vertical constraint here; the chain at the end places this
                    // section.
                    centerHorizontallyTo(parent)
                },
                contentAlignment = Alignment.TopCenter
            ) {
                topContent()
            }

            Box(
                modifier = Modifier
                    .padding(top = 30.dp, bottom = 50.dp)
                    .constrainAs(contentSection) {
                        centerHorizontallyTo(parent)
                        top.linkTo(topSection.bottom)
                        bottom.linkTo(buttonSection.top)
                    },
                contentAlignment = Alignment.Center
            ) {
                centerContent()
            }

            if (isPlayer2Landscape) {
                // Tablet landscape uses 20dp gaps between buttons, compared with 12dp on a phone.
                Row(
                    modifier = Modifier.constrainAs(buttonSection) {
                        centerHorizontallyTo(parent)
                    },
                    horizontalArrangement = Arrangement.spacedBy(20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    bottomContent()
                }
            } else {
                Column(
                    modifier = Modifier.constrainAs(buttonSection) {
                        centerHorizontallyTo(parent)
                    },
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    bottomContent()
                }
            }

            // A packed chain keeps the three sections touching, apart from the padding, and
            // centers the group vertically within the ConstraintLayout. Without the chain,
            // topSection and buttonSection would have no vertical constraints.
            createVerticalChain(topSection, contentSection, buttonSection, chainStyle = ChainStyle.Packed)
        }
    }
}
