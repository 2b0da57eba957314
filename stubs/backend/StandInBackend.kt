// Stand-in backend: the GraphQL content API that the app calls can't be had here, so this small
// server answers it on this machine (the JDK's HTTP server on 127.0.0.1, GraphQL executed by
// graphql-java). Every answer is computed from the catalog data file (catalog.json) and the request's
// query and variables; the schema (schema.graphqls) holds only the fields that the app's operations ask for.
package backend

import com.google.gson.GsonBuilder
import graphql.ExecutionInput
import graphql.GraphQL
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.GraphQLList
import graphql.schema.GraphQLEnumType
import graphql.schema.GraphQLObjectType
import graphql.schema.GraphQLScalarType
import graphql.schema.GraphQLTypeUtil
import graphql.schema.TypeResolver
import graphql.schema.idl.FieldWiringEnvironment
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import graphql.schema.idl.TypeRuntimeWiring
import graphql.schema.idl.WiringFactory
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.InetSocketAddress

class StandInBackend(private val dir: File = File(System.getProperty("backend.dir", "stubs/backend"))) {

    private val json = GsonBuilder().serializeNulls().create()
    private val catalog = toPlain(JSONObject(File(dir, "catalog.json").readText())) as Map<*, *>
    private val graphQl: GraphQL = GraphQL.newGraphQL(schema()).build()
    private var server: HttpServer? = null

    /** Listens on the host and port of [url], the address that the app's own setting names. */
    fun start(url: String): StandInBackend {
        val http = url.toHttpUrl()
        server = HttpServer.create(InetSocketAddress(http.host, http.port), 0).apply {
            createContext("/") { exchange -> exchange.use { answer(it, http.encodedPath) } }
            start()
        }
        return this
    }

    fun shutdown() = server?.stop(0)

    private fun answer(exchange: HttpExchange, path: String) {
        val url = ("http://127.0.0.1" + exchange.requestURI).toHttpUrl()
        if (url.encodedPath == ANONYMOUS_AUTH_PATH) return reply(exchange, 200, anonymousToken(exchange))
        // The event collector (analytics): takes any event and answers the id it gave the request.
        if (url.encodedPath.startsWith(TRACKING_PATH)) return reply(exchange, 200, """{"request_id":"${java.util.UUID.randomUUID()}"}""")
        if (url.encodedPath != path) return reply(exchange, 404, """{"errors":[{"message":"not found"}]}""")
        val body = if (exchange.requestMethod == "POST") JSONObject(exchange.requestBody.readBytes().decodeToString()) else JSONObject().apply {
            put("query", url.queryParameter("query"))
            url.queryParameter("variables")?.let { put("variables", JSONObject(it)) }
        }
        val query = body.optString("query")
        if (query.isEmpty()) return reply(exchange, 400, """{"errors":[{"message":"no query"}]}""")
        @Suppress("UNCHECKED_CAST")
        val variables = body.optJSONObject("variables")?.let { toPlain(it) as Map<String, Any?> } ?: emptyMap()
        val result = graphQl.execute(ExecutionInput.newExecutionInput(query).variables(variables).build())
        reply(exchange, 200, json.toJson(result.toSpecification()))
    }

    /**
     * The auth service's anonymous sign-in (the app's auth endpoint points at this server): the token
     * is made from the device id of the request, so one device always gets the same token.
     */
    private fun anonymousToken(exchange: HttpExchange): String {
        val deviceId = JSONObject(exchange.requestBody.readBytes().decodeToString()).optString("anon_device_id")
        val token = "anonymous-" + java.util.UUID.nameUUIDFromBytes(deviceId.toByteArray())
        return JSONObject(mapOf("access_token" to token, "expires_in" to TOKEN_LIFETIME_SECONDS)).toString()
    }

