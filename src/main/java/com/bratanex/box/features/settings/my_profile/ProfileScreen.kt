/*
 * Builds the profile screen in Compose. ProfileScreen sets up the system back gesture and the
 * status bar colours, then passes the NavController to BuildProfileScreen, which stacks a Header,
 * a Divider and a Body inside a Scaffold. The header arrow and the logout row both pop the back
 * stack, while the two cards in Body push other routes. Header and Body take a nullable
 * controller, so every navigation call is a safe call that does nothing when the controller is
 * null.
 */
package com.bratanex.box.features.settings.my_profile

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.calrobex.R
import com.bratanex.box.components.StatusBarColorChanger
import com.bratanex.box.core.navigation.Screen
import com.bratanex.box.core.theme.ui.GuiBratanexInCosmeticsTheme
import com.bratanex.box.core.theme.ui.robotoTypography
import com.bratanex.box.core.utils.GigyaHelper
import com.bratanex.box.features.more.components.MoreItemCard
import kotlinx.coroutines.launch

/**
 * Takes a non-null controller, unlike the builders below, so the back handler always has a stack
 * to pop. The preview skips this function and calls BuildProfileScreen directly.
 */
@Composable
fun ProfileScreen(navController: NavController) {
    // The scope is remembered, so it survives recomposition and is cancelled when ProfileScreen
    // leaves composition.
    val scope = rememberCoroutineScope()
    // Intercepts system back while this screen is composed, so back gives the same result as
    // tapping the header arrow.
    BackHandler {
        scope.launch { navController.popBackStack() }
    }
    // Dark theme gets a transparent bar and light theme a white one.
    StatusBarColorChanger(darkThemeColor = Color.Transparent, lightThemeColor = Color.White)
    BuildProfileScreen(navController)
}

/**
 * The nullable controller lets the preview render the screen. When it is null, every tap that
 * navigates does nothing, but the logout row still calls logOut.
 */
@Composable
fun BuildProfileScreen(controller: NavController?) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        content = {
            Column {
                // Header comes first at a fixed 76 dp height, and Body fills the remaining height
                // below the divider.
                Header(controller)
                Divider()
                Body(controller)
            }
        }
    )
}

@Composable
fun Header(controller: NavController?) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .background(colorResource(id = R.color.white))
            .padding(start = 20.dp, end = 20.dp)
            .fillMaxWidth()
            .height(76.dp)
    ) {
        // The clickable modifier comes after width and height, so the tap area is only the 10 by
        // 18 dp box around the arrow.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_left),
            contentDescription = "",
            modifier = Modifier
                .width(10.dp)
                .height(18.dp)
                .align(Alignment.CenterVertically)
                .clickable {
                    controller?.popBackStack()
                },
            tint = colorResource(id = R.color.blue_bratanex)
        )
        // Padding on an empty Spacer gives it a width of 24 dp, which separates the arrow from the
        // title.
        Spacer(modifier = Modifier.padding(end = 24.dp))
        Text(
            text = stringResource(R.string.profile_screen),
            modifier = Modifier.align(Alignment.CenterVertically),
            color = colorResource(id = R.color.colorGrey5),
            textAlign = TextAlign.Start,
            style = robotoTypography.h6
        )
    }
}

@Composable
fun Body(controller: NavController?) {
    // The context is read here during composition, because the privacy link's click lambda runs
    // outside composition and cannot read LocalContext there.
    val context = LocalContext.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.grey_bratanex))
    ) {
        // Items are 20 dp apart, with 20 dp of content padding above the first item and below the
        // last. Horizontal content padding is zero, so each item sets its own side padding.
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(20.dp),
            modifier = Modifier
                .fillMaxWidth(),
            contentPadding = PaddingValues(vertical = 20.dp, horizontal = 0.dp)
        ) {
            item {
                // Pushes the account route onto the stack, so going back from that screen returns
                // here.
                MoreItemCard(
                    drawableRes = R.drawable.ic_shield_tick,
                    name = stringResource(R.string.account_personal_data),
                    modifier = Modifier.padding(horizontal = 20.dp),
                    onCardClicked = {
                        controller?.navigate(Screen.AccountScreen.route)
                    }
                )
            }

            item {
                MoreItemCard(
                    drawableRes = R.drawable.ic_settings,
                    name = stringResource(R.string.settings),
                    modifier = Modifier.padding(horizontal = 20.dp),
                    onCardClicked = {
                        controller?.navigate(Screen.SettingsScreen.route)
                    }
                )
            }

            // Padding comes before clickable in this row's modifier, so the 25 dp and 20 dp
            // margins lie outside the tap area.
            item {
                /* Close Session */
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .padding(horizontal = 25.dp, vertical = 20.dp)
                        .clickable {
                            // logOut runs before the pop, so the screen is left only after that
                            // call returns. With a null controller, only logOut happens.
                            GigyaHelper.logOut()
                            controller?.popBackStack()
                        }
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_logout),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .height(20.dp)
                            .width(20.dp),
                        alignment = Alignment.CenterStart,
                        colorFilter = ColorFilter.tint(
                            color = colorResource(id = R.color.blue_bratanex)
                        )
                    )

                    // Fixed 10 dp gap between the logout icon and its label.
                    Spacer(modifier = Modifier.width(10.dp))

                    Text(
                        text = stringResource(R.string.close_session),
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = colorResource(id = R.color.blue_bratanex),
                        textAlign = TextAlign.Start,
                        style = robotoTypography.body2
                    )
                }
            }

            item {
                Column(
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                ) {
                }
            }

            item {
                /* Privacy Policy */
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .padding(horizontal = 25.dp)
                        .clickable {
                            //Launch Browser
                            val i = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://www.brand.example/es/pie-de-pagina/politica-de-privacidad/index.cshtml")
                            )
                            // The ACTION_VIEW intent lets the system choose an app that can show
                            // the page.
                            context.startActivity(i)
                        }
                ) {
                    Text(
                        text = "Pólítica de privacidad",
                        color = colorResource(id = R.color.blue_bratanex),
                        fontWeight = FontWeight.W400,
                        textAlign = TextAlign.Start,
                        style = robotoTypography.body2
                    )
                    // As in the header, end padding on an empty Spacer makes a 10 dp gap before
                    // the arrow.
                    Spacer(modifier = Modifier.padding(end = 10.dp))
                    Image(
                        painter = painterResource(id = R.drawable.ic_arrow_right),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .height(14.dp)
                            .width(8.dp),
                        alignment = Alignment.CenterStart,
                        colorFilter = ColorFilter.tint(colorResource(id = R.color.blue_bratanex))
                    )
                }
            }
        }
        // The weighted spacer in the outer Column takes whatever height the unweighted LazyColumn
        // leaves, which pushes the version label to the bottom of the grey area.
        Spacer(modifier = Modifier.weight(1f))
        // The label sits outside the scrolling list, so it stays in place while the list scrolls.
        Text(
            text = "v. 4.0.32 [2024031801]",
            modifier = Modifier.padding(horizontal = 25.dp, vertical = 20.dp),
            color = colorResource(id = R.color.settings_label),
            textAlign = TextAlign.Start,
            style = robotoTypography.subtitle1
        )
    }
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
fun ProfileScreenPreview() {
    GuiBratanexInCosmeticsTheme {
        // Calling BuildProfileScreen directly bypasses ProfileScreen, so the preview has no
        // BackHandler and no status bar change.
        BuildProfileScreen(controller = rememberNavController())
    }
}
