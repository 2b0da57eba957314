// Stand-in: the app's JSON object (json.JsonBuilder, json.JsonBuilder2) and its error (json.JsonSerializationException)
// are org.json's JSONObject and JSONException, as under the app.json names. The members the callers use under other
// names hand on to JSONObject/JSONArray: objects and arrays come back null when missing (a platform type, as org.json's
// opt calls give), while getString/getInt/getBoolean throw JSONException for a missing or mistyped value.
package json

import org.json.JSONArray
import org.json.JSONObject

fun JSONObject.optObject(name: String) = optJSONObject(name)

fun JSONObject.optJsonObject(name: String) = optJSONObject(name)

fun JSONObject.getObject(name: String) = optJSONObject(name)

fun JSONObject.getJsonObject(name: String) = optJSONObject(name)

fun JSONObject.optArray(name: String) = optJSONArray(name)

fun JSONObject.getArray(name: String) = optJSONArray(name)

fun JSONObject.getJsonArray(name: String) = optJSONArray(name)

fun JSONArray.size() = length()

fun JSONArray.getObject(index: Int) = optJSONObject(index)

fun JSONArray.getJsonObject(index: Int) = optJSONObject(index)

fun JSONObject.putBoolean(name: String, value: Boolean): JSONObject = put(name, value)
