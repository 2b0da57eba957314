// Stand-in backend: the GraphQL content API that the app calls can't be had here, so this small
// server answers it on this machine (the JDK's HTTP server on 127.0.0.1, GraphQL executed by
// graphql-java). Every answer is computed from the catalog data file (catalog.json) and the request's
// query and variables; the schema (schema.graphqls) holds only the fields that the app's operations ask for.
// Beside it, the same server answers the other services that built code calls: anonymous sign-in, the
// event collector, the config service (settings and translations), and the player's entitlement,
// playout and concurrent-stream services.
package backend

import com.google.gson.GsonBuilder
import graphql.ExecutionInput
import graphql.GraphQL
import graphql.language.IntValue
import graphql.language.StringValue
import graphql.schema.Coercing
import graphql.schema.CoercingParseLiteralException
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
    private val catalog = toPlain(JSONObject(File(dir, "catalog.json").readText())).let { plain ->
        onTheClock(plain, System.currentTimeMillis() / 1000 - ((plain as Map<*, *>)["guideNow"] as Number).toLong())
    } as Map<*, *>
    private val graphQl: GraphQL = GraphQL.newGraphQL(schema()).build()
    private var server: HttpServer? = null
    /** The user feedback service's entries (Feedback.kt). */
    val feedback = FeedbackInbox()
    /** The sign-in service and its sessions (SignIn.kt). */
    val signIn = SignIn((catalog["users"] as List<*>).filterIsInstance<Map<*, *>>(), catalog["me"] as Map<*, *>)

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
        if (url.encodedPath.startsWith(SSO_PATH) || url.encodedPath.startsWith(AUTH_PATH)) {
            return signIn.answer(exchange, url).let { (code, text, location) ->
                location?.let { exchange.responseHeaders.set("Location", it) }
                reply(exchange, code, text)
            }
        }
        // The event collector (analytics): takes any event and answers the id it gave the request.
        if (url.encodedPath.startsWith(TRACKING_PATH)) return reply(exchange, 200, """{"request_id":"${java.util.UUID.randomUUID()}"}""")
        if (url.encodedPath.startsWith(CONFIG_PATH)) return config(exchange, url.pathSegments.drop(1))
        if (url.encodedPath.startsWith(ENTITLEMENT_PATH)) return entitlementToken(exchange, url.pathSegments.last())
        if (url.encodedPath.startsWith(PLAYOUT_PATH)) return playlist(exchange, url.pathSegments.drop(1))
        if (url.encodedPath.startsWith(FEEDBACK_PATH)) return feedback.receive(exchange).let { (code, text) -> reply(exchange, code, text) }
        if (url.encodedPath.startsWith(CONCURRENCY_PATH)) return concurrency(exchange, url.queryParameter("entitlement_id"))
        if (url.encodedPath != path) return reply(exchange, 404, """{"errors":[{"message":"not found"}]}""")
        val body = if (exchange.requestMethod == "POST") JSONObject(exchange.requestBody.readBytes().decodeToString()) else JSONObject().apply {
            put("query", url.queryParameter("query"))
            url.queryParameter("variables")?.let { put("variables", JSONObject(it)) }
        }
        val query = body.optString("query")
        if (query.isEmpty()) return reply(exchange, 400, """{"errors":[{"message":"no query"}]}""")
        @Suppress("UNCHECKED_CAST")
        val variables = body.optJSONObject("variables")?.let { toPlain(it) as Map<String, Any?> } ?: emptyMap()
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val result = graphQl.execute(ExecutionInput.newExecutionInput(query).variables(variables).graphQLContext(mapOf("token" to token.orEmpty())).build())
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

    /**
     * The config service (the app's config_api_* setting points here): appConfig/{platform}/{version}/{tenant}
     * answers the settings of the catalog's config for a known platform and tenant, with an update
     * alert when the app's version is below the recommended one (forced below the minimum one) and
     * the player's service URLs on this server; translationService/{platform}/{language}[/{tenant}]/{version}
     * answers the catalog's texts of that language. Anything else is not found.
     */
    @Suppress("UNCHECKED_CAST")
    private fun config(exchange: HttpExchange, segments: List<String>) {
        val config = catalog["config"] as Map<String, Any?>
        val known = segments.size >= 4 && segments[1] in config["platforms"] as List<*> &&
            (segments[0] == "translationService" || segments[3] in config["tenants"] as List<*>)
        if (!known) return reply(exchange, 404, """{"message":"no config for ${segments.joinToString("/")}"}""")
        if (segments[0] == "translationService") {
            val texts = (catalog["translations"] as Map<*, *>)[segments[2]] as? Map<*, *>
            if (texts == null || (segments.size == 5 && segments[3] !in config["tenants"] as List<*>)) {
                return reply(exchange, 404, """{"message":"no translations for ${segments[2]}"}""")
            }
            return reply(exchange, 200, JSONObject(texts).toString())
        }
        val settings = (config["settings"] as Map<String, Any?>).toMutableMap()
        val version = versionOf(segments[2])
        if (version < versionOf(config["recommendedVersion"] as String)) {
            val forced = version < versionOf(config["minimumVersion"] as String)
            settings["updateAlert"] = mapOf(
                "active" to true,
                "title" to config[if (forced) "forcedUpdateTitle" else "updateTitle"],
                "allowAppStart" to !forced,
            )
        }
        val host = "http://" + exchange.requestHeaders.getFirst("Host")
        settings["player"] = mapOf(
            "config" to mapOf(
                "entitlementBaseUrl" to host + ENTITLEMENT_PATH,
                "playbackApiBaseUrl" to host + PLAYOUT_PATH,
                "concurrentStreamingServiceBaseUrl" to host + CONCURRENCY_PATH,
                "eventCollectorBaseUrl" to host + TRACKING_PATH,
            ),
        )
        reply(exchange, 200, JSONObject(settings).toString())
    }

    /** A version's numbers (1.2.3), compared number by number; a name without numbers counts as 0. */
    private fun versionOf(name: String): Long = Regex("\\d+").findAll(name).take(3).map { it.value.toLong() }.toList()
        .let { it + List(3 - it.size) { 0L } }.fold(0L) { sum, part -> sum * 100_000 + part }

    /**
     * The entitlement service: a signed-in (or anonymous) user asks for the token of a content. One
     * the catalog lacks is not found; one licensed only for subscribers is refused, the guest having
     * no subscription; any other gets a new token (a JWT whose payload names the content and a new
     * entitlement id) that this server keeps, so that its playout opens only that content.
     */
    private fun entitlementToken(exchange: HttpExchange, kind: String) {
        if (exchange.requestMethod != "POST" || kind !in setOf("entitlement-token", "download-token")) {
            return reply(exchange, 404, """[{"code":"ENT_NOT_FOUND","msg":"unknown request"}]""")
        }
        if (exchange.requestHeaders.getFirst("Authorization").isNullOrBlank()) {
            return reply(exchange, 401, """[{"code":"ENT_UNAUTHORIZED","msg":"The user is not signed in"}]""")
        }
        val request = JSONObject(exchange.requestBody.readBytes().decodeToString())
        val contentId = request.optString("content_id")
        val content = contentOf(if (request.optString("content_type") == "LIVE") "channel" else "asset", contentId)
            ?: return reply(exchange, 404, """[{"code":"ENT_ASSET_NOT_FOUND","msg":"No content $contentId"}]""")
        if (subscribersOnly(content)) {
            return reply(exchange, 403, """[{"code":"ENT_BUSINESS_MODEL_NOT_SUITABLE","msg":"A subscription is needed for this content"}]""")
        }
        val payload = JSONObject(mapOf("entitlement_id" to java.util.UUID.randomUUID().toString(), "content_id" to contentId))
        val token = listOf("""{"alg":"none"}""", payload.toString(), java.util.UUID.randomUUID().toString())
            .joinToString(".") { base64.encodeToString(it.toByteArray()) }
        synchronized(tokens) { tokens[token] = payload }
        reply(exchange, 200, JSONObject(mapOf("entitlement_token" to token)).toString())
    }

    /**
     * The playout service: POST {asset|channel}/{id}/playlist with the content's entitlement token
     * answers the stream of the content in the streaming format the request asks for. A token that this
     * server did not give out, or gave out for another content, is refused; a content the catalog lacks is not found.
     */
    private fun playlist(exchange: HttpExchange, segments: List<String>) {
        if (segments.size != 3 || segments[2] != "playlist") return reply(exchange, 404, """{"message":"not found"}""")
        val (contentType, contentId) = segments
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        if (synchronized(tokens) { tokens[token] }?.optString("content_id") != contentId) {
            return reply(exchange, 401, """{"message":"The entitlement token is not valid for $contentId"}""")
        }
        if (contentOf(contentType, contentId) == null) return reply(exchange, 404, """{"message":"No content $contentId"}""")
        val format = JSONObject(exchange.requestBody.readBytes().decodeToString()).optString("streamingFormat", "dash")
        val manifest = "http://" + exchange.requestHeaders.getFirst("Host") + "/streams/$contentType/$contentId/" +
            if (format == "hls") "master.m3u8" else "manifest.mpd"
        reply(exchange, 200, JSONObject(mapOf("manifestUrl" to manifest, "streamingFormat" to format)).toString())
    }

    /** The concurrent-stream service: a stream of an entitlement that this server gave out runs on; others are not found. */
    private fun concurrency(exchange: HttpExchange, entitlementId: String?) {
        if (synchronized(tokens) { tokens.values.none { it.optString("entitlement_id") == entitlementId } }) {
            return reply(exchange, 404, """{"message":"No entitlement $entitlementId"}""")
        }
        reply(exchange, 200, """{"terminated":false}""")
    }

    private fun contentOf(contentType: String, id: String): Map<*, *>? =
        (catalog[if (contentType == "channel") "channels" else "assets"] as List<*>).filterIsInstance<Map<*, *>>()
            .firstOrNull { it["id"] == id || (it["video"] as? Map<*, *>)?.get("id") == id }

    /** The entitlement tokens given out, with their payloads. */
    private val tokens = mutableMapOf<String?, JSONObject>()
    private val base64 = java.util.Base64.getUrlEncoder().withoutPadding()

    /** Content licensed only for subscribers (SVOD), which the guest user may not play. */
    private fun subscribersOnly(content: Map<*, *>) =
        (content["licenseTypes"] as? List<*>).orEmpty().let { it.isNotEmpty() && it.all { type -> type == "SVOD" } }

    private fun reply(exchange: HttpExchange, code: Int, text: String) {
        val bytes = text.toByteArray()
        exchange.responseHeaders.set("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun schema() = SchemaParser().parse(File(dir, "schema.graphqls")).let { types ->
        val wiring = RuntimeWiring.newRuntimeWiring().wiringFactory(Fields()).scalar(timestamp)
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
        if (name == "brands" && env.arguments.keys.any { it in LIVESTREAM_FILTERS }) return select((entries as List<*>).filter { onAir(it, env.arguments) }, env)
        if (name == "epgEventsV2") return mapOf("items" to guideEvents(env.arguments))
        // A path that no page of the catalog holds: the page of the asset at that path (AssetPages.kt).
        if (name == "page") return select(entries, env) ?: assetPage((catalog["assets"] as List<*>).filterIsInstance<Map<*, *>>(), byId,
            env.graphQLSchema.allTypesAsList.map { it.name }.toSet(), env.arguments["path"] as? String)
        // The user of the request's token (SignIn.kt): the signed-in user, or the guest.
        if (name == "me") return signIn.me(env.graphQlContext.get<String>("token"))
        if (name == "search") return search(listOf("brands", "assets", "epgEntries").flatMap { (catalog[it] as List<*>).filterIsInstance<Map<*, *>>() }, env)
        // The top ten: the brands with a livestream (the catalog keeps no viewing figures, so in catalog order), cut by limit.
        if (name == "mostWatchedLiveBrands") return select(brands().filter { it["livestream"] != null }, env)
        if (name == "nextEpisode") return nextEpisode(env.arguments["episodeId"] as String)
        if (name == "postRollRecommendation") return postRollRecommendation(env.arguments["assetId"] as String)
        return select(entries, env)
    }

    /**
     * The episode after an episode (nextEpisode(episodeId), the player's up-next offer): the next one of its series'
     * seasons, in their order (a season's last is followed by the next season's first); none after the series' last.
     */
    private fun nextEpisode(id: String): Any? {
        val series = byId[(byId[id] as? Map<*, *>)?.get("series")] as? Map<*, *> ?: return null
        val episodes = episodesOf(series).map { it["id"] }
        val index = episodes.indexOf(id)
        return if (index < 0) null else episodes.getOrNull(index + 1)?.let { byId[it] }
    }

    /** A series' episodes, its seasons in their order. */
    private fun episodesOf(series: Map<*, *>) = (series["seasons"] as? List<*>).orEmpty()
        .flatMap { ((byId[it] as? Map<*, *>)?.get("episodes") as? List<*>).orEmpty() }.mapNotNull { byId[it] as? Map<*, *> }

    /**
     * What an asset's watch button plays (watchNext): a movie itself ("Film ansehen"); a series the first episode that the
     * user is in the middle of ("Weiterschauen"), one whose resume position is at most 95 percent watched (past that the
     * app starts it again from the beginning, as watched), unless the request ignores the user's state, else its first
     * episode ("Folge 1 ansehen", by the episode's number); a compilation its first item ("Weiterschauen"). A subscription
     * is needed where the asset is licensed only for subscribers (as the entitlement service refuses it to the guest), a
     * registration where it is licensed for registered users (RVOD) and else at most for subscribers. Other assets, and a
     * series or compilation without episodes or items, have none.
     */
    private fun watchNext(asset: Map<*, *>, ignoreUserState: Boolean): Map<String, Any?>? {
        val (target, label) = when (asset["__typename"]) {
            "Movie" -> asset to "Film ansehen"
            "Compilation" -> (byId[(asset["compilationItems"] as? List<*>)?.firstOrNull()] ?: return null) to "Weiterschauen"
            "Series" -> episodesOf(asset).let { episodes ->
                val resumed = episodes.firstOrNull { episode -> !ignoreUserState && (episode["resumePosition"] as? Map<*, *>)
                    ?.let { ((it["watchedPercentage"] as? Number)?.toInt() ?: 0) <= 95 } == true }
                resumed?.let { it to "Weiterschauen" } ?: (episodes.firstOrNull() ?: return null).let { it to "Folge ${it["number"]} ansehen" }
            }
            else -> return null
        }
        val types = (asset["licenseTypes"] as? List<*>).orEmpty()
        return mapOf("label" to label, "asset" to target, "isSubscriptionRequired" to subscribersOnly(asset),
            "isRegistrationRequired" to ("RVOD" in types && types.all { it == "RVOD" || it == "SVOD" }))
    }

    /**
     * The recommendations after an asset (postRollRecommendation(assetId), the player's watch-next overlay): the
     * catalog's other movies and series that share a genre with it, in catalog order.
     */
    private fun postRollRecommendation(id: String): Map<String, Any?> {
        val genres = ((byId[id] as? Map<*, *>)?.get("genres") as? List<*>).orEmpty()
        return mapOf("__typename" to "PostRollRecommendation", "assets" to (catalog["assets"] as List<*>).filterIsInstance<Map<*, *>>()
            .filter { it["id"] != id && it["__typename"] in setOf("Movie", "Series") && (it["genres"] as? List<*>).orEmpty().any { g -> g in genres } })
    }

    private fun brands() = (catalog["brands"] as List<*>).filterIsInstance<Map<*, *>>()

    /**
     * The programme guide (epgEventsV2): the events of the brands' livestreams that run in the window from..to
     * (seconds; from = to asks what runs at that time), without those already running at from when
     * excludeCurrentEvents is set, and only programmes of one of genreCategories (by a name of their genres) when
     * given; ordered by start, the first [first] of them, each with its livestream and its programme.
     */
    private fun guideEvents(args: Map<String, Any?>): List<Map<String, Any?>> {
        val from = (args["from"] as Number).toLong()
        val to = (args["to"] as Number).toLong()
        val genres = (args["genreCategories"] as? List<*>)?.filterNotNull().orEmpty()
        return brands().flatMap { brand ->
            val livestream = brand["livestream"] as? Map<*, *> ?: return@flatMap emptyList()
            (livestream["epgEvents"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>().mapNotNull { event ->
                val start = (event["startDate"] as Number).toLong()
                val end = (event["endDate"] as Number).toLong()
                val program = byId[event["program"]] as? Map<*, *> ?: return@mapNotNull null
                val programGenres = (program["genres"] as? List<*>).orEmpty().flatMap { ((it as? Map<*, *>)?.get("names") as? List<*>).orEmpty() }
                    .map { (it as? Map<*, *>)?.get("text") }
                when {
                    end <= from || start > to -> null
                    args["excludeCurrentEvents"] == true && start < from -> null
                    genres.isNotEmpty() && programGenres.none { it in genres } -> null
                    else -> mapOf(
                        "__typename" to "EpgEventV2", "start" to start, "end" to end, "livestream" to livestream,
                        // The guide's own entries are the V2 kind of entry; other programmes (movies, episodes …) stay what they are.
                        "program" to if (program["__typename"] == "EpgEntry") program + ("__typename" to "EpgEntryV2") else program,
                    )
                }
            }
        }.sortedBy { it["start"] as Long }.take(args["first"] as Int)
    }

    /**
     * The channels of the programme guide (brands(hasLivestream, liveStreamGroupFilter, filterLivestreamsTypes)):
     * the brand's livestream decides; one without groups is in the DEFAULT group, and no group filter takes every group
     * (GetChannelsQuery asks so for all channels, sports included). The only visibility is ALL.
     */
    private fun onAir(brand: Any?, args: Map<String, Any?>): Boolean {
        val livestream = (brand as? Map<*, *>)?.get("livestream") as? Map<*, *> ?: return args["hasLivestream"] != true
        val groups = (livestream["liveStreamGroups"] as? List<*>).orEmpty().ifEmpty { listOf("DEFAULT") }
        val types = args["filterLivestreamsTypes"] as? List<*>
        val group = args["liveStreamGroupFilter"]
        return (group == null || group in groups) && (types == null || livestream["type"] in types)
    }

    /**
     * Whether the (guest) user may play a content (by its id or its video's): an asset or channel that the catalog does not hold
     * has no answer; one licensed only for subscribers (SVOD) is refused with the service's
     * business-model code; any other is entitled.
     */
    private fun entitlement(env: DataFetchingEnvironment): Any? {
        val id = env.arguments["contentId"] as String
        val content = (byId[id] ?: contentOf("asset", id)) as? Map<*, *> ?: return null
        val subscribersOnly = subscribersOnly(content)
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
        if (env.field.name == "requestAccountDeletion") return signIn.requestAccountDeletion(env.graphQlContext.get<String>("token"))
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
        val value = source[name] ?: source[name + "s"] ?: when {
            // A livestream's schedule (a channel's details page): the programmes of its events, each at its event's times.
            name == "epg" -> (source["epgEvents"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>().mapNotNull { event ->
                (byId[event["program"]] as? Map<*, *>)?.plus(mapOf("startDate" to event["startDate"], "endDate" to event["endDate"]))
            }
            // An asset's bookmark: whether the user's bookmarks hold it.
            name == "isBookmarked" -> ((catalog["bookmarks"] as Map<*, *>)["items"] as List<*>).contains(source["id"])
            // What an asset's watch button plays: computed from the catalog and the user's resume positions.
            name == "watchNext" -> watchNext(source, env.arguments["ignoreUserState"] == true)
            // The resume lane: the user's assets that have a resume position (where the user stopped), in catalog order.
            // The bookmark lane: the user's bookmarks (the catalog's bookmarks list), in the order they were set.
            source["__typename"] == "BookmarkLane" && name == "assets" -> (catalog["bookmarks"] as Map<*, *>)["items"]
            source["__typename"] == "ResumeLane" && name == "assets" ->
                (catalog["assets"] as List<*>).filterIsInstance<Map<*, *>>().filter { it["resumePosition"] != null }.map { it["id"] }
            // A list field over a single value (a brand's livestreams: its livestream) holds that one.
            GraphQLTypeUtil.unwrapNonNull(env.fieldType) is GraphQLList -> source[name.removeSuffix("s")]?.let { listOf(it) }
            name == "content" -> layoutOf(source)
            // A livestream's brand: the brand that holds it; a guide entry's livestream: the one that airs it.
            name == "brand" -> brands().firstOrNull { (it["livestream"] as? Map<*, *>)?.get("id") == source["id"] }
            name == "livestream" && source["__typename"] == "EpgEntry" -> brands().mapNotNull { it["livestream"] as? Map<*, *> }
                .firstOrNull { ls -> (ls["epgEvents"] as? List<*>).orEmpty().any { (it as? Map<*, *>)?.get("program") == source["id"] } }
            else -> null
        }
        // A livestream's events from a time (epgEvents(from), seconds): those that end after it.
        val from = (env.arguments["from"] as? Number)?.toLong()
        if (name == "epgEvents" && from != null) return select((value as? List<*>).orEmpty().filter { ((it as? Map<*, *>)?.get("endDate") as Number).toLong() > from }, env)
        return select(resolve(value, env), env)
    }

    /**
     * A page's content: the layout of its blocks in the page's order, each block with its id, anchor,
     * headline, whether it is personalized, and its type name as its type. A page without blocks has none.
     */
    private fun layoutOf(page: Map<*, *>): Any? {
        val blocks = page["blocks"] as? List<*> ?: return null
        return mapOf("__typename" to "PageLayout", "blocks" to blocks.mapNotNull { byId[it] as? Map<*, *> }.map { block ->
            mapOf("id" to block["id"], "type" to block["__typename"], "anchorId" to block["anchorId"],
                "headline" to block["headline"], "personalized" to block["isPersonalized"])
        })
    }

    private fun select(value: Any?, env: DataFetchingEnvironment): Any? {
        // playlistItemTypes names the item types a playlist lane's playlists count, not which playlists it holds.
        val args = env.arguments.filterKeys { it != "offset" && it != "limit" && it != "first" && it != "licenseFilter" && it != "playlistItemTypes" && it !in LIVESTREAM_FILTERS && !(it == "from" && env.field.name == "epgEvents") }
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
        }.filter { licensed(it, env.arguments["licenseFilter"] as? String) }
        if (!wantsList) return matching.firstOrNull()
        val offset = (env.arguments["offset"] as? Int) ?: 0
        val limit = (env.arguments["limit"] ?: env.arguments["first"]) as? Int ?: matching.size
        return matching.drop(offset).take(limit)
    }

    /** A license filter: ALL (or none) keeps every entry, FREE those not only for subscribers, others those licensed so. */
    private fun licensed(entry: Any?, filter: String?): Boolean {
        if (filter == null || filter == "ALL") return true
        val types = ((entry as? Map<*, *>)?.get("licenseTypes") as? List<*>).orEmpty()
        return if (filter == "FREE") types.isEmpty() || !types.all { it == "SVOD" } else filter in types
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
        const val CONFIG_PATH = "/config/"
        const val ENTITLEMENT_PATH = "/entitlement/"
        const val PLAYOUT_PATH = "/playout/"
        const val CONCURRENCY_PATH = "/concurrency/"
        val LIVESTREAM_FILTERS = setOf("hasLivestream", "liveStreamGroupFilter", "visibilityFilter", "filterLivestreamsTypes")

        /** The programme guide's time (Timestamp): seconds since 1970 as a number. */
        val timestamp = GraphQLScalarType.newScalar().name("Timestamp").coercing(object : Coercing<Long, Long> {
            override fun serialize(value: Any): Long = (value as Number).toLong()
            override fun parseValue(input: Any): Long = (input as? Number)?.toLong() ?: input.toString().toLong()
            override fun parseLiteral(input: Any): Long = when (input) {
                is IntValue -> input.value.toLong()
                is StringValue -> input.value.toString().toLong()
                else -> throw CoercingParseLiteralException("Timestamp: $input")
            }
        }).build()
    }

    /**
     * The programme guide on the clock: the catalog's guide times (every startDate and endDate, in seconds) are of one day,
     * whose moment guideNow is placed at the moment this backend starts, so the same programmes are on air on every run.
     */
    private fun onTheClock(value: Any?, shift: Long): Any? = when (value) {
        is Map<*, *> -> value.mapValues { (key, entry) -> if (key == "startDate" || key == "endDate") (entry as Number).toLong() + shift else onTheClock(entry, shift) }
        is List<*> -> value.map { onTheClock(it, shift) }
        else -> value
    }

    private fun toPlain(value: Any?): Any? = when (value) {
        is JSONObject -> value.keys().asSequence().associateWith { toPlain(value.get(it)) }
        is JSONArray -> (0 until value.length()).map { toPlain(value.get(it)) }
        JSONObject.NULL -> null
        else -> value
    }
}