    private fun reply(exchange: HttpExchange, code: Int, text: String) {
        val bytes = text.toByteArray()
        exchange.responseHeaders.set("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun schema() = SchemaParser().parse(File(dir, "schema.graphqls")).let { types ->
        val wiring = RuntimeWiring.newRuntimeWiring().wiringFactory(Fields())
        val byTypename = TypeResolver { env -> env.schema.getObjectType((env.getObject<Any>() as Map<*, *>)["__typename"] as String) }
        types.types().values.filter { it is graphql.language.InterfaceTypeDefinition || it is graphql.language.UnionTypeDefinition }
            .forEach { wiring.type(TypeRuntimeWiring.newTypeWiring(it.name).typeResolver(byTypename)) }
        SchemaGenerator().makeExecutableSchema(types, wiring.build())
    }

    /**
     * Root fields look their answer up in the catalog's collection of the same name, by the arguments
     * (page(path), asset(id), …; a text argument searches titles). Other fields read the object's own
     * value: a list is cut by offset/limit, and a single field over a list picks the entry whose values
     * match the arguments (image(type: ART_LOGO) out of images).
     */
    private inner class Fields : WiringFactory {
        override fun providesDataFetcher(environment: FieldWiringEnvironment) = true
        override fun getDataFetcher(environment: FieldWiringEnvironment): DataFetcher<*> {
            return when (environment.parentType.name) {
                "Query" -> DataFetcher { env -> if (env.field.name == "entitlementInfo") entitlement(env) else rootField(env) }
                "Mutation" -> DataFetcher { env -> mutation(env) }
                else -> DataFetcher { env -> field(env) }
            }
        }
    }

    private fun rootField(env: DataFetchingEnvironment): Any? {
        val name = env.field.name
        val typename = (GraphQLTypeUtil.unwrapAll(env.fieldType) as? GraphQLObjectType)?.name
        val entries = catalog[name] ?: catalog[name + "s"]
            ?: (catalog["assets"] as List<*>).filter { typename == null || (it as Map<*, *>)["__typename"] == typename }
        return select(entries, env)
    }

    /**
     * Whether the (guest) user may play a content: an asset or channel that the catalog does not hold
     * has no answer; one licensed only for subscribers (SVOD) is refused with the service's
     * business-model code; any other is entitled.
     */
    private fun entitlement(env: DataFetchingEnvironment): Any? {
        val id = env.arguments["contentId"] as String
        val content = byId[id] as? Map<*, *> ?: return null
        val licenses = (content["licenseTypes"] as? List<*>).orEmpty()
        val subscribersOnly = licenses.isNotEmpty() && licenses.all { it == "SVOD" }
        return mapOf(
            "contentId" to id,
            "isEntitled" to !subscribersOnly,
            "errorCode" to if (subscribersOnly) "ENT_BUSINESS_MODEL_NOT_SUITABLE" else null,
            "errorMessage" to if (subscribersOnly) "A subscription is needed for this content" else null,
        )
    }

    /**
     * The user's bookmarks (the catalog's bookmarks list): setBookmark adds the asset and answers its
     * bookmark; removeBookmarkItem takes it out and answers null when it was not bookmarked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun mutation(env: DataFetchingEnvironment): Any? = synchronized(catalog) {
        val bookmarks = catalog["bookmarks"] as MutableMap<String, Any?>
        val items = bookmarks["items"] as MutableList<Any?>
        val id = (env.arguments["assetId"] ?: env.arguments["id"]) as String
        val done = when (env.field.name) {
            "setBookmark" -> id in items || items.add(id)
            "removeBookmarkItem" -> items.remove(id)
            else -> false
        }
        bookmarks["totalCount"] = items.size
        if (done) mapOf("assetId" to id) else null
    }

    /** A value that names other entries by id (a series' seasons, a lane's assets) stands for those entries. */
    private fun resolve(value: Any?, env: DataFetchingEnvironment): Any? {
        if (GraphQLTypeUtil.unwrapAll(env.fieldType) is GraphQLScalarType || GraphQLTypeUtil.unwrapAll(env.fieldType) is GraphQLEnumType) return value
        return when (value) {
            is String -> byId[value]
            is List<*> -> value.map { if (it is String) byId[it] else it }
            else -> value
        }
    }

    private val byId: Map<String, Any?> by lazy {
        catalog.values.filterIsInstance<List<*>>().flatten().filterIsInstance<Map<*, *>>()
            .filter { it["id"] is String }.associateBy { it["id"] as String }
    }

    private fun field(env: DataFetchingEnvironment): Any? {
        val source = env.getSource<Any>() as? Map<*, *> ?: return null
        val name = env.field.name
        val value = source[name] ?: source[name + "s"]
        return select(resolve(value, env), env)
    }

    private fun select(value: Any?, env: DataFetchingEnvironment): Any? {
        val args = env.arguments.filterKeys { it != "offset" && it != "limit" && it != "first" }
        val wantsList = GraphQLTypeUtil.unwrapNonNull(env.fieldType) is GraphQLList
        val all = when (value) {
            is List<*> -> value
            is Map<*, *> -> if (args.isNotEmpty() && value.values.all { it is Map<*, *> }) value.values.toList() else return value
            else -> return value
        }
        val text = args.entries.firstOrNull { it.key in setOf("term", "text", "query") }?.value as? String
        val matching = all.filter { entry ->
            val map = entry as? Map<*, *> ?: return@filter args.isEmpty()
            if (text != null) (map["title"] as? String).orEmpty().contains(text, ignoreCase = true)
            else args.all { (key, wanted) -> matches(map[key], wanted) }
        }
        if (!wantsList) return matching.firstOrNull()
        val offset = (env.arguments["offset"] as? Int) ?: 0
        val limit = (env.arguments["limit"] ?: env.arguments["first"]) as? Int ?: matching.size
        return matching.drop(offset).take(limit)
    }

    private fun matches(value: Any?, wanted: Any?): Boolean = when {
        wanted == null -> true
        wanted is List<*> -> wanted.any { matches(value, it) }
        value is Number && wanted is Number -> value.toLong() == wanted.toLong()
        else -> value?.toString() == wanted.toString()
    }

    private companion object {
        const val ANONYMOUS_AUTH_PATH = "/auth/anonymous"
        const val TOKEN_LIFETIME_SECONDS = 3600
        const val TRACKING_PATH = "/tracking/v1/"
    }

    private fun toPlain(value: Any?): Any? = when (value) {
        is JSONObject -> value.keys().asSequence().associateWith { toPlain(value.get(it)) }
        is JSONArray -> (0 until value.length()).map { toPlain(value.get(it)) }
        JSONObject.NULL -> null
        else -> value
    }
}
