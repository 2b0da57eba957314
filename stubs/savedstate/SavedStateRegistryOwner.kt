// Stand-in: the code names androidx.savedstate's SavedStateRegistryOwner under this package; it is that type.
package savedstate

typealias SavedStateRegistryOwner = androidx.savedstate.SavedStateRegistryOwner
