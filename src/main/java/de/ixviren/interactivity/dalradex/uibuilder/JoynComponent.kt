package de.ixviren.interactivity.dalradex.uibuilder

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import kotlinx.parcelize.Parcelize

/**
 * A lane of a screen as the middleware sends it. The "type" field picks the subclass; a type without
 * one stays a plain JoynComponent, which the UI mapper renders as nothing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "type",
    visible = true,
    defaultImpl = JoynComponent::class,
)
@JsonSubTypes(
    JsonSubTypes.Type(value = StageTeaser::class, name = "stageTeaser"),
    JsonSubTypes.Type(value = InteractionHero::class, name = "interactionHero"),
    JsonSubTypes.Type(value = Lane::class, name = "lane"),
    JsonSubTypes.Type(value = InteractionList::class, name = "interactionList"),
    JsonSubTypes.Type(value = LogoHeader::class, name = "logoHeader"),
)
@Parcelize
open class JoynComponent(
    @JsonProperty(value = "type") open val type: String?,
    @JsonProperty(value = "displayName") open val displayName: String,
    @JsonProperty(value = "productId") open val productId: String?,
    @JsonProperty(value = "trackingId") open val trackingId: String,
) : Parcelable
