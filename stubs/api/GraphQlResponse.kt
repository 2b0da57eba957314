// Stand-in: the response of one app operation under the name api.GraphQlResponse (see stubs/apollo/api/Response.kt).
package api

typealias GraphQlResponse<D> = apollo.api.e_2<D>
