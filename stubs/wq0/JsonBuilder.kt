// Stand-in: the Nielsen event's JSON object and its error under their minified names (wq0) are org.json's
// JSONObject and JSONException, as under the json names (stubs/json/JsonBuilder.kt).
package wq0

typealias JsonBuilder = org.json.JSONObject
typealias JsonSerializationException = org.json.JSONException
