// Stand-in for Dagger's Provider under a renamed package: javax.inject.Provider.
package providers;

public interface Provider<T> extends javax.inject.Provider<T> {
}
