// Stand-in for a renamed Hilt/Dagger runtime class:
// androidx's OnContextAvailableListener under a renamed package.
package contextaware;

public interface ContextAvailableListener extends androidx.activity.contextaware.OnContextAvailableListener {
}
