// Stand-in: host.HostActivity is the androidx activity (androidx.activity.ComponentActivity, real, on the
// class path) under another name: lifecycle, picture-in-picture listeners and back handling are its own.
package host

typealias HostActivity = androidx.activity.ComponentActivity
