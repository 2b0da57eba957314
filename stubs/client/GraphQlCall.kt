// Stand-in: the app's GraphQL call under the name client.GraphQlCall, the call of stubs/apollo/Client.kt.
package client

typealias GraphQlCall<D> = apollo.ApiResult<D>
