// Stand-in: the icon files name Compose material-icons' filled icon group (androidx.compose.material.icons.Icons.Filled)
// under this package; it is that object.
package iconpack

typealias AdEventController = androidx.compose.material.icons.Icons.Filled
