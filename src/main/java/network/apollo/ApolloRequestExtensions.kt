package network.apollo

import apollo.ApiResult
import apollo.api.Operation
import network.request.setFlag

/**
 * Adds the header and sets the flag on this same instance, which is returned for chaining.
 */
fun <T : Operation.Data> ApiResult<T>.requireAuthentication(): ApiResult<T> {
    addHeader("authentication_required", true.toString())
    setFlag(
        true
    )
    return this
}

fun <T : Operation.Data> ApiResult<T>.withGraphQlMutation(mutation: String): ApiResult<T> {
    // GraphQlMutationInterceptor reads this header and copies the name into the request URL.
    addHeader("GraphQl-Mutation", mutation)
    setFlag(true)
    return this
}

/**
 * The settings every user mutation of this executor goes with: it is sent for the signed-in user, as
 * the other user mutations (favourite channels) are.
 */
fun <T : Operation.Data> ApiResult<T>.withDefaultConfig(): ApiResult<T> = requireAuthentication()
