/*
 * Describes a view of an asset's detail page as a tracking event with a fixed name. Its seven
 * constructor values become snake_case keys in the inherited properties map when toProperties
 * runs. equals and hashCode compare all seven values, so two events built with the same details
 * are equal and hash alike, and toString lists them in the same order.
 */
package app.events3

import de.renmezo.tracking.event.BaseTrackingEvent

class AssetDetailViewEvent(
    private val assetChannelName: String?,
    private val assetGenre: String,
    private val assetId: String,
    private val assetLength: Int?,
    private val assetTitle: String,
    private val assetType: String,
    private val assetLicense: String
) : BaseTrackingEvent() {

    /**
     * eventName is an initialized property, so after construction this always returns "Asset
     * Detail View", whatever the constructor arguments are.
     */
    override fun getName() = eventName
    private val eventName = "Asset Detail View"


    override fun toProperties(): Map<String, Any> {


        // Entries go into the properties map, so calling this again overwrites the same
        // keys. A null channel name or length is sent as "" because map values must be non-null.
        return properties.apply {
            putAll(
                mapOf(
                    "asset_channel_name" to (assetChannelName ?: ""),
                    "asset_genre" to assetGenre,
                    "asset_id" to assetId,
                    "asset_length" to (assetLength ?: ""),
                    "asset_title" to assetTitle,
                    "asset_type" to assetType,
                    "asset_license_type" to assetLicense
                )
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssetDetailViewEvent) return false

        // Nullable fields compare with Kotlin's null-safe !=, so two null channel names count as
        // equal. A null length is not equal to a length given as a value, even though both can end
        // up as different map values.
        if (assetChannelName != other.assetChannelName) return false
        if (assetGenre != other.assetGenre) return false
        if (assetId != other.assetId) return false
        if (assetLength != other.assetLength) return false
        if (assetTitle != other.assetTitle) return false
        if (assetType != other.assetType) return false
        if (assetLicense != other.assetLicense) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes to 0. Each step multiplies the running value by 31 before adding the
        // next field, so field order matters: fields hashing to 1 and then 2 give 31*1+2 = 33. Int
        // arithmetic wraps on overflow.
        var result = assetChannelName?.hashCode() ?: 0
        result = 31 * result + assetGenre.hashCode()
        result = 31 * result + assetId.hashCode()
        result = 31 * result + (assetLength?.hashCode() ?: 0)
        result = 31 * result + assetTitle.hashCode()
        result = 31 * result + assetType.hashCode()
        result = 31 * result + assetLicense.hashCode()
        return result
    }

    override fun toString(): String {
        return "AssetDetailViewEvent(" +
                "assetChannelName=$assetChannelName, " +
                "assetGenre=$assetGenre, " +
                "assetId=$assetId, " +
                "assetLength=$assetLength, " +
                "assetTitle=$assetTitle, " +
                "assetType=$assetType, " +
                "assetLicense=$assetLicense)"
    }

}
