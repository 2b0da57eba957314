package result

/** The result of a data request under this package's name; the type is [app.result.Result2]. */
typealias Result2<V> = app.result.Result2<V>
