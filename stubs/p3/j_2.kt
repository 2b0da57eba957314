// Stand-in for Compose ui-text's TextAlign under its minified name p3.j_2 (b = its companion, whose
// named alignments are read under short names): hands on to androidx.compose.ui.text.style.TextAlign.
package p3

import androidx.compose.ui.text.style.TextAlign

object j_2 {
    val b: TextAlignNames = TextAlignNames

    object TextAlignNames {
        fun a(): TextAlign = TextAlign.Center

        fun f(): TextAlign = TextAlign.Start
    }
}
