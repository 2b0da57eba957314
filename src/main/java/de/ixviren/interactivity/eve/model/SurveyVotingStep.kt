/*
 * Holds one survey voting step, read from JSON by Jackson and passed between Android components as
 * a Parcelable. The shared identifiers go up to FlowStep, while copy, cta, dimensions, allowed
 * votes, layout, the vote-change flag, layout type and transitions stay here. writeToParcel and
 * SurveyVotingStepCreator.createFromParcel form one binary format. Fields are written and read in
 * the same sequence, each nullable object carries a leading 0 or 1 int, and lists carry their size
 * before their elements, so a change to one side must be mirrored on the other.
 */
package de.ixviren.interactivity.eve.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.parcelableCreator

/**
 * Extra keys in the JSON payload are skipped instead of making deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
open class SurveyVotingStep(
    @JsonProperty("id")
    override val id: String,

    @JsonProperty("interactionId")
    override val interactionId: String,

    @JsonProperty("interactionTitle")
    override val interactionTitle: String,

    @JsonProperty("title")
    override val title: String?,

    @JsonProperty("copy")
    open val copy: String?,

    @JsonProperty("cta")
    open val cta: CtaJson?,

    @JsonProperty("dimensions")
    open val dimensions: List<Dimension>? = emptyList(),

    @JsonProperty("type")
    override val type: String?,

    @JsonProperty("allowedVotes")
    open val allowedVotes: AllowedVotesJson?,

    @JsonProperty("layout")
    open val layout: LayoutJson?,

    @JsonProperty("canChangeVote")
    open val canChangeVote: Boolean,

    @JsonProperty("layoutType")
    open val layoutType: String?,

    @JsonProperty("transitions")
    val transitions: List<TransitionJson> = emptyList()
) : FlowStep(
    type = type,
    id = id,
    interactionId = interactionId,
    interactionTitle = interactionTitle,
    title = title
), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SurveyVotingStep> = SurveyVotingStepCreator()
    }

    class SurveyVotingStepCreator : Parcelable.Creator<SurveyVotingStep> {
        override fun createFromParcel(parcel: Parcel): SurveyVotingStep {
            // Arguments follow the constructor order, which is also the order writeToParcel writes
            // them; the three non-null strings are asserted with !!, so a parcel lacking them
            // throws a NullPointerException.
            return SurveyVotingStep(
                parcel.readString()!!, // id: String
                parcel.readString()!!, // interactionId: String
                parcel.readString()!!, // interactionTitle: String
                parcel.readString(), // title: String?
                parcel.readString(), // copy: String?
                parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<CtaJson>().createFromParcel(parcel) }, // cta: CtaJson?
                parcel.readInt().takeIf { it != 0 }?.let { // dimensions: List<Dimension>?
                    // Only reached when the flag was nonzero; the next int is the element count,
                    // so a two-item list appears in the parcel as 1, 2, then two Dimension
                    // records.
                    ArrayList<Dimension>().apply {
                        repeat(parcel.readInt()) {
                            add(
                                parcelableCreator<Dimension>().createFromParcel(
                                    parcel
                                )
                            )
                        }
                    }
                },
                parcel.readString(), // type: String?
                parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<AllowedVotesJson>().createFromParcel(parcel) }, // allowedVotes: AllowedVotesJson?
                parcel.readInt().takeIf { it != 0 }?.let { LayoutJson.CREATOR.createFromParcel(parcel) }, // layout: LayoutJson?
                parcel.readInt() != 0, // canChangeVote: Boolean
                parcel.readString(), // layoutType: String?
                ArrayList<TransitionJson>().apply {
                    // No null flag is read here because writeToParcel writes transitions as a bare
                    // size followed by the elements; an empty list is a single 0.
                    repeat(parcel.readInt()) {
                        add(parcelableCreator<TransitionJson>().createFromParcel(parcel))
                    }
                } // transitions: List<TransitionJson> = emptyList()
            )
        }

        override fun newArray(size: Int): Array<SurveyVotingStep?> = arrayOfNulls(size)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(interactionId)
        parcel.writeString(interactionTitle)
        parcel.writeString(title)
        parcel.writeString(copy)
        // Open properties cannot be smart-cast, so each nullable field is copied into a local
        // before its null check; dimensions, allowedVotes and layout get the same treatment below.
        val cta = this.cta
        if (cta == null) {
            // A 0 here makes the reader's takeIf yield null without reading a CtaJson record.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cta.writeToParcel(parcel, flags)
        }
        val dimensions = this.dimensions
        if (dimensions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dimensions.size)
            dimensions.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(type)
        val allowedVotes = this.allowedVotes
        if (allowedVotes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            allowedVotes.writeToParcel(parcel, flags)
        }
        val layout = this.layout
        if (layout == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            layout.writeToParcel(parcel, flags)
        }
        // The Boolean goes out as 1 or 0 and is restored by readInt() != 0.
        parcel.writeInt(if (canChangeVote) 1 else 0)
        parcel.writeString(layoutType)
        parcel.writeInt(transitions.size)
        transitions.forEach { it.writeToParcel(parcel, flags) }
    }
}
