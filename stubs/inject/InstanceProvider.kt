// Stand-in for the Dagger/javax Provider that the code imports under the name inject.InstanceProvider:
// it is javax.inject.Provider.
package inject

typealias InstanceProvider<T> = javax.inject.Provider<T>
