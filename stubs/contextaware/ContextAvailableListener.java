// Stand-in for a renamed Hilt/Dagger runtime class (Hilt's own classes need hilt-core, which is not on the class path):
// androidx's OnContextAvailableListener under a renamed package.
package contextaware;

public interface ContextAvailableListener extends androidx.activity.contextaware.OnContextAvailableListener {
}
