/*
 * Maps OasisError and its AgeRestrictedError subtype to and from a surrogate record of type, code,
 * message, cause and a free-form JSON payload. Decoding reads the surrogate first and resolves the
 * type name to an ErrorCode. It builds an AgeRestrictedError only when that code is the
 * youth-protection one and the payload holds an integer age; every other case yields a plain
 * OasisError. Encoding reverses this, writing the age into the payload for the subtype and a null
 * payload otherwise.
 */
package de.renmezo.oasisplayer.json

import de.renmezo.oasisplayer.error.AgeRestrictedError
import de.renmezo.oasisplayer.error.OasisError
import errors2.ErrorCode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object OasisErrorSerializer : KSerializer<OasisError> {
    private val surrogateDescriptor = OasisErrorSurrogate.Companion.serializer().descriptor

    override val descriptor: SerialDescriptor
        get() = surrogateDescriptor

    override fun deserialize(decoder: Decoder): OasisError {
        val surrogate: OasisErrorSurrogate = decoder.decodeSerializableValue(OasisErrorSurrogate.Companion.serializer())
        val code = surrogate.type?.let { ErrorCode.Companion.fromJsName(it) }
        // Youth-protected errors carry the required age in the payload
        if (code == ErrorCode.CONTENT_YOUTH_PROTECTED) {
            // A missing or JSON-null payload, a missing age key or a non-integer age leaves age
            // null, so decoding falls through to the plain OasisError below.
            val age = surrogate
                .payload
                ?.takeIf { payload -> payload != JsonNull }
                ?.jsonObject
                ?.get("age")
                ?.jsonPrimitive
                ?.intOrNull
            if (age != null) {
                return AgeRestrictedError(
                    age = age,
                    errorcode = surrogate.code,
                    errormessage = surrogate.message,
                )
            }
        }
        return OasisError(
            type = ErrorCode.Companion.fromJsName(surrogate.type),
            errorcode = surrogate.code,
            errormessage = surrogate.message,
            errordetails = surrogate.cause,
        )
    }

    override fun serialize(encoder: Encoder, value: OasisError) {
        encoder.encodeSerializableValue(
            OasisErrorSurrogate.Companion.serializer(), OasisErrorSurrogate(
            type = value.type.jsName,
            code = value.code,
            message = value.message,
            cause = value.cause,
            payload = if (value is AgeRestrictedError) {
                // Only the age goes into the payload, matching the single key the decoder reads
                // back.
                JsonObject(
                    mapOf(
                        "age" to JsonPrimitive(value.age)
                    )
                )
            } else null
        )
        )
    }
}
