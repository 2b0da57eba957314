/*
 * Reads the whole body, parses it as a JSON object and returns the named field's string content,
 * or one fixed fallback message if the field is absent, null or not a primitive, or if parsing
 * fails.
 */
package app.talvefen

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.ResponseBody
import kotlin.io.readText

fun ResponseBody.readJsonField(jsonObjectName: String): String {
    return try {
        val errorMessage = Json.parseToJsonElement(this.charStream().readText())
            .jsonObject[jsonObjectName]?.jsonPrimitive?.contentOrNull
            ?: "Enable to parse Json error response"
        errorMessage
    } catch (e: Throwable) {
        "Enable to parse Json error response"
    }
}
