// Stand-in for http.client.RequestBody2, the renamed copy of Apollo Kotlin's HTTP request body that
// HttpRequest carries: hands on to com.apollographql.apollo3.api.http.HttpBody.
package http.client

typealias RequestBody2 = com.apollographql.apollo3.api.http.HttpBody
