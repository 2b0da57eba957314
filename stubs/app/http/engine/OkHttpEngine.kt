// Stand-in for the GraphQL runtime's HTTP engine under the renamed name app.http.engine.OkHttpEngine, which can't be
// had under that name: it is the real library's class (com.apollographql.apollo3.network.http.DefaultHttpEngine).
package app.http.engine

typealias OkHttpEngine = com.apollographql.apollo3.network.http.DefaultHttpEngine
