// Stand-in: a form of the minified Apollo runtime (apollo.api, see Adapters.kt) that the channel
// programme guide adapters (app/data/adapter) call: the missing-field check as an extension of the reader.
package apollo.api

fun tb.f_2.missingField(name: String): Nothing = f_2.a(this, name)
