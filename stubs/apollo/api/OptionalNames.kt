// Stand-in: the names under which the app's operations import Apollo's Optional from the minified
// runtime (apollo.api); both hand on to Apollo Kotlin 3's com.apollographql.apollo3.api.Optional.
package apollo.api

typealias Optional<V> = com.apollographql.apollo3.api.Optional<V>
