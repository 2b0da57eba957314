/*
 * Declares, inside a companion Factory, one value per argument name of the Query type plus the
 * Query type value itself, and supplies QueryAdapter instances on request. Every argument property
 * is built the same way, by handing its name to t_2.a_2 and finishing with a(). All of them run
 * once, in declaration order, when the companion is first initialized. The type property is built
 * likewise from "Query" through c1_2. Callers obtain an adapter only through Factory.a, which
 * passes its e0_2 argument straight into a new QueryAdapter.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2

/**
 * The outer class holds nothing itself; QueryDefinitions.type and QueryDefinitions.a(...) both
 * resolve to the companion below.
 */
public class QueryDefinitions {

  /**
   * Being a companion object, Factory is a single shared instance, and implementing o_2 with
   * QueryAdapter fixes the return type of the override a at the bottom.
   */
  public companion object Factory : o_2<QueryAdapter> {

    // Argument definitions of the Query type's fields, in declaration order.
    private val keyArg: t_2 =
        t_2.a_2("key").a()

    /**
     * This is a separate property from keyArg because the strings "key" and "keys" differ, so each
     * carries its own name.
     */
    private val keysArg: t_2 =
        t_2.a_2("keys").a()

    private val rangeArg: t_2 =
        t_2.a_2("range").a()

    private val startArg: t_2 =
        t_2.a_2("start").a()

    private val idArg: t_2 =
        t_2.a_2("id").a()

    private val genreArg: t_2 =
        t_2.a_2("genre").a()

    private val liveStreamFilterArg: t_2 =
        t_2.a_2("liveStreamFilter").a()

    /**
     * The name "first" recurs in firstArg through firstArg10; the numeric suffix only keeps the
     * Kotlin property names unique, and every one of them passes the identical string to a_2.
     */
    private val firstArg: t_2 =
        t_2.a_2("first").a()

    private val offsetArg: t_2 =
        t_2.a_2("offset").a()

    private val orderByArg: t_2 =
        t_2.a_2("orderBy").a()

    private val sortArg: t_2 =
        t_2.a_2("sort").a()

    private val filterLivestreamsTypesArg: t_2 =
        t_2.a_2("filterLivestreamsTypes").a()

    private val liveStreamGroupFilterArg: t_2 =
        t_2.a_2("liveStreamGroupFilter").a()

    /**
     * In the same way "ids" is built three times (idsArg, idsArg2, idsArg3) and "orderBy" four
     * times, each as its own property.
     */
    private val idsArg: t_2 =
        t_2.a_2("ids").a()

    private val firstArg2: t_2 =
        t_2.a_2("first").a()

    private val afterArg: t_2 =
        t_2.a_2("after").a()

    private val livestreamTypesArg: t_2 =
        t_2.a_2("livestreamTypes").a()

    private val livestreamGroupsArg: t_2 =
        t_2.a_2("livestreamGroups").a()

    private val orderByArg2: t_2 =
        t_2.a_2("orderBy").a()

    private val categoriesArg: t_2 =
        t_2.a_2("categories").a()

    private val afterArg2: t_2 =
        t_2.a_2("after").a()

    private val excludeCurrentEventsArg: t_2 =
        t_2.a_2("excludeCurrentEvents").a()

    private val firstArg3: t_2 =
        t_2.a_2("first").a()

    private val fromArg: t_2 =
        t_2.a_2("from").a()

    private val genreCategoriesArg: t_2 =
        t_2.a_2("genreCategories").a()

    private val programTypesArg: t_2 =
        t_2.a_2("programTypes").a()

    private val toArg: t_2 =
        t_2.a_2("to").a()

    private val idsArg2: t_2 =
        t_2.a_2("ids").a()

    /**
     * From here on, idArg2 through idArg10 are each immediately followed by an includeUpcoming
     * property, so editing one such pair leaves the other pairs with the same strings untouched.
     */
    private val idArg2: t_2 =
        t_2.a_2("id").a()

    private val includeUpcomingArg: t_2 =
        t_2.a_2("includeUpcoming").a()

    private val firstArg4: t_2 =
        t_2.a_2("first").a()

    private val offsetArg2: t_2 =
        t_2.a_2("offset").a()

    private val idArg3: t_2 =
        t_2.a_2("id").a()

    private val includeUpcomingArg2: t_2 =
        t_2.a_2("includeUpcoming").a()

    private val idArg4: t_2 =
        t_2.a_2("id").a()

    private val includeUpcomingArg3: t_2 =
        t_2.a_2("includeUpcoming").a()

    private val idArg5: t_2 =
        t_2.a_2("id").a()

    private val includeUpcomingArg4: t_2 =
        t_2.a_2("includeUpcoming").a()

    private val contentIdArg: t_2 =
        t_2.a_2("contentId").a()

    private val contentTypeArg: t_2 =
        t_2.a_2("contentType").a()

    private val pinArg: t_2 =
        t_2.a_2("pin").a()

    private val idArg6: t_2 =
        t_2.a_2("id").a()

    private val includeUpcomingArg5: t_2 =
        t_2.a_2("includeUpcoming").a()

    private val idArg7: t_2 =
        t_2.a_2("id").a()

    private val includeUpcomingArg6: t_2 =
        t_2.a_2("includeUpcoming").a()

    private val firstArg5: t_2 =
        t_2.a_2("first").a()

    private val offsetArg3: t_2 =
        t_2.a_2("offset").a()

    private val idArg8: t_2 =
        t_2.a_2("id").a()

    private val includeUpcomingArg7: t_2 =
        t_2.a_2("includeUpcoming").a()

    private val firstArg6: t_2 =
        t_2.a_2("first").a()

    private val offsetArg4: t_2 =
        t_2.a_2("offset").a()

    private val orderByArg3: t_2 =
        t_2.a_2("orderBy").a()

    /**
     * playlistId is built twice, at playlistIdArg and playlistIdArg2, with playlistItemId and
     * playlistItemTypes between them.
     */
    private val playlistIdArg: t_2 =
        t_2.a_2("playlistId").a()

    private val playlistItemIdArg: t_2 =
        t_2.a_2("playlistItemId").a()

    private val playlistItemTypesArg: t_2 =
        t_2.a_2("playlistItemTypes").a()

    private val playlistIdArg2: t_2 =
        t_2.a_2("playlistId").a()

    private val episodeIdArg: t_2 =
        t_2.a_2("episodeId").a()

    private val seriesIdArg: t_2 =
        t_2.a_2("seriesId").a()

    /**
     * returnFallback appears three times, after seriesIdArg, seriesIdArg2 and assetIdArg2
     * respectively.
     */
    private val returnFallbackArg: t_2 =
        t_2.a_2("returnFallback").a()

    private val firstArg7: t_2 =
        t_2.a_2("first").a()

    private val offsetArg5: t_2 =
        t_2.a_2("offset").a()

    private val assetIdArg: t_2 =
        t_2.a_2("assetId").a()

    private val assetIdsArg: t_2 =
        t_2.a_2("assetIds").a()

    private val seasonIdArg: t_2 =
        t_2.a_2("seasonId").a()

    private val idArg9: t_2 =
        t_2.a_2("id").a()

    private val includeUpcomingArg8: t_2 =
        t_2.a_2("includeUpcoming").a()

    private val idArg10: t_2 =
        t_2.a_2("id").a()

    private val includeUpcomingArg9: t_2 =
        t_2.a_2("includeUpcoming").a()

    private val idArg11: t_2 =
        t_2.a_2("id").a()

    private val firstArg8: t_2 =
        t_2.a_2("first").a()

    private val offsetArg6: t_2 =
        t_2.a_2("offset").a()

    private val orderByArg4: t_2 =
        t_2.a_2("orderBy").a()

    private val seriesIdArg2: t_2 =
        t_2.a_2("seriesId").a()

    private val returnFallbackArg2: t_2 =
        t_2.a_2("returnFallback").a()

    private val assetIdArg2: t_2 =
        t_2.a_2("assetId").a()

    private val returnFallbackArg3: t_2 =
        t_2.a_2("returnFallback").a()

    private val hasLivestreamArg: t_2 =
        t_2.a_2("hasLivestream").a()

    private val hasVodArg: t_2 =
        t_2.a_2("hasVod").a()

    private val liveStreamGroupFilterArg2: t_2 =
        t_2.a_2("liveStreamGroupFilter").a()

    private val visibilityFilterArg: t_2 =
        t_2.a_2("visibilityFilter").a()

    private val filterLivestreamsTypesArg2: t_2 =
        t_2.a_2("filterLivestreamsTypes").a()

    private val brandIdArg: t_2 =
        t_2.a_2("brandId").a()

    private val idArg12: t_2 =
        t_2.a_2("id").a()

    private val idArg13: t_2 =
        t_2.a_2("id").a()

    private val idArg14: t_2 =
        t_2.a_2("id").a()

    private val idsArg3: t_2 =
        t_2.a_2("ids").a()

    private val pathArg: t_2 =
        t_2.a_2("path").a()

    private val experimentArg: t_2 =
        t_2.a_2("experiment").a()

    private val assetIdArg3: t_2 =
        t_2.a_2("assetId").a()

    /**
     * segmentAnonymousId is built three times, and the three copies directly precede first, limit
     * and limit respectively.
     */
    private val segmentAnonymousIdArg: t_2 =
        t_2.a_2("segmentAnonymousId").a()

    private val firstArg9: t_2 =
        t_2.a_2("first").a()

    private val offsetArg7: t_2 =
        t_2.a_2("offset").a()

    private val segmentAnonymousIdArg2: t_2 =
        t_2.a_2("segmentAnonymousId").a()

    /**
     * This spot pairs "limit" with offset where earlier ones pair "first" with offset; both names
     * occur, so they are distinct argument strings.
     */
    private val limitArg: t_2 =
        t_2.a_2("limit").a()

    private val offsetArg8: t_2 =
        t_2.a_2("offset").a()

    private val assetIdArg4: t_2 =
        t_2.a_2("assetId").a()

    private val termArg: t_2 =
        t_2.a_2("term").a()

    private val typeArg: t_2 =
        t_2.a_2("type").a()

    private val firstArg10: t_2 =
        t_2.a_2("first").a()

    private val offsetArg9: t_2 =
        t_2.a_2("offset").a()

    /**
     * idArg15 through idArg19 are five consecutive properties, all built from "id", with nothing
     * between them.
     */
    private val idArg15: t_2 =
        t_2.a_2("id").a()

    private val idArg16: t_2 =
        t_2.a_2("id").a()

    private val idArg17: t_2 =
        t_2.a_2("id").a()

    private val idArg18: t_2 =
        t_2.a_2("id").a()

    private val idArg19: t_2 =
        t_2.a_2("id").a()

    private val segmentAnonymousIdArg3: t_2 =
        t_2.a_2("segmentAnonymousId").a()

    private val limitArg2: t_2 =
        t_2.a_2("limit").a()

    private val idArg20: t_2 =
        t_2.a_2("id").a()

    private val nameArg: t_2 =
        t_2.a_2("name").a()

    /**
     * Unlike SportsSelectionLaneAdapter.type, this chain passes no list to b before a().
     */
    public val type: c1_2 = c1_2.a_2("Query").a()

    /**
     * Each call constructs a new QueryAdapter and the companion keeps no reference to it, so a
     * caller that needs one instance must hold on to the result.
     */
    override fun a(customScalarAdapters: e0_2): QueryAdapter {
      return QueryAdapter(customScalarAdapters)
    }
  }
}
