package com.velririx.commons.error

import androidx.annotation.Keep
import java.util.Collections

/**
 * This file declares the basic error code structure to provide a mechanism to share error/status
 * codes accross all domains within the player toolkit.
 *
 * Negative values are used for errors. Known error codes are mapped to a human readable message
 * in [errorCodeMessageMapping].
 */
@Keep
object ErrorCodes {

    /**
     * @property TYPE String value naming the domain.
     */
    interface Domain {
        val TYPE: String // The logical domain the error comes from
    }

    @Keep
    class ContentDomain : Domain {
        override val TYPE: String
            get() = "ContentDomain"

        companion object {
            /**
             * Each domain owns a negative range a thousand wide: -5xxx here, -6xxx for
             * PlayerToolkitError, -7xxx for the player API and -8xxx for the media player.
             */
            const val EMPTY_VIDEO_REFERENCE = -5001
        }
    }

    /**
     *  Domain where the mds client jobs happen
     */
    @Keep
    class MdsDomain : Domain {
        override val TYPE: String
            get() = "mdsClient"
    }

    @Keep
    class PlayerApiDomain : Domain {
        override val TYPE: String
            get() = "playerApi"

        companion object {
            const val AD_CONTAINER_NOT_EXISTS = -7001
            const val TOOLKIT_COULD_NOT_INITIALIZE = -7002
        }
    }

    /**
     * Abstraction of the media player
     */
    @Keep
    class MediaPlayerDomain : Domain {
        override val TYPE: String
            get() = "mediaPlayer"

        companion object {
            const val PLAYBACK_UNKNOWN_ERROR = -8001
            const val PLAYBACK_RENDERER_ERROR = -8002
            const val PLAYBACK_SOURCE_ERROR = -8003
            const val MANIFEST_PARSING_ERROR = -8004
        }
    }

    /**
     * This is the default code of VvsError. It has no entry in errorCodeMessageMapping, so its
     * message is null.
     */
    const val UNKNOWN_ERROR_CODE = -999

    /**
     * This read-only view is built once. Only these four codes have messages, and every other
     * lookup returns null.
     */
    val errorCodeMessageMapping: Map<Int, String> = Collections.unmodifiableMap(hashMapOf(
        ContentDomain.EMPTY_VIDEO_REFERENCE to "Empty VideoReference object",
        MediaPlayerDomain.MANIFEST_PARSING_ERROR to "Parsing source manifest threw an error",
        PlayerApiDomain.AD_CONTAINER_NOT_EXISTS to "Ad container shouldn't be null",
        PlayerApiDomain.TOOLKIT_COULD_NOT_INITIALIZE to "Toolkit could not be initialized."
    ))
}
