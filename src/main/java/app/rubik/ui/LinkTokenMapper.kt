/*
 * Resolves link icon and label tokens from tokens.link by size and state, with no button style
 * involved. Each lookup casts the per-size entry to ComponentStateClass and asks it for the token
 * of the resolved state.
 */
package app.rubik.ui

import de.ixviren.interactivity.rubik.tokens.ComponentSizeSmMdLg
import de.ixviren.interactivity.rubik.tokens.ComponentStateClass
import de.ixviren.interactivity.rubik.tokens.IconToken
import de.ixviren.interactivity.rubik.tokens.LabelToken
import de.ixviren.interactivity.rubik.tokens.Tokens
import theme.TeaserState

internal object LinkTokenMapper {

    /**
     * Either cast throws ClassCastException if the size entry or the resulting token has another
     * type; labelToken follows the same steps.
     */
    fun iconToken(
        tokens: Tokens,
        size: ComponentSizeSmMdLg,
        enabled: Boolean,
        pressed: Boolean = false,
    ) = (tokens.link.icon.get(size) as ComponentStateClass)
        .getToken(resolveState(enabled, pressed))
        .let { it as IconToken }

    fun labelToken(
        tokens: Tokens,
        size: ComponentSizeSmMdLg,
        enabled: Boolean,
        pressed: Boolean = false,
    ) = (tokens.link.label.get(size) as ComponentStateClass)
        .getToken(resolveState(enabled, pressed))
        .let { it as LabelToken }

    /**
     * Public, unlike the private copies in the button mappers; disabled takes precedence over
     * pressed, as it does there.
     */
    fun resolveState(enabled: Boolean, pressed: Boolean): TeaserState = when {
        !enabled -> TeaserState.DISABLED
        pressed -> TeaserState.PRESSED
        else -> TeaserState.INITIAL
    }
}
