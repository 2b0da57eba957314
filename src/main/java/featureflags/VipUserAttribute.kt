/*
 * Boolean flag context key carrying whether the user is VIP.
 */
package featureflags

import featureflags.FlagContext

object VipUserAttribute : FlagContext.ContextKey<Boolean> {
    override val id: String
        get() = "user_vip"
}
