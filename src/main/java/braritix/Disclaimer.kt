/*
 * Shows a one-line disclaimer banner for the current DisclaimerState. The label picks either a
 * product placement string or an age restriction string filled with the given age, and an age
 * restriction label's extra text follows it. Both parts go into one annotated string, the label
 * part bold, inside a box drawn with the oasis info background and spacing from LocalColors.
 */
package braritix

import android.annotation.SuppressLint
import androidx.compose.animation.f_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.B
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.q
import androidx.compose.foundation.layout.r
import androidx.compose.foundation.layout.x
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.controls.LocalColors
import app.popup.t9_2
import app.popup.y2_2
import de.renmezo.oasisplayer.R
import de.renmezo.oasisplayer.oasisui.disclaimer.DisclaimerLabel
import de.renmezo.oasisplayer.oasisui.disclaimer.DisclaimerState
import app.text.paragraph.buildAnnotatedString
import androidx.compose.ui.text.SpanStyle
import app.text.paragraph.withStyle
import i3.b
import androidx.compose.ui.text.font.FontWeight
import shape.g_2
import p3.j_2
import s.d_2
import app.motion.h
import t.l_2
import v1.e_2
import z1.a
import z2.a_2
import z2.h_2

@SuppressLint("VisibleForTests")
@Composable
internal fun Disclaimer(state: DisclaimerState) {
    val colors = LocalColors.current
    // The content appears only when the state is visible and a real label is set, so NoLabel hides
    // the banner even when visible is true.
    d_2.e(
        visible = state.visible && state.label !is DisclaimerLabel.NoLabel,
        enter = f_2.w(animationSpec = l_2.l(100)) { -it },
        exit = f_2.B(animationSpec = l_2.l(100)) { -it }
    ) {
        // Any label other than the two known kinds resolves to null, which leaves only the extra
        // text in the banner.
        val label = when (state.label) {
            is DisclaimerLabel.ProductPlacementLabel -> h_2.a(R.string.product_placement)
            is DisclaimerLabel.AgeRestrictionLabel -> h_2.b(
                R.string.age_restriction_small,
                state.label.age
            )
            else -> null
        }
        // Only an age restriction label carries extra text; every other label gives an empty
        // string, so a product placement banner shows just its label.
        val text = (state.label as? DisclaimerLabel.AgeRestrictionLabel)?.text ?: ""
        // Emphasised label first, then the plain extra text in the same color
        val annotatedString = buildAnnotatedString {
            val textColor = a_2.a(R.color.oasisInfoTextColor)
            label?.let {
                withStyle(SpanStyle(color = textColor, fontWeight = FontWeight.b.a())) {
                    // Two trailing spaces keep the label apart from the extra text that follows on
                    // the same line.
                    g("$label  ")
                }
            }
            withStyle(SpanStyle(color = textColor)) {
                g(text)
            }
        }

        Box(
            Modifier
                .B()
                .x()
                .r(top = colors.contentPadding)
                .a(
                    g_2.e(
                        topEnd = 5.h(),
                        bottomEnd = 5.h(),
                    )
                )
                .background(
                    color = a_2.a(R.color.oasisInfoBackgroundColor)
                )
                .q(
                    top = colors.mediumSpacing,
                    bottom = colors.mediumSpacing,
                    start = colors.contentPadding,
                    end = colors.smallSpacing
                ),
            contentAlignment = e_2.a.o()
        ) {

            // maxLines of 1 keeps label and text on a single line, and the test tag lets UI tests
            // find this text node.
            t9_2.n(
                text = annotatedString,
                modifier = Modifier
                    .testTag("disclaimerText"),
                textAlign = j_2.b.f(),
                maxLines = 1,
                style = y2_2.e().c()
            )
        }
    }

}
