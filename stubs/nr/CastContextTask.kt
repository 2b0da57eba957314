// Stand-in for the Play services task under the name CastPlaybackController imports: the served tasks' Task.
package nr

typealias CastContextTask<T> = com.google.android.gms.tasks.Task<T>
