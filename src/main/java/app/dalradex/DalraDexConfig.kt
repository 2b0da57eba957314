/*
 * Bundles the environment, tenant and starting user data given to DalraDexClient.
 */
package app.dalradex

import dalradex.UserData

data class DalraDexConfig(
    val environment: Environment,
    val tenant: Tenant,
    val initialUserData: UserData?,
)
