package feedback2

import de.ixviren.interactivity.eve.model.Dimension
import org.json.JSONArray
import org.json.JSONObject

/**
 * A vote for the given dimensions, each counted [count] times; sent to the script engine as the
 * JS expression [value] (a JSON array of {dimensionId, count}).
 */
data class Vote(val dimensions: List<Dimension>, val count: Int) {
    val value: String
        get() = JSONArray(dimensions.map { JSONObject().put("dimensionId", it.id).put("count", count) }).toString()
}
