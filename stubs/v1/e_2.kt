// Stand-in for Compose ui's Alignment under its minified name v1.e_2 (a = its companion, whose named
// alignments are read under short names): hands on to androidx.compose.ui.Alignment.
package v1

import androidx.compose.ui.Alignment

object e_2 {
    val a: AlignmentNames = AlignmentNames

    object AlignmentNames {
        fun o(): Alignment = Alignment.Center
    }
}
