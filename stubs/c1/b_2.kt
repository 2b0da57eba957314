// Stand-in for Compose's RippleAlpha under the minified name c1.b_2, which can't be had under that
// name: the real class of androidx.compose.material.ripple.
package c1

typealias b_2 = androidx.compose.material.ripple.RippleAlpha
