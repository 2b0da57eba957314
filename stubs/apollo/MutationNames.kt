// Stand-in: the minified Apollo runtime's mutation type under the package name apollo (as
// app.pelrarix.SetPelraRixMutation imports it); the same interface as apollo.api.x0_2 (see stubs/apollo/api).
package apollo

typealias Mutation<D> = apollo.api.x0_2<D>
