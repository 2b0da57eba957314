/*
 * Models native player state changes as a closed set of events, each pairing a fixed string key
 * with an optional JSON payload built with kotlinx.serialization's builders. Every payload that
 * carries data is a computed getter, so each read builds a fresh JSON tree from the event's
 * current fields. Events that carry no data are singleton objects whose payload is null. Data
 * events shape their payload as flat or nested arrays, or as objects. Event keys and JSON field
 * names come from the private companion, except in VolumeChanged, which writes string literals.
 */
package de.ixviren.player.core.models

import de.ixviren.player.core.models.js.ApiCallOrigin
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

sealed interface NativeStateEvent {

    /**
     * Event name for the receiving side; every implementation takes it from a constant, so all
     * instances of one event type share the same key.
     */
    val key: String
    /**
     * Null marks an event that carries no data; every data-less event is an object that sets this
     * to null.
     */
    val payload: JsonElement?

    data class PositionChange(val position: Number) : NativeStateEvent {
        override val key = POSITION_CHANGE_EVENT_KEY

        // Any Number subtype is written as a JSON number, so PositionChange(12.5) yields
        // {"position":12.5} and PositionChange(12) yields {"position":12}.
        override val payload
            get() = buildJsonObject {
                put(POSITION_KEY, position)
            }
    }

    data class BufferedTimeRangesUpdate(
        val position : Float,
        val bufferedPosition: Float
    ) : NativeStateEvent {
        override val key: String = BUFFERED_TIME_RANGE_UPDATE_EVENT_KEY

        /**
         * Wraps a single two-element range in an outer array, so position 3.0 and bufferedPosition
         * 10.5 yield [[3.0,10.5]] rather than a flat pair.
         */
        override val payload: JsonArray
            get() = buildJsonArray {
                add(
                    buildJsonArray {
                        add(position)
                        add(bufferedPosition)
                    }
                )
            }
    }

    data class SeekableRangeUpdate(val seekableRange: List<Long>) : NativeStateEvent {
        override val key: String = SEEKABLE_RANGE_UPDATE_EVENT_KEY

        /**
         * Copies the values in list order into a flat array, so listOf(0, 3600) yields [0,3600]
         * and an empty list yields [].
         */
        override val payload: JsonArray
            get() = buildJsonArray {
                    seekableRange.forEach { value ->
                        add(value)
                    }
            }
    }


    object SeekStarted : NativeStateEvent {
        override val key = SEEK_EVENT_KEY
        override val payload: JsonElement? = null
    }

    data class SeekDone(val position: Long) : NativeStateEvent {
        override val key: String = SEEKED_EVENT_KEY
        override val payload: JsonElement
            get() = buildJsonObject {
                put(POSITION_KEY, position)
            }
    }

    object Playing : NativeStateEvent {
        override val key = PLAYING_EVENT_KEY
        override val payload: JsonElement? = null
    }

    object Paused : NativeStateEvent {
        override val key = PAUSED_EVENT_KEY
        override val payload: JsonElement? = null
    }

    object Ended : NativeStateEvent {
        override val key = PLAYBACK_FINISHED_EVENT_KEY
        override val payload: JsonElement? = null
    }

    data class Error(val throwable: Throwable, val code: Int? = null, val type: String) :
        NativeStateEvent {
        override val key = ERROR_EVENT_KEY

        /**
         * Nests all fields under an "error" object; an IllegalStateException("x") with no code and
         * type "source" yields {"error":{"message":"Error: java.lang.IllegalStateException, error
         * message: x","type":"source"}}, and a null throwable message is interpolated as the text
         * null.
         */
        override val payload
            get() = buildJsonObject {
                put(ERROR_KEY, buildJsonObject {
                    put(
                        MESSAGE_KEY,
                        "Error: ${throwable::class.java.name}, error message: ${throwable.message}"
                    )
                    // The code field is left out entirely when no code was given, rather than
                    // written as JSON null.
                    code?.let {
                        put(CODE_KEY, it)
                    }
                    put(TYPE_KEY, type)
                })
            }
    }

    /**
     * Buffering and BufferingFinished are sent under the stall keys, not under names that match
     * the class names.
     */
    object Buffering : NativeStateEvent {
        override val key = STALL_STARTED_EVENT_KEY
        override val payload: JsonElement? = null
    }

    object BufferingFinished : NativeStateEvent {
        override val key = STALL_ENDED_EVENT_KEY
        override val payload: JsonElement? = null
    }

    data class SubtitlesUpdated(val subtitles: List<Track>) : NativeStateEvent {
        override val key = SUBTITLES_UPDATED_EVENT_KEY

        override val payload
            get() = buildJsonObject {
                // Each track becomes a member keyed by its id, or by its list index when the id is
                // null; tracks [id null, id "en"] give keys "0" and "en". A later track with the
                // same key replaces the earlier one, including when an index fallback matches a
                // real id.
                subtitles.forEachIndexed { index, track ->
                    val id = track.id ?: index.toString()
                    put(
                        id, buildJsonObject {
                            track.label?.let {
                                put(LABEL_KEY, it)
                            }
                            put(LANGUAGE_KEY, track.language)
                            put(ROLE_KEY, track.role.roleName)
                            // Forced is always written as false here, whatever the track is.
                            put(IS_FORCED_KEY, false)
                        }
                    )
                }
            }
    }

