// Stand-in for the app's shared Json holder under its minified name (o20.JsonHolder): json is the one
// Json instance of serialization.JsonHolder.
package o20

import kotlinx.serialization.json.Json

object JsonHolder {
    val json: Json get() = serialization.JsonHolder.json()
}
