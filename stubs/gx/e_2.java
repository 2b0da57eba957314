// Stand-in for the minified Dagger runtime name gx.e_2: Dagger's
// Factory, a javax.inject.Provider. The generated factories that hold providers implement get(); the module
// factories that only offer a static provide method do not, so get() is not served for them.
package gx;

public interface e_2<T> extends javax.inject.Provider<T> {
  @Override
  default T get() {
    throw new UnsupportedOperationException(getClass().getName() + " offers only its static provide method");
  }
}
