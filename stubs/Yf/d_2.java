// Stand-in for a minified library name: Dagger's Factory (a Provider that a generated factory
// implements), handed on to dagger.internal.Factory.
package Yf;

public interface d_2<T> extends dagger.internal.Factory<T> {
}
