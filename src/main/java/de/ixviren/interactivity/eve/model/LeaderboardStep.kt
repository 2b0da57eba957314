/*
 * Models a leaderboard step decoded from JSON and parcelled for Android, and passes its identity
 * and title fields to FlowStep. The class and several properties are open, so writeToParcel copies
 * them into locals before null checks and writes whatever values a subclass overrides.
 * createFromParcel reads the same fields in the same order, but it always constructs a plain
 * LeaderboardStep, not a subclass.
 */
package de.ixviren.interactivity.eve.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.parcelableCreator

@JsonIgnoreProperties(ignoreUnknown = true)
open class LeaderboardStep(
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
    @JsonProperty("isLoading")
    val isLoading: Boolean?,
    @JsonProperty("dimensions")
    open val dimensions: List<Dimension>? = emptyList(),
    @JsonProperty("userDimension")
    open val userDimension: Dimension?,
    @JsonProperty("type")
    override val type: String?,
    @JsonProperty("badgeImage")
    val badgeImage: ImageJson?
) : Parcelable, FlowStep(
    type = type,
    id = id,
    interactionId = interactionId,
    interactionTitle = interactionTitle,
    title = title
) {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable values are preceded by a 0/1 presence flag.
        dest.apply {
            writeString(id)
            writeString(interactionId)
            writeString(interactionTitle)
            writeString(title)
            writeString(copy)

            // The local copy is needed because an open property cannot be smart-cast after a null
            // check, since an override could return a different value on the next read.
            val cta = cta
            if (cta == null) {
                writeInt(0)
            } else {
                writeInt(1)
                cta.writeToParcel(this, flags)
            }

            // isLoading is final, so it smart-casts without a copy: null writes 0, false writes 1
            // then 0, and true writes 1 then 1.
            if (isLoading == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isLoading) 1 else 0)
            }

            // dimensions defaults to an empty list, but its type still allows null: null writes 0,
            // while an empty list writes 1 then 0.
            val dimensions = dimensions
            if (dimensions == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(dimensions.size)
                dimensions.forEach { it.writeToParcel(this, flags) }
            }

            val userDimension = userDimension
            if (userDimension == null) {
                writeInt(0)
            } else {
                writeInt(1)
                userDimension.writeToParcel(this, flags)
            }

            // type comes after the nested objects in this class, and only the matching read
            // position in createFromParcel matters.
            writeString(type)

            // badgeImage is final, so no local copy is needed for the smart cast.
            if (badgeImage == null) {
                writeInt(0)
            } else {
                writeInt(1)
                badgeImage.writeToParcel(this, flags)
            }
        }
    }

    /**
     * Depends on the write order id, interactionId, interactionTitle, title, copy, cta, isLoading,
     * dimensions, userDimension, type, badgeImage.
     */
    companion object CREATOR : Parcelable.Creator<LeaderboardStep> {
        override fun createFromParcel(parcel: Parcel): LeaderboardStep {
            return LeaderboardStep(
                id = parcel.readString()!!,
                interactionId = parcel.readString()!!,
                interactionTitle = parcel.readString()!!,
                title = parcel.readString(),
                copy = parcel.readString(),
                cta = if (parcel.readInt() == 0) {
                    null
                } else parcelableCreator<CtaJson>().createFromParcel(parcel),
                isLoading = if (parcel.readInt() == 0) {
                    null
                } else parcel.readInt() != 0,
                dimensions = if (parcel.readInt() == 0) {
                    null
                } else parcel.readInt().let { count ->
                    ArrayList<Dimension>(count).apply {
                        // Each Dimension reads its own fields in turn, so the count must match the
                        // number written.
                        repeat(count) {
                            add(parcelableCreator<Dimension>().createFromParcel(parcel))
                        }
                    }
                },
                userDimension = if (parcel.readInt() == 0) {
                    null
                } else parcelableCreator<Dimension>().createFromParcel(parcel),
                type = parcel.readString(),
                badgeImage = if (parcel.readInt() == 0) null else parcelableCreator<ImageJson>().createFromParcel(parcel)
            )
        }

        /**
         * Required by Parcelable.Creator, and the returned array holds only nulls.
         */
        override fun newArray(size: Int): Array<LeaderboardStep?> {
            return arrayOfNulls(size)
        }
    }
}
