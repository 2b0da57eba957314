/*
 * Checks the error serializer's choice of type: a youth-protection error becomes
 * AgeRestrictedError only when its payload holds a numeric age. Encoding must write the age back
 * into the payload.
 */
package de.renmezo.oasisplayer.json

import de.renmezo.oasisplayer.error.AgeRestrictedError
import de.renmezo.oasisplayer.error.OasisError
import errors2.ErrorCode
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class OasisErrorSerializerTest {

    @Test
    fun youthProtectedErrorWithAgeDecodesAsAgeRestrictedAndKeepsTheAge() {
        // The payload age is the number 16, which makes the decoded error an AgeRestrictedError.
        val json = """{"type":"content_youth_protected","code":"E16","message":"too young","payload":{"age":16}}"""

        val error = Json.decodeFromString(OasisErrorSerializer, json)

        assertTrue(error is AgeRestrictedError)
        assertEquals(16, (error as AgeRestrictedError).age)
        assertEquals("E16", error.code)
        // Re-encodes the error and reads payload.age back as an int, so the age survives the round
        // trip.
        val encoded = Json.parseToJsonElement(Json.encodeToString(OasisErrorSerializer, error)).jsonObject
        assertEquals(16, encoded["payload"]!!.jsonObject["age"]!!.jsonPrimitive.int)
    }

    @Test
    fun youthProtectedErrorWithoutAgeStaysPlainOasisError() {
        // Here the age is the string "sixteen", not a number, so decoding falls back to a plain
        // error that keeps its type.
        val json = """{"type":"content_youth_protected","code":"E","message":"m","payload":{"age":"sixteen"}}"""

        val error: OasisError = Json.decodeFromString(OasisErrorSerializer, json)

        assertFalse(error is AgeRestrictedError)
        assertEquals(ErrorCode.CONTENT_YOUTH_PROTECTED, error.type)
    }
}
