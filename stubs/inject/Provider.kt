// Stand-in for the Dagger/javax Provider that the code imports under the package name inject: it is
// javax.inject.Provider.
package inject

typealias Provider<T> = javax.inject.Provider<T>
