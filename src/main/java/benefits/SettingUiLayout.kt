/*
 * Renders the settings layout as one lazily scrolled list inside a full-width Column. An optional
 * header preview comes first, then each section's items in list order, each item clipped to a
 * shape that SettingsItemShapes.create derives from 8 dp, its index and its section's size. A
 * spacer follows the header and every section, the last one included. The caller's modifier
 * applies only to the outer Column. The LazyColumn builds its own padding, which has no bottom
 * inset.
 */
package benefits

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.orientation.ListItemRoundedShapeCalculator as SettingsItemShapes
import app.theme.MobileSpacings
import de.ixviren.foundation.ui.ComposableContent

data class SettingUiLayout(
    val headerUiModel: UserSettingHeaderUiModel?,
    val list: List<SettingSection>
): ComposableContent {
    @Composable
    override fun Content(modifier: Modifier) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A fresh Modifier is used here, so sizing passed by the caller does not reach the
            // list itself.
            LazyColumn(
                modifier = Modifier
                    .padding(
                        start = MobileSpacings.contentPadding,
                        end = MobileSpacings.contentPadding,
                        top = MobileSpacings.contentPadding
                    )
            ) {
                // The header and its spacer share one lazy item, so they always scroll and appear
                // together.
                if (headerUiModel != null) {
                    item {
                        headerUiModel.Preview()

                        Spacer(modifier = Modifier.height(MobileSpacings.large))
                    }
                }

                list.forEach { group ->
                    val items = group.items
                    // Each row is its own lazy item. Items 0, 1 and 2 of a three-item section get
                    // create(8.dp, 0, 3), create(8.dp, 1, 3) and create(8.dp, 2, 3).
                    group.items.forEachIndexed { index, settingsUiModel ->
                        item {
                            // Item shape depends on its position within the group
                            settingsUiModel.Content(
                                modifier = Modifier
                                    .clip(SettingsItemShapes.create(8.dp, index, items.size))
                            )
                        }
                    }

                    // This gap is added after every section, including the final one.
                    item {
                        Spacer(modifier = Modifier.height(MobileSpacings.large))
                    }
                }
            }
        }
    }
}
