// Stand-in for http.headerValue, the renamed copy of Apollo Kotlin's header lookup (the first value
// of a name, ignoring case; null when absent): hands on to com.apollographql.apollo3.api.http.get.
package http

import com.apollographql.apollo3.api.http.get
import com.apollographql.apollo3.api.http.HttpHeader

fun headerValue(headers: List<HttpHeader>, name: String): String? = headers.get(name)
