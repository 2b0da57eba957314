package de.ixviren.mobile.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import de.ixviren.foundation.ui.withTag
import de.ixviren.mobile.ui.R

/**
 * Tagged with ContentLabel.PREVIEW. The label comes from a localized string resource.
 */
@Composable
fun PreviewTag(modifier: Modifier = Modifier, color: Color = Color.Unspecified) =
    MarkingTag(
        modifier = modifier.withTag(ContentLabel.PREVIEW),
        text = stringResource(R.string.preview_tag_text),
        containerColor = color,
    )
