// Stand-in backend (see StandInBackend.kt): the content API's search (the app's searchQuery),
// computed from the catalog's entries and the request's arguments.
package backend

import graphql.schema.DataFetchingEnvironment
import graphql.schema.GraphQLObjectType
import graphql.schema.GraphQLTypeUtil
import graphql.schema.GraphQLUnionType

/**
 * search(term, first, offset): the [entries] of the types a result may have whose title contains the
 * term, case-insensitive, in catalog order; results holds those from offset on, at most first of them,
 * and totalCount counts every match.
 */
internal fun search(entries: List<Map<*, *>>, env: DataFetchingEnvironment): Map<String, Any?> {
    val resultsType = (GraphQLTypeUtil.unwrapAll(env.fieldType) as GraphQLObjectType).getFieldDefinition("results").type
    val types = (GraphQLTypeUtil.unwrapAll(resultsType) as GraphQLUnionType).types.map { it.name }.toSet()
    val term = env.arguments["term"] as String
    val matching = entries.filter { it["__typename"] in types && (it["title"] as? String).orEmpty().contains(term, ignoreCase = true) }
    val offset = env.arguments["offset"] as? Int ?: 0
    val first = env.arguments["first"] as? Int ?: matching.size
    return mapOf("__typename" to "SearchResults", "results" to matching.drop(offset).take(first), "totalCount" to matching.size)
}
