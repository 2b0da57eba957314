/*
 * Models an info step that Jackson builds from JSON and that is flattened into an Android Parcel
 * to pass between components. Its identity and title fields also go to the FlowStep constructor.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same order,
 * because a Parcel stores no field names. Nested objects write their own fields in place, and each
 * list is written as a count followed by its elements.
 */
package de.ixviren.interactivity.eve.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.parcelableCreator

/**
 * Unknown JSON keys are skipped, so extra keys in the payload do not make deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class InfoStep(
    @JsonProperty("id")
    override val id: String,
    @JsonProperty("interactionId")
    override val interactionId: String,
    @JsonProperty("interactionTitle")
    override val interactionTitle: String,
    @JsonProperty("isLoading")
    val isLoading: Boolean,
    @JsonProperty("cta")
    val cta: CtaJson?,
    @JsonProperty("transitions")
    val transitions: List<TransitionJson> = emptyList(),
    @JsonProperty("requiredHardwareAccess")
    val requiredHardwareAccess: List<HardwareAccessJson> = emptyList(),
    @JsonProperty("type")
    override val type: String?,
    @JsonProperty("title")
    override val title: String?,
    @JsonProperty("copy")
    val copy: String?,
    @JsonProperty("image")
    val image: ImageJson?,
    @JsonProperty("backgroundVideo")
    val backgroundVideo: VideoJson?,
    @JsonProperty("loopBackgroundVideo")
    val loopBackgroundVideo: Boolean?,
    @JsonProperty("logo")
    val logo: LogoJson?,
    @JsonProperty("links")
    val links: List<LegalLink>?,
    @JsonProperty("layoutType")
    val layoutType: String?,
    @JsonProperty("infoTags")
    val infoTags: List<TagJson>?
) : FlowStep(
    type = type,
    id = id,
    interactionId = interactionId,
    interactionTitle = interactionTitle,
    title = title
), Parcelable {
    /**
     * Reports no special contents, such as file descriptors, among the flattened fields.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable values are preceded by a 0/1 presence flag.
        dest.apply {
            // These three are non-null and are read back with !!, so they need no presence flag.
            writeString(id)
            writeString(interactionId)
            writeString(interactionTitle)
            writeInt(if (isLoading) 1 else 0)
            if (cta == null) {
                writeInt(0)
            } else {
                writeInt(1)
                cta.writeToParcel(this, flags)
            }
            // transitions and requiredHardwareAccess cannot be null, so each gets only a count:
            // two transitions write 2 and then both records.
            writeInt(transitions.size)
            transitions.forEach { it.writeToParcel(this, flags) }
            writeInt(requiredHardwareAccess.size)
            requiredHardwareAccess.forEach { it.writeToParcel(this, flags) }

            // writeString records null by itself, so nullable strings need no separate flag.
            writeString(type)
            writeString(title)

            writeString(copy)

            if (image == null) {
                writeInt(0)
            } else {
                writeInt(1)
                image.writeToParcel(this, flags)
            }

            if (backgroundVideo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                backgroundVideo.writeToParcel(this, flags)
            }

            // A Boolean? uses two ints: null writes 0, false writes 1 then 0, and true writes 1
            // then 1.
            if (loopBackgroundVideo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (loopBackgroundVideo) 1 else 0)
            }

            if (logo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                logo.writeToParcel(this, flags)
            }

            // Nullable lists carry both a flag and a count, so null (0) stays distinct from an
            // empty list (1, 0).
            if (links == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(links.size)
                links.forEach { it.writeToParcel(this, flags) }
            }

            writeString(layoutType)

            if (infoTags == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(infoTags.size)
                infoTags.forEach { it.writeToParcel(this, flags) }
            }
        }
    }

    /**
     * Each read below matches writeToParcel field by field, and reordering either side shifts
     * every later read.
     */
    companion object CREATOR : Parcelable.Creator<InfoStep> {
        override fun createFromParcel(parcel: Parcel): InfoStep {
            return InfoStep(
                id = parcel.readString()!!,
                interactionId = parcel.readString()!!,
                interactionTitle = parcel.readString()!!,
                isLoading = parcel.readInt() != 0,
                cta = if (parcel.readInt() == 0) {
                    null
                } else parcelableCreator<CtaJson>().createFromParcel(parcel),
                transitions = parcel.readInt().let { count ->
                    ArrayList<TransitionJson>(count).apply {
                        // The count read just before sets the list size; a negative count from a
                        // corrupted parcel makes ArrayList throw IllegalArgumentException.
                        repeat(count) {
                            // parcelableCreator finds the element type's CREATOR, which reads that
                            // element's fields from the current parcel position.
                            add(parcelableCreator<TransitionJson>().createFromParcel(parcel))
                        }
                    }
                },
                requiredHardwareAccess = parcel.readInt().let { count ->
                    ArrayList<HardwareAccessJson>(count).apply {
                        repeat(count) {
                            add(parcelableCreator<HardwareAccessJson>().createFromParcel(parcel))
                        }
                    }
                },

                type = parcel.readString(),
                title = parcel.readString(),

                copy = parcel.readString(),
                image = if (parcel.readInt() == 0) null else parcelableCreator<ImageJson>().createFromParcel(parcel),
                backgroundVideo = if (parcel.readInt() == 0) null else parcelableCreator<VideoJson>().createFromParcel(parcel),
                loopBackgroundVideo = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                logo = if (parcel.readInt() == 0) null else parcelableCreator<LogoJson>().createFromParcel(parcel),
                links = if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                    ArrayList<LegalLink>(count).apply {
                        repeat(count) {
                            // LegalLink's companion object is its CREATOR, so it is called
                            // directly instead of through parcelableCreator.
                            add(LegalLink.createFromParcel(parcel))
                        }
                    }
                },
                layoutType = parcel.readString(),
                infoTags = if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                    ArrayList<TagJson>(count).apply {
                        repeat(count) {
                            add(parcelableCreator<TagJson>().createFromParcel(parcel))
                        }
                    }
                },
            )
        }

        /**
         * Required by Parcelable.Creator for typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<out InfoStep?> = arrayOfNulls(size)
    }
}
