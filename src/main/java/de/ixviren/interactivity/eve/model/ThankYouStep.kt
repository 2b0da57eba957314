/*
 * Holds a flow step with copy, a call to action, an image, an ad and a background video, read from
 * JSON by Jackson and carried across Android components as a Parcelable. Its shared identifiers go
 * to FlowStep. writeToParcel and ThankYouStepCreator.createFromParcel must handle fields in
 * identical order. Title sits between id and interactionId, each nullable object is preceded by a
 * 0 or 1 int, and transitions end the record as a size plus elements.
 */
package de.ixviren.interactivity.eve.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.parcelableCreator

@JsonIgnoreProperties(ignoreUnknown = true)
class ThankYouStep(
    @JsonProperty("id")
    override val id: String,

    @JsonProperty("title")
    override val title: String?,

    @JsonProperty("interactionId")
    override val interactionId: String,

    @JsonProperty("interactionTitle")
    override val interactionTitle: String,

    @JsonProperty("copy")
    val copy: String?,

    @JsonProperty("cta")
    val cta: CtaJson?,

    @JsonProperty("image")
    val image: ImageJson?,

    @JsonProperty("ad")
    val ad: AdJson?,

    @JsonProperty("type")
    override val type: String?,

    @JsonProperty("backgroundVideo")
    val backgroundVideo: VideoJson?,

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
        val CREATOR: Parcelable.Creator<ThankYouStep> = ThankYouStepCreator()
    }

    class ThankYouStepCreator : Parcelable.Creator<ThankYouStep> {
        override fun createFromParcel(parcel: Parcel): ThankYouStep {
            // Reads in writeToParcel order; the !! on id, interactionId and interactionTitle
            // throws if the parcel holds null there.
            return ThankYouStep(
                parcel.readString()!!, // id: String
                parcel.readString(), // title: String?
                parcel.readString()!!, // interactionId: String
                parcel.readString()!!, // interactionTitle: String
                parcel.readString(), // copy: String?
                if (parcel.readInt() == 0) null else parcelableCreator<CtaJson>().createFromParcel(parcel), // cta: CtaJson?
                if (parcel.readInt() == 0) null else parcelableCreator<ImageJson>().createFromParcel(parcel), // image: ImageJson?
                if (parcel.readInt() == 0) null else parcelableCreator<AdJson>().createFromParcel(parcel), // ad: AdJson?
                parcel.readString(), // type: String?
                if (parcel.readInt() == 0) null else parcelableCreator<VideoJson>().createFromParcel(parcel), // backgroundVideo: VideoJson?
                ArrayList<TransitionJson>().apply {
                    // Reads the count, then that many records; an empty list was written as a
                    // single 0 and yields an empty ArrayList.
                    repeat(parcel.readInt()) {
                        add(parcelableCreator<TransitionJson>().createFromParcel(parcel))
                    }
                } // transitions: List<TransitionJson> = emptyList()
            )
        }

        override fun newArray(size: Int): Array<ThankYouStep?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(interactionId)
        parcel.writeString(interactionTitle)
        parcel.writeString(copy)
        // These properties are final, so the null check smart-casts cta directly without the local
        // copy that SurveyVotingStep needs for its open properties.
        if (cta == null) {
            // A 0 makes the reader return null and skip the nested record; a 1 means a CtaJson
            // record follows.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cta.writeToParcel(parcel, flags)
        }
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            image.writeToParcel(parcel, flags)
        }
        if (ad == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ad.writeToParcel(parcel, flags)
        }
        parcel.writeString(type)
        if (backgroundVideo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            backgroundVideo.writeToParcel(parcel, flags)
        }
        // Transitions is non-null, so only the size is written, with no presence flag.
        parcel.writeInt(transitions.size)
        transitions.forEach { it.writeToParcel(parcel, flags) }
    }
}
