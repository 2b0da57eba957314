// Stand-in for a minified library name: Dagger's MembersInjector, handed on to dagger.MembersInjector.
package Mf;

public interface b_2<T> extends dagger.MembersInjector<T> {
}
