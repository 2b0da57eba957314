// Stand-in for Compose ui-text's ParagraphIntrinsics under the minified name e3.a0_2, which can't
// be had under that name: the real interface.
package e3

typealias a0_2 = androidx.compose.ui.text.ParagraphIntrinsics
