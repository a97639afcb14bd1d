/*
 * Shows a first-run onboarding flow: a three-page swipeable pager, a skip link and two buttons
 * that open the Gigya screen-sets flow. OnBoardingScreen owns the state and view models and passes
 * callbacks down to OnBoarding, which lays out the pager, the indicator and the buttons and draws
 * each page with PagerScreen. One PagerState is shared by the pager and its indicator so the dots
 * follow swipes. When onboarding ends, the status is saved, user data is saved too if the user
 * logged in, and MainActivity is started.
 */
package com.bratanex.box.features.onboarding

import android.content.Intent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.gigya.android.sdk.account.models.GigyaAccount
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.calrobex.R
import com.bratanex.box.core.navigation.MainActivity
import com.bratanex.box.core.theme.ui.robotoTypography
import com.bratanex.box.core.utils.GigyaHelper

/**
 * The view models default to Hilt-provided instances, so a caller can pass its own instead. This
 * composable turns the two outcomes, login and skip, into persistence calls followed by
 * navigation.
 */
@Composable
fun OnBoardingScreen(
    saveOnBoardingStatusViewModel: SaveOnBoardingStatusViewModel = hiltViewModel(),
    saveLocalUserDataViewModel: SaveLocalUserDataViewModel = hiltViewModel()
) {
    val mContext = LocalContext.current
    // One intent is built per composition and reused by both callbacks. CLEAR_TOP finishes any
    // activities above an existing MainActivity in the task, and NEW_TASK is OR-ed into the same
    // flag set.
    val mIntent = Intent(mContext, MainActivity::class.java).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
    // This is remembered so the flag survives recomposition, and it starts as false. While it is
    // true, the screen launches MainActivity with a flagless intent instead of drawing the pager.
    val shouldOpenMainScreen = remember { mutableStateOf(false) }
    val pages = listOf(
        OnBoardingPage.First,
        OnBoardingPage.Second,
        OnBoardingPage.Third
    )

    // The state is created here rather than inside OnBoarding, so the current page persists across
    // recompositions and one instance reaches both the pager and the indicator.
    val pagerState = rememberPagerState()
    if (shouldOpenMainScreen.value) {
        mContext.startActivity(Intent(mContext, MainActivity::class.java))
    } else {
        Scaffold() {
            OnBoarding(
                pagerState = pagerState,
                pages = pages,
                onLogin = {
                    saveLocalUserDataViewModel.saveUserData(it)
                    saveOnBoardingStatusViewModel.saveOnBoardingStatus(true)
                    mContext.startActivity(mIntent)
                },
                onOnBoardingCompleted = {
                    saveOnBoardingStatusViewModel.saveOnBoardingStatus(true)
                    mContext.startActivity(mIntent)
                }
            )
        }
    }

}

/**
 * A stateless layout: every action goes out through the two callbacks. The vertical weights 10, 1,
 * 1.3 and 1.3 split the height left after the top row.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun OnBoarding(
    pagerState: PagerState,
    pages: List<OnBoardingPage>,
    onLogin: (GigyaAccount) -> Unit,
    onOnBoardingCompleted: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.circuit_record_even_row)),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 20.dp)
                .padding(top = 20.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // Tapping skip takes the same path as finishing onboarding.
            Text(
                text = "Saltar",
                modifier = Modifier.clickable { onOnBoardingCompleted() },
                color = colorResource(id = R.color.bratanex_secondary_button_background),
                fontWeight = FontWeight.W400,
                style = robotoTypography.body2
            )
        }
        // The count is fixed at 3 and must not exceed pages.size, or pages[page] throws
        // IndexOutOfBoundsException. The pager's share of the height is 10 out of 13.6 (10 + 1 +
        // 1.3 + 1.3), about 74%.
        HorizontalPager(
            count = 3,
            state = pagerState,
            modifier = Modifier.weight(10f)
        ) { page ->
            PagerScreen(pages[page])
        }

        // This gets 1 of the 13.6 weight units, about 7% of the height, and is centred
        // horizontally.
        HorizontalPagerIndicator(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .weight(1f),
            pagerState = pagerState
        )

        // Both buttons start the same screen-sets flow, and any account it returns goes to
        // onLogin, so logging in and creating an account end identically. Each button gets 1.3 of
        // the 13.6 weight units, about 9.6% of the height.
        LoginButton(Modifier.weight(1.3f)) { GigyaHelper.showScreensets { onLogin(it) } }
        CreateAccountButton(Modifier.weight(1.3f)) { GigyaHelper.showScreensets { onLogin(it) } }

    }
}


@Composable
fun PagerScreen(onBoardingPage: OnBoardingPage) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // The image takes 85% of the width and 76% of the page's maximum height, which leaves
        // about a quarter of the height for the title and description below it.
        Image(
            painter = painterResource(id = onBoardingPage.image),
            contentDescription = "Image",
            modifier = Modifier
                .fillMaxWidth(.85f)
                .fillMaxHeight(.76f),
        )

        Text(
            text = onBoardingPage.title,
            modifier = Modifier.fillMaxWidth(),
            style = robotoTypography.h1,
            textAlign = TextAlign.Center,
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp)
                .padding(top = 20.dp), text = onBoardingPage.description,
            fontWeight = FontWeight.W400,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
            style = robotoTypography.body2
        )
    }
}

@ExperimentalAnimationApi
@Composable
fun LoginButton(modifier: Modifier, onClick: () -> Unit) {
    Row(
        modifier = modifier
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top

    ) {
        Button(
            modifier = modifier.height(56.dp),
            onClick = onClick,
            elevation = null,
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.bratanex_secondary_button_background),
                contentColor = Color.White
            )
        ) {
            Text(text = "Entrar", modifier = Modifier.padding(5.dp), letterSpacing = 0.05.em)
        }
    }
}

@ExperimentalAnimationApi
@Composable
fun CreateAccountButton(modifier: Modifier, onClick: () -> Unit) {
    Row(
        modifier = modifier
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top

    ) {
        Button(
            modifier = modifier.height(56.dp),
            onClick = onClick,
            elevation = null,
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.circuit_record_even_row),
                contentColor = colorResource(id = R.color.bratanex_secondary_button_background),
            )
        ) {
            Text(text = "Crear cuenta", modifier = Modifier
                .padding(5.dp), letterSpacing = 0.05.em)
        }
    }

}
