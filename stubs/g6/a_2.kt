// Stand-in for a minified library name: the view-binding base type, handed on to androidx ViewBinding.
package g6

typealias a_2 = androidx.viewbinding.ViewBinding
