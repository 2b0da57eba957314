// Stand-in for the minified Apollo client (apollo.ApolloClient, ob.c_2, apollo.client.ApolloClient):
// a thin forward to Apollo Kotlin 3's own com.apollographql.apollo3.ApolloClient (real). The app's operations
// (apollo.api.d1_2 and its query/mutation forms) are handed to it through OperationBridge, which
// gives Apollo the operation's own id, document, name, variables and response adapter; Apollo sends
// the POST to the client's server URL and parses the answer with those adapters. ApiResult is the
// app's call (ApolloCall of Apollo Kotlin 3 underneath); its responses are apollo.api.e_2.
package apollo

import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.e_2
import apollo.api.j1_2
import apollo.api.toApollo
import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters as RealCustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking

/** The client: F/query run a query, x/mutation a mutation; Builder sets the server URL and engines. */
class ApolloClient(val real: com.apollographql.apollo3.ApolloClient) {
    fun <D : apollo.api.Operation.Data> F(operation: j1_2<D>): ApiResult<D> = ApiResult(real.query(QueryBridge<D>(operation)))
    fun <D : apollo.api.Operation.Data> query(operation: j1_2<D>): ApiResult<D> = F(operation)
    fun <D : apollo.api.Operation.Data> x(operation: d1_2<D>): ApiResult<D> = ApiResult(real.mutation(MutationBridge<D>(operation)))
    fun <D : apollo.api.Operation.Data> mutation(operation: d1_2<D>): ApiResult<D> = x(operation)

    class Builder {
        val real = com.apollographql.apollo3.ApolloClient.Builder()
        fun serverUrl(serverUrl: String): Builder = apply { real.serverUrl(serverUrl) }
        fun baseUrl(baseUrl: String): Builder = serverUrl(baseUrl)
        fun okHttpClient(okHttpClient: okhttp3.OkHttpClient): Builder = apply {
            real.httpEngine(com.apollographql.apollo3.network.http.DefaultHttpEngine(okHttpClient))
        }
        fun httpEngine(httpEngine: com.apollographql.apollo3.network.http.HttpEngine): Builder = apply { real.httpEngine(httpEngine) }
        fun webSocketEngine(webSocketEngine: com.apollographql.apollo3.network.ws.WebSocketEngine): Builder =
            apply { real.webSocketEngine(webSocketEngine) }
        fun addInterceptor(interceptor: com.apollographql.apollo3.interceptor.ApolloInterceptor): Builder = apply { real.addInterceptor(interceptor) }
        fun dispatcher(dispatcher: kotlinx.coroutines.CoroutineDispatcher): Builder = apply { real.dispatcher(dispatcher) }
        fun customScalarAdapters(customScalarAdapters: e0_2): Builder = apply { real.customScalarAdapters(customScalarAdapters.real) }
        fun build(): ApolloClient = ApolloClient(real.build())
    }
}

/** The data of an app operation, carried through Apollo Kotlin 3. */
class BridgeData<D>(val value: D) :
    com.apollographql.apollo3.api.Query.Data,
    com.apollographql.apollo3.api.Mutation.Data

/** An app operation seen as an operation of Apollo Kotlin 3. */
abstract class OperationBridge<D>(val op: apollo.api.Operation<*>) : com.apollographql.apollo3.api.Operation<BridgeData<D>> {
    override fun id(): String = op.a()
    override fun document(): String = op.b()
    override fun name(): String = op.name()
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: RealCustomScalarAdapters) =
        op.serializeVariables(tb.g_2(writer), e0_2(customScalarAdapters), false)
    override fun rootField(): CompiledField = op.rootField().real

    @Suppress("UNCHECKED_CAST")
    override fun adapter(): com.apollographql.apollo3.api.Adapter<BridgeData<D>> {
        val adapter = (op.adapter() as apollo.api.a_2<D>).toApollo()
        return object : com.apollographql.apollo3.api.Adapter<BridgeData<D>> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: RealCustomScalarAdapters) =
                BridgeData(adapter.fromJson(reader, customScalarAdapters))
            override fun toJson(writer: JsonWriter, customScalarAdapters: RealCustomScalarAdapters, value: BridgeData<D>) =
                adapter.toJson(writer, customScalarAdapters, value.value)
        }
    }
}

class QueryBridge<D>(op: apollo.api.Operation<*>) : OperationBridge<D>(op), com.apollographql.apollo3.api.Query<BridgeData<D>>
class MutationBridge<D>(op: apollo.api.Operation<*>) : OperationBridge<D>(op), com.apollographql.apollo3.api.Mutation<BridgeData<D>>

/**
 * The app's call: headers and flags go onto the Apollo call; toFlow/await/h run it. i sets the HTTP method; f sets whether
 * the call may go as a persisted query (setFlag, in network.request, whether it may be batched).
 */
class ApiResult<D>(val call: ApolloCall<BridgeData<D>>) {
    fun addHeader(name: String, value: String): ApiResult<D> = apply { call.addHttpHeader(name, value) }
    fun f(enableAutoPersistedQueries: Boolean): ApiResult<D> = apply { call.enableAutoPersistedQueries(enableAutoPersistedQueries) }
    fun httpMethod(httpMethod: com.apollographql.apollo3.api.http.HttpMethod): ApiResult<D> = apply { call.httpMethod(httpMethod) }
    fun i(httpMethod: com.apollographql.apollo3.api.http.HttpMethod): ApiResult<D> = httpMethod(httpMethod)

    /** The responses; a network or parse failure ends as a response that holds the exception. */
    @Suppress("UNCHECKED_CAST")
    fun toFlow(): Flow<e_2<D>> = call.toFlow()
        .map { e_2.from(it) }
        .catch { e ->
            if (e !is com.apollographql.apollo3.exception.ApolloException) throw e
            val error = when (e) {
                is com.apollographql.apollo3.exception.ApolloHttpException -> network.errors.HttpException(e.statusCode, e.message, e)
                is com.apollographql.apollo3.exception.ApolloNetworkException -> network.errors.NetworkException(e.message, e)
                else -> e
            }
            emit(e_2<D>((call.operation as OperationBridge<D>).op, java.util.UUID.randomUUID(), null, null, null, error))
        }

    suspend fun await(): e_2<D> = toFlow().single()
    suspend fun execute(): e_2<D> = await()

    /** Runs the call on the calling thread and returns its response. */
    fun h(): e_2<D> = runBlocking { await() }
}
