// Stand-in for the minified name of androidx.fragment.app.Fragment: q_2 is the real Fragment of the fragment library.
package androidx.fragment.app

typealias q_2 = Fragment
