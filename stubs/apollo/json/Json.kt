// Stand-in: the app's JSON reader and writer (tb.f_2, tb.g_2) under the apollo.json names.
package apollo.json

typealias JsonReader = tb.f_2
typealias JsonWriter = tb.g_2
typealias JsonWriter2 = tb.g_2
