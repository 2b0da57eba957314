// Stand-in for the minified Apollo name qb.g_2: the HTTP method of a call (Get/Post) of Apollo Kotlin 3, which
// apollo.ApiResult.i sets on the call (stubs/apollo/Client.kt).
package qb

typealias g_2 = com.apollographql.apollo3.api.http.HttpMethod
