// Stand-in for the minified Apollo response (apollo.api.e_2, also named apollo.api.ApolloResponse):
// the response of one app operation: c/data = the data, the GraphQL errors, the extensions, and the
// exception when the call failed. a_2 is its builder (d = errors, c = data, f = extensions, b = build).
// Responses of Apollo Kotlin 3 (apollo.Client) are turned into it by from().
package apollo.api

import java.util.UUID

class e_2<D>(
    val operation: apollo.api.Operation<*>,
    val requestUuid: UUID,
    val c: D?,
    val errors: List<com.apollographql.apollo3.api.Error>?,
    val extensions: Map<String, Any?>?,
    val exception: Throwable? = null,
) {
    val data: D? get() = c

    fun hasErrors(): Boolean = !errors.isNullOrEmpty()

    class a_2<D>(private val operation: apollo.api.Operation<*>, private val requestUuid: UUID) {
        private var data: D? = null
        private var errors: List<com.apollographql.apollo3.api.Error>? = null
        private var extensions: Map<String, Any?>? = null
        fun c(data: D?): a_2<D> = apply { this.data = data }
        fun d(errors: List<com.apollographql.apollo3.api.Error>?): a_2<D> = apply { this.errors = errors }
        fun f(extensions: Map<String, Any?>?): a_2<D> = apply { this.extensions = extensions }
        fun b(): e_2<D> = e_2(operation, requestUuid, data, errors, extensions)
    }

    companion object {
        fun <D> from(response: com.apollographql.apollo3.api.ApolloResponse<apollo.BridgeData<D>>): e_2<D> = e_2(
            (response.operation as apollo.OperationBridge<*>).op,
            response.requestUuid,
            response.data?.value,
            response.errors,
            response.extensions,
        )
    }
}
typealias ApolloResponse<D> = e_2<D>
