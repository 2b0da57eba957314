// Stand-in for a renamed Hilt/Dagger runtime class:
// Dagger's MembersInjector. The generated injectors that only offer static setters do not implement
// injectMembers, so it is not served for them.
package injectors;

public interface MembersInjector<T> {
  default void injectMembers(T instance) {
    throw new UnsupportedOperationException(getClass().getName() + " offers only its static setters");
  }
}
