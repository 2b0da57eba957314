/*
 * Boolean flag context key carrying whether the user has Plus.
 */
package featureflags

import featureflags.FlagContext

object PlusUserAttribute : FlagContext.ContextKey<Boolean> {
    override val id: String
        get() = "user_plus"
}
