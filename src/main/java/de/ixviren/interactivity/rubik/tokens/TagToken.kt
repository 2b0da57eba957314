/*
 * Tag tokens are stored size first, then by AssetType. Each getter resolves a ComponentSizeSmLg
 * through ComponentSizeSmLgClass.get and then picks the variant from the resulting
 * TagVariantToken.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import theme.AssetType

@JsonIgnoreProperties(ignoreUnknown = true)
class TagToken(
    @JsonProperty("base") val base: ComponentSizeSmLgClass<TagVariantToken<BaseToken>>,
    @JsonProperty("label") val label: ComponentSizeSmLgClass<TagVariantToken<LabelToken>>,
    @JsonProperty("icon") val icon: ComponentSizeSmLgClass<TagVariantToken<IconToken>>,
){
    /**
     * For example, a size with AssetType.LIVE yields base.get(size).live. The icon and label
     * getters follow the same two-step path.
     */
    fun getBase(size: ComponentSizeSmLg, variant: AssetType): BaseToken =
        this.base.get(size).get(variant)

    fun getIcon(size: ComponentSizeSmLg, variant: AssetType): IconToken =
        this.icon.get(size).get(variant)

    fun getLabel(size: ComponentSizeSmLg, variant: AssetType): LabelToken =
        this.label.get(size).get(variant)
}
