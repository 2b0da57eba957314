// Stand-in for a minified text helper (ff0.text) that the reminder model calls for its default
// channel name and start time: the empty text.
package ff0

fun text(): String = ""
