// Stand-in for http.client.HttpMethod, the renamed copy of Apollo Kotlin's HTTP method enum
// (Get, Post) that the app's calls name: hands on to com.apollographql.apollo3.api.http.HttpMethod.
package http.client

typealias HttpMethod = com.apollographql.apollo3.api.http.HttpMethod
