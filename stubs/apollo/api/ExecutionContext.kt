// Stand-in for apollo.api.ExecutionContext, the renamed copy of Apollo Kotlin's execution context
// (Empty, plus, Element, Key) that HttpRequest and HttpInfo name: hands on to
// com.apollographql.apollo3.api.ExecutionContext.
package apollo.api

typealias ExecutionContext = com.apollographql.apollo3.api.ExecutionContext
