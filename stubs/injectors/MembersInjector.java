// Stand-in for a renamed Hilt/Dagger runtime class (Hilt's own classes need hilt-core, which is not on the class path):
// Dagger's MembersInjector. The generated injectors that only offer static setters do not implement
// injectMembers, so it is not served for them.
package injectors;

public interface MembersInjector<T> {
  default void injectMembers(T instance) {
    throw new UnsupportedOperationException(getClass().getName() + " offers only its static setters");
  }
}
