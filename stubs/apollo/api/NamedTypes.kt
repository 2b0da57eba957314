// Stand-in for the minified Apollo runtime (apollo.api): z_2 is the named schema type that the
// registry of all schema types (app.registry.ComponentRegistry) lists.
package apollo.api

typealias z_2 = CompiledNamedType
