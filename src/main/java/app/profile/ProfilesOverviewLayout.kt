/*
 * Renders a profile-selection screen in Compose: a header with an edit action, a title, and a grid
 * of profile icons read from a StateFlow. Content collects that flow with lifecycle awareness and
 * passes the current list to ProfileIconLayout. ProfileIconLayout splits the list into rows of two
 * on phones or three otherwise, and lets each icon draw itself through its own Content. Taps on
 * the edit label, the add entry or an avatar go to the matching constructor callback, and an
 * avatar tap passes its profileId. isPhone() is checked at several points to choose placement,
 * column count and icon padding.
 */
package app.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.orientation.isPhone
import app.theme.ColorPalette
import app.theme.MobileSpacings
import app.theme.MobileTypography
import de.ixviren.mobile.ui.profile.R
import kotlinx.coroutines.flow.StateFlow

/**
 * View for the profile overview.
 *
 * All clicks delegate to caller-provided callbacks.
 */
internal class ProfilesOverviewLayout(
    private val profileIcons: StateFlow<List<ProfileIcon>>,
    private val onAddProfile: () -> Unit,
    private val onEditProfile: () -> Unit,
    private val onSwitchProfile: (profileId: String) -> Unit,
) : ProfileIconBase {
    @Composable
    override fun Content(modifier: Modifier) {
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(ColorPalette.background)
                .padding(horizontal = MobileSpacings.screenHorizontal),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Header with edit button
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(64.dp),
            ) {
                // The edit action is pinned to the end edge of the 64dp header box, so it sits in
                // the top-right corner whatever the screen width.
                TextIcon(
                    iconRes = R.drawable.ic_profile_edit,
                    text = stringResource(R.string.bearbeiten),
                    onClick = onEditProfile,
                    modifier = Modifier.align(Alignment.CenterEnd),
                )
            }
            // This box takes the remaining height so the inner column can be positioned inside it,
            // either near the top or vertically centred.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(
                            if (isPhone()) {
                                // On phones the title and grid start 48dp below the header instead
                                // of being centred, which keeps a fixed starting point as rows are
                                // added.
                                Modifier.align(Alignment.TopCenter).padding(top = 48.dp)
                            } else {
                                Modifier.align(Alignment.Center)
                            },
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Title
                    Text(
                        text = stringResource(R.string.profiles_overview_title),
                        style = MobileTypography.message.title,
                        modifier = Modifier.padding(bottom = MobileSpacings.titleBottom),
                    )

                    // Profile grid
                    ProfileIconLayout(
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState()),
                        profileIcons = profileIcons.collectAsStateWithLifecycle().value,
                        onAddProfile = onAddProfile,
                        onSwitchProfile = onSwitchProfile,
                    )
                }
            }
        }
    }

    @Composable
    private fun ProfileIconLayout(
        profileIcons: List<ProfileIcon>,
        onAddProfile: () -> Unit,
        onSwitchProfile: (String) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Both the column count and the row split are recomputed on every recomposition, so a
        // change in isPhone() changes the grid shape.
        val columns = if (isPhone()) 2 else 3
        // For example, five icons on a phone give chunked(2) rows of sizes 2, 2 and 1; on a larger
        // screen chunked(3) gives 3 and 2. An empty list gives no rows, leaving only the title.
        val rows = profileIcons.chunked(columns)

        Column(
            modifier = modifier.fillMaxWidth(),
        ) {
            // SpaceAround spreads each row's icons evenly, so a shorter last row, such as a single
            // icon, ends up centred rather than left-aligned.
            rows.forEach { rowProfiles ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceAround,
                ) {
                    // The clickable modifier is added after the padding, so the padded area around
                    // each icon also responds to taps.
                    rowProfiles.forEach { profileIcon ->
                        profileIcon.Content(
                            modifier = Modifier
                                .padding(
                                    if (isPhone()) {
                                        MobileSpacings.iconCompact
                                    } else {
                                        MobileSpacings.iconExpanded
                                    },
                                )
                                .clickable {
                                    // Each icon's kind decides the callback: the AddProfile entry
                                    // calls onAddProfile, and an avatar calls onSwitchProfile with
                                    // its own profileId.
                                    when (profileIcon) {
                                        ProfileIcon.AddProfile -> onAddProfile()
                                        is ProfileIcon.ProfileAvatar -> onSwitchProfile(profileIcon.profileId)
                                    }
                                },
                        )
                    }
                }
            }
        }
    }

    @Composable
    private fun TextIcon(
        iconRes: Int,
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        Row(
            modifier = modifier
                .clickable(onClick = { onClick() }),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has no content description, and its visible meaning comes from the text
            // drawn beside it in the same clickable row.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
            // A 2dp start padding keeps the label close to the 24dp icon.
            Text(
                text = text,
                modifier = Modifier.padding(start = 2.dp),
                style = MobileTypography.input.value,
            )
        }
    }
}
