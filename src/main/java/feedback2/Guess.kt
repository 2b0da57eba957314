package feedback2

import org.json.JSONArray
import org.json.JSONObject

/**
 * The answers to a guessing step, one entry a dimension; sent to the script engine as the JS
 * expression [value] (a JSON array of {dimensionId, values}).
 */
data class Guess(val guesses: List<ExtraMetadata>) {
    val value: String
        get() = JSONArray(guesses.map { JSONObject().put("dimensionId", it.dimension.id).put("values", JSONArray(it.values)) }).toString()
}
