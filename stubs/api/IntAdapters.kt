// Stand-in: the Int adapters of the minified Apollo runtime under the package name api (as
// EpisodeFragmentImpl_ResponseAdapter imports them); the same adapters as apollo.api's (Apollo Kotlin 3's).
package api

val IntAdapter: apollo.api.a_2<Int> get() = apollo.api.b_2.IntAdapter
val NullableIntAdapter: apollo.api.a_2<Int?> get() = apollo.api.b_2.k
