// Stand-in for the Apollo client names in package apollo.client: the same client and call as
// stubs/apollo/Client.kt.
package apollo.client

typealias ApolloClient = apollo.ApolloClient
typealias ApiResult<D> = apollo.ApiResult<D>
