// Stand-in for androidx.core's graphics Insets under the renamed package app.graphics, which can't be
// had under that name: the real class.
package app.graphics

typealias Insets = androidx.core.graphics.Insets
