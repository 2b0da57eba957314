package di

/** The injector's provider: get() hands out an instance each time it is asked. */
typealias Provider<T> = javax.inject.Provider<T>
