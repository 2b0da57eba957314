// Stand-in for the app's shared kotlinx.serialization holder (serialization.JsonHolder), which can't be had
// under that name: json() hands out the one Json instance the callers encode and decode with.
package serialization

import kotlinx.serialization.json.Json

object JsonHolder {
    fun json(): Json = Json
}
