/*
 * Holds one shared composable lambda for a program cell with no data. It centers a not-available
 * text in the enclosing Box and tags that text as PROGRAM_TIME.
 */
package epg3

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.MobileTypography
import de.ixviren.foundation.ui.withTag
import de.ixviren.mobile.ui.epg.R

internal object EpgProgramCellSingletons {
    /**
     * Kept as a single val so every caller passes the same instance. It needs a BoxScope receiver
     * because align is a BoxScope modifier.
     */
    val emptyCellLambda: @Composable BoxScope.() -> Unit = {
        Text(
            text = stringResource(R.string.epg_program_info_not_available),
            style = MobileTypography.body.book,
            modifier = Modifier
                .align(Alignment.Center)
                .withTag(EpgProgramTag.PROGRAM_TIME)
        )
    }
}
