package de.ixviren.auth.session

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Defines the possible login mechanisms
 *
 * @param serializationId The id that is used for serializing
 */
@Serializable
@Keep
enum class LoginMechanism(val serializationId: String) {
    /**
     * fromSerializationId matches these ids exactly and throws IllegalStateException for any
     * unknown id, so changing one makes lookups of the old id fail.
     */
    EMAIL_PWD_FORM("emailpwdform"),
    SEVENPASS("sevenpass"),
    AMAZON("amazon");

    companion object {

        /**
         * Fetch the corresponding enum entry
         *
         * @param id the enum id
         */
        fun fromSerializationId(id: String) = values()
                .firstOrNull { it.serializationId == id }
                ?: throw IllegalStateException("Unknown login mechanism. " +
                        "Did you refactor the serializationId of items?")
    }
}
