/*
 * Middle step of the button token lookup. It picks the small, medium or large entry and passes the
 * state on to that entry's own getToken.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import theme.TeaserState

@JsonIgnoreProperties(ignoreUnknown = true)
class ButtonSizeClass<V>(
    @JsonProperty("sm") val sm: ComponentStateClass<V>,
    @JsonProperty("md") val md: ComponentStateClass<V>,
    @JsonProperty("lg") val lg: ComponentStateClass<V>
) {
    /**
     * The size alone chooses the entry, and the state is decided there. For example, Md with
     * HOVERED reads md and asks it for HOVERED.
     */
    fun getToken(size: ComponentSizeSmMdLg, state: TeaserState): V {
        val stateSpec = when (size) {
            ComponentSizeSmMdLg.Sm -> sm
            ComponentSizeSmMdLg.Md -> md
            ComponentSizeSmMdLg.Lg -> lg
        }
        return stateSpec.getToken(state)
    }
}
