/*
 * Room type converters that turn download fields into column values: key set ids as raw bytes,
 * download state and age rating as JSON text, and entity types as their id. The age rating passes
 * through the MediaAgeRating2 DTO, which keeps its enums by name.
 */
package download.storage

import androidx.room.TypeConverter
import app.download.KeySetId
import app.download3.DownloadState
import app.download3.EntityType
import app.download3.MediaAgeRating2
import de.ixviren.domain.asset.MediaAgeRating
import serialization.JsonHolder

class DownloadConverters {
    private val json = JsonHolder.json()

    @TypeConverter
    fun fromKeySetId(keySetId: KeySetId): ByteArray {
        return keySetId.bytes
    }

    @TypeConverter
    fun toKeySetId(bytes: ByteArray): KeySetId {
        return KeySetId(bytes)
    }

    @TypeConverter
    fun fromState(state: DownloadState): String {
        return json.encodeToString(DownloadState.serializer(), state)
    }

    @TypeConverter
    fun toState(data: String): DownloadState {
        // Decodes the same JSON that fromState writes; malformed text throws rather than returning
        // a default.
        return json.decodeFromString<DownloadState>(data)
    }

    @TypeConverter
    fun fromType(type: EntityType): String = type.id

    @TypeConverter
    fun toType(value: String): EntityType = EntityType.fromId(value)

    @TypeConverter
    fun fromAgeRating(domain: MediaAgeRating): String {
        // Enums are written by name, so renaming a constant breaks reading rows that are already
        // stored.
        return json.encodeToString(
            MediaAgeRating2.serializer(),
            MediaAgeRating2(
                label = domain.label,
                minAge = domain.minAge,
                system = domain.system.name,
                type = domain.type.name,
                descriptorsText = domain.descriptorsText
            )
        )
    }

    @TypeConverter
    fun toAgeRating(data: String): MediaAgeRating {
        val dto = json.decodeFromString<MediaAgeRating2>(data)
        return MediaAgeRating(
            label = dto.label,
            minAge = dto.minAge,
            system = MediaAgeRating.RatingSystem.valueOf(dto.system),
            type = MediaAgeRating.Type.findByKey(dto.type),
            descriptorsText = dto.descriptorsText
        )
    }
}
