/*
 * Holds one named boolean flag; GateKeeperStore keys these by name.
 */
package app.gatekeeper

data class GateKeeper(
    val name: String,
    val value: Boolean
)
