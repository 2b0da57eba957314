// Stand-in for the minified Apollo client names in package ob: c_2 (and ApolloClient) is the client of stubs/apollo/Client.kt (Apollo Kotlin
// 3 underneath), a_2 the app's call (apollo.ApiResult). See stubs/apollo/Client.kt.
package ob

typealias c_2 = apollo.ApolloClient
typealias ApolloClient = apollo.ApolloClient
typealias a_2<D> = apollo.ApiResult<D>
