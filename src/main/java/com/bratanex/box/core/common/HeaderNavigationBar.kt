/*
 * Draws a white header row of fixed height with an orange, left-aligned title and a small profile
 * icon pushed to its right end. Tapping the icon branches on the login state reported by
 * GigyaHelper. A logged-in user is sent to the profile route through the optional NavController.
 * Anyone else gets the screen-set flow, whose callback result goes to SaveLocalUserDataViewModel.
 * Both view models default to Hilt-provided instances, and a preview renders the bar inside the
 * app theme.
 */
package com.bratanex.box.core.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.calrobex.R
import com.bratanex.box.core.navigation.Screen
import com.bratanex.box.core.theme.ui.GuiBratanexInCosmeticsTheme
import com.bratanex.box.core.theme.ui.bratanexTypography
import com.bratanex.box.core.utils.GigyaHelper
import com.bratanex.box.features.onboarding.GetUserDataViewModel
import com.bratanex.box.features.onboarding.SaveLocalUserDataViewModel

/**
 * HeaderNavigationBar is a Composable function that creates a top navigation bar with a title and profile icon.
 * @param navController NavController for navigation between screens
 * @param title String for the title of the navigation bar
 * @param getUserDataViewModel ViewModel for fetching user data
 * @param saveLocalUserDataViewModel ViewModel for saving user data locally
 */
@Composable
fun HeaderNavigationBar(
    navController: NavController?,
    title: String,
    getUserDataViewModel: GetUserDataViewModel = hiltViewModel(),
    saveLocalUserDataViewModel: SaveLocalUserDataViewModel = hiltViewModel(),
) {
    // The Row itself aligns children to the top, but each child overrides this with
    // CenterVertically, so both sit mid-height in the 76dp bar.
    Row(
        Modifier.background(colorResource(id = R.color.white))
            .padding(start = 20.dp, end = 20.dp)
            .fillMaxWidth()
            .height(76.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            modifier = Modifier.align(Alignment.CenterVertically),
            text = title,
            color = colorResource(id = R.color.orange_bratanex),
            textAlign = TextAlign.Start,
            style = bratanexTypography.h5,
        )
        // The weighted spacer takes whatever width is left after the other children, which pushes
        // the icon to the right edge. If the title is long, this spacer shrinks to zero and the
        // fixed 20dp spacer below still keeps a gap.
        Spacer(modifier = Modifier.weight(1f))
        Spacer(modifier = Modifier.width(20.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_profile),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .height(20.dp)
                .width(16.dp)
                .clickable {
                    // The explicit == true means only a true result takes the profile branch; any
                    // other value opens the screen sets.
                    if (GigyaHelper.isLoggedIn() == true) {
                        // With a null navController, a logged-in tap does nothing.
                        navController?.navigate(Screen.ProfileScreen.route)
                    } else {
                        GigyaHelper.showScreensets {
                            // Whatever the screen-set callback delivers is persisted locally.
                            saveLocalUserDataViewModel.saveUserData(it)
                        }
                    }  },
            alignment = Alignment.CenterEnd,
        )
    }
}

@Preview(showSystemUi = false)
@Composable
fun HeaderNavigationBarPreview() {
    GuiBratanexInCosmeticsTheme {
        // The title is sample text, and the view models come from their default arguments.
        HeaderNavigationBar(NavController(LocalContext.current), "My purchases")
    }

}
