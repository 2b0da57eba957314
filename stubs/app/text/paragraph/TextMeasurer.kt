// Stand-in for Compose ui-text's TextMeasurer under the renamed package app.text.paragraph, which
// can't be had under that name: the real class.
package app.text.paragraph

typealias TextMeasurer = androidx.compose.ui.text.TextMeasurer
