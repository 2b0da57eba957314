// Stand-in for a minified library name (e.j_2): the activity class that JoynPlayerActivity hands to
// its picture-in-picture controller; hands on to androidx.activity.ComponentActivity.
package e

typealias j_2 = androidx.activity.ComponentActivity
