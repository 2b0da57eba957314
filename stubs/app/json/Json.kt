// Stand-in: the app's JSON reader and writer under the app.json names; they are the Apollo JSON
// stand-ins tb.f_2 and tb.g_2.
package app.json

typealias JsonReader = tb.f_2
typealias JsonWriter2 = tb.g_2

// The app's JSON object and its error under the app.json names: org.json's JSONObject and JSONException.
