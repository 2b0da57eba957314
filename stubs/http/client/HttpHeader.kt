// Stand-in for http.client.HttpHeader, the renamed copy of Apollo Kotlin's HTTP header (name, value)
// that the app's HTTP layer names: hands on to com.apollographql.apollo3.api.http.HttpHeader.
package http.client

typealias HttpHeader = com.apollographql.apollo3.api.http.HttpHeader