    data class SubtitleSelected(
        val subtitleId: String,
        val role: String,
        val forced: Boolean,
        val label: String?,
        val language: String?,
        val origin: String?
    ) : NativeStateEvent {
        override val key = SUBTITLE_SELECTED_EVENT_KEY

        /**
         * Unlike the updated events, label and language are omitted when null, and a null origin
         * is reported as "api".
         */
        override val payload: JsonObject
            get() {
                return buildJsonObject {
                    put(ID_KEY, subtitleId)
                    put(SUBTITLE_KEY, buildJsonObject {
                        label?.let {
                            put(LABEL_KEY, it)
                        }
                        language?.let {
                            put(LANGUAGE_KEY, it)
                        }
                        put(ROLE_KEY, role)
                        put(IS_FORCED_KEY, forced)
                    })
                    put(ORIGIN_KEY, origin ?: "api")
                }
            }
    }

    object SubtitleUnselected : NativeStateEvent {
        override val key = SUBTITLE_UNSELECTED_EVENT_KEY

        /**
         * The origin is always "user"; this event carries no other data.
         */
        override val payload: JsonElement
            get() {
                return buildJsonObject {
                    put(ORIGIN_KEY, "user")
                }
            }

        /**
         * Overridden because a plain object has no data-class toString; this prints the class
         * name, key and freshly built payload.
         */
        override fun toString(): String {
            return "[${SubtitleUnselected::class.java.simpleName}, key: $key, payload: $payload]"
        }
    }

    data class AudioTracksUpdated(val tracks: List<Track>) : NativeStateEvent {
        override val key: String = AUDIO_TRACKS_UPDATED_EVENT_KEY

        /**
         * Builds the same id-or-index keyed object as SubtitlesUpdated, with the same replacement
         * on duplicate keys, but without a forced field.
         */
        override val payload
            get() = buildJsonObject {
                tracks.forEachIndexed { index, track ->
                    val id = track.id ?: index.toString()
                    put(id, buildJsonObject {
                        track.label?.let {
                            put(LABEL_KEY, it)
                        }
                        put(LANGUAGE_KEY, track.language)
                        put(ROLE_KEY, track.role.roleName)
                    })
                }
            }
    }

    data class AudioTrackSelected(
        val trackId: String,
        val language: String?,
        val role: String,
        val origin: String?
    ) : NativeStateEvent {
        override val key: String = AUDIO_TRACK_SELECTED_EVENT_KEY

        override val payload
            get() = buildJsonObject {
                put(ID_KEY, trackId)
                language?.let { put(LANGUAGE_KEY, it) }
                put(ROLE_KEY, role)
                // The let returns origin unchanged, so this is origin when non-null and "api"
                // otherwise.
                put(ORIGIN_KEY, origin?.let { it } ?: "api")
            }
    }

    object Loaded : NativeStateEvent {
        override val key: String = LOADED_EVENT_KEY
        override val payload: JsonElement? = null

    }

    data class VolumeChanged(val volume: Int) : NativeStateEvent {
        override val key: String = "volumeChanged"

        /**
         * Muting is derived only from the level: volume 0 gives isMuted true, volume 35 gives
         * false; origin is always "api".
         */
        override val payload
            get() = buildJsonObject {
                put("volume", volume)
                put("isMuted", volume == 0)
                put(
                    ORIGIN_KEY,
                    "api"
                )
            }
    }

    object AppForegrounded : NativeStateEvent {
        override val key: String = APP_FOREGROUNDED_EVENT_KEY
        override val payload: JsonElement? = null
    }


    object AppBackgrounded : NativeStateEvent {
        override val key: String = APP_BACKGROUNDED_EVENT_KEY

        override val payload: JsonElement? = null

    }


    /**
     * Private, so these names resolve only inside NativeStateEvent and its nested event types;
     * ERROR_EVENT_KEY and ERROR_KEY share the value "error", one used as the event key and one as
     * the payload field.
     */
    private companion object {
        const val POSITION_CHANGE_EVENT_KEY = "positionChange"

        const val SEEKABLE_RANGE_UPDATE_EVENT_KEY = "seekableRangeUpdate"
        const val BUFFERED_TIME_RANGE_UPDATE_EVENT_KEY = "bufferedTimeRangesUpdate"

        const val STALL_STARTED_EVENT_KEY = "stallStarted"
        const val STALL_ENDED_EVENT_KEY = "stallEnded"

        const val ERROR_EVENT_KEY = "error"
        const val PLAYBACK_FINISHED_EVENT_KEY = "playbackFinished"

        const val SUBTITLE_SELECTED_EVENT_KEY = "subtitleSelected"
        const val SUBTITLE_UNSELECTED_EVENT_KEY = "subtitleUnselected"
        const val SUBTITLES_UPDATED_EVENT_KEY = "subtitlesUpdated"

        const val AUDIO_TRACKS_UPDATED_EVENT_KEY = "audioTracksUpdated"
        const val AUDIO_TRACK_SELECTED_EVENT_KEY = "audioTrackSelected"

        const val APP_FOREGROUNDED_EVENT_KEY = "appForegrounded"
        const val APP_BACKGROUNDED_EVENT_KEY = "appBackgrounded"

        const val SEEKED_EVENT_KEY = "seeked"
        const val SEEK_EVENT_KEY = "seek"
        const val PAUSED_EVENT_KEY = "paused"
        const val PLAYING_EVENT_KEY = "playing"
        const val LOADED_EVENT_KEY = "loaded"
        const val POSITION_KEY = "position"
        const val ERROR_KEY = "error"
        const val MESSAGE_KEY = "message"
        const val CODE_KEY = "code"
        const val TYPE_KEY = "type"
        const val SUBTITLE_KEY = "subtitle"
        const val LABEL_KEY = "label"
        const val LANGUAGE_KEY = "language"
        const val ROLE_KEY = "role"
        const val IS_FORCED_KEY = "forced"
        const val ID_KEY = "id"
        const val ORIGIN_KEY = "origin"
    }
}
