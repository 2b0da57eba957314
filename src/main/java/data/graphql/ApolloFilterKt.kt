/*
 * Adds a "true" experiment header to an Apollo call only when requested; apply returns the same
 * call either way, so it chains.
 */
package data.graphql

import apollo.api.Operation
import apollo.ApiResult

fun <T : Operation.Data> ApiResult<T>.withFilterQueryParam(theFilterQueryParamNeeded: Boolean) =
    apply {
        if (theFilterQueryParamNeeded) {
            addHeader(THE_FILTER_EXPERIMENT_PARAM_NEEDED_HEADER_KEY, "true")
        }
    }

private const val THE_FILTER_EXPERIMENT_PARAM_NEEDED_HEADER_KEY = "x-thefilter-experiment-param-needed"
