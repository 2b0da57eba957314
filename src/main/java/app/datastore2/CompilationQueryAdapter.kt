package app.datastore2

/** The scope in which a data store's current data is read; a [DataWriter] also writes it. */
internal interface CompilationQueryAdapter<T>
