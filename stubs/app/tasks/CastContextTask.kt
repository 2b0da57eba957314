// Stand-in: app.tasks.CastContextTask is the services task (com.google.android.gms.tasks.Task, real,
// on the class path) under another name.
package app.tasks

typealias CastContextTask<T> = com.google.android.gms.tasks.Task<T>
