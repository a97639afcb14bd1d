/*
 * Shows one promotion's details: a header with a back arrow, then a spinner or error text from the
 * promotion state, and, once a promotion is present, a scrolling image and text body above a
 * participate button. Three Hilt view models feed the screen (promotion loading, remote user data
 * and subscription), and their state flows are collected so each emission recomposes it. A
 * participate click either subscribes with the user data already held or asks the user to log in,
 * and then it refreshes the user data. On later recompositions, a subscription response or a known
 * server error raises at most one dialog per attempt, with dialogAlreadyShown as the guard.
 */
package com.bratanex.box.features.promotion

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.calrobex.R
import com.bratanex.box.core.theme.ui.GuiBratanexInCosmeticsTheme
import com.bratanex.box.core.theme.ui.robotoTypography
import com.bratanex.box.core.utils.GigyaHelper
import com.bratanex.box.core.utils.SVGLoader
import com.bratanex.box.features.promotion.components.AlreadyParticipatingDialog
import com.bratanex.box.features.promotion.components.NotLoggedDialog
import com.bratanex.box.features.promotion.components.ParticipatingDialog
import com.bratanex.box.features.promotion.models.Promotion
import com.bratanex.box.features.settings.my_account.GetRemoteUserDataViewModel

@Composable
internal fun PromotionDetailScreen(
    navController: NavController,
    getPromotionViewModel: GetPromotionViewModel = hiltViewModel(),
    getRemoteUserDataViewModel: GetRemoteUserDataViewModel = hiltViewModel(),
    subscribeToPromotionViewModel: SubscribeToPromotionViewModel = hiltViewModel(),
) {
    val coroutineScope = rememberCoroutineScope()
    val promotionUiState = getPromotionViewModel.uiState.collectAsState()
    val getRemoteUserDataUiState = getRemoteUserDataViewModel.uiState.collectAsState()
    val subscribeToPromotionUiState = subscribeToPromotionViewModel.uiState.collectAsState()
    // Both values stay in the subscription state after they have been handled, so they are read
    // again on every recomposition. Only dialogAlreadyShown stops them from reopening a dialog.
    val errorResponse = subscribeToPromotionUiState.value.error
    val response = subscribeToPromotionUiState.value.response
    // These flags are remembered across recompositions. Each dialog flag is also passed to its
    // dialog as the MutableState itself, next to the close callback.
    val showAlreadyParticipatingDialog = remember { mutableStateOf(false) }
    val showParticipatingDialog = remember { mutableStateOf(false) }
    val showNotLoggedDialog = remember { mutableStateOf(false) }
    val dialogAlreadyShown = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Header(navController)
        // The loading, error and promotion checks are separate ifs, so the spinner, the error text
        // and the content can appear together when the state sets more than one of them.
        if (promotionUiState.value.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
        }
        if (promotionUiState.value.error.isNotBlank()) {
            Text(
                text = promotionUiState.value.error,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .align(Alignment.CenterHorizontally),
                color = MaterialTheme.colors.error,
                textAlign = TextAlign.Center,
            )
        }
        // The content appears only while promotion is non-null. The list's weight(1f) makes it
        // take the height left over, which keeps BottomButton pinned below it.
        promotionUiState.value.promotion?.let { promotion ->
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .background(colorResource(R.color.grey_bratanex))
            ) {
                item {
                    // The image has a fixed height of 200dp and fills the width. Its painter is
                    // built by SVGLoader from the promotion's imageUrl and the current context.
                    Image(
                        modifier = Modifier
                            .height(200.dp)
                            .fillMaxWidth(),
                        painter = SVGLoader.getSVGLoader(promotion.imageUrl, LocalContext.current),
                        contentDescription = null,
                        contentScale = ContentScale.FillWidth
                    )
                }
                item {
                    Body(promotion)
                }
            }
            // The flag is cleared first so this attempt's response or error can raise a dialog
            // again. The subscription sends the user data already held in state (read before the
            // refresh below replaces it), and a null login status counts as logged out.
            BottomButton(onParticipateButtonClick = {
                dialogAlreadyShown.value = false //Set false before every participation attempt
                if (GigyaHelper.isLoggedIn() == true) {
                    // userData may still be null here if the remote fetch has not finished yet; it
                    // is passed to the view model unchanged.
                    subscribeToPromotionViewModel.subscribeToPromotion(
                        getRemoteUserDataUiState.value.userData,
                        promotion
                    )
                } else{
                    // The dialog is only drawn inside the gated block below. If isLoggedIn()
                    // returns null, this branch runs but the gate stays closed, so the dialog
                    // waits until the status becomes true or false.
                    showNotLoggedDialog.value = true
                }
                getRemoteUserDataViewModel.getRemoteUserData()
            })
            // The gate opens when the user is logged out, or when the user is logged in and user
            // data has loaded. Otherwise no response or error is handled and no dialog is drawn,
            // so a pending response waits until userData arrives.
            if (
                GigyaHelper.isLoggedIn() == false ||
                (GigyaHelper.isLoggedIn() == true && getRemoteUserDataUiState.value.userData != null)
            ) {
                // The response is checked before the error. If both are set in the same state, the
                // participating dialog wins because the flag is already true when the error check
                // runs.
                if (response != null && !dialogAlreadyShown.value){
                    dialogAlreadyShown.value = true
                    showParticipatingDialog.value = true
                }

                if (errorResponse != null && !dialogAlreadyShown.value) {
                    // Any error code other than the two handled here raises no dialog and leaves
                    // dialogAlreadyShown false, so the error is checked again on each
                    // recomposition.
                    when (errorResponse.errorCode) {
                        PromotionServerErrorCodes.PARTICIPANT_ALREADY_SUBSCRIBED -> {
                            dialogAlreadyShown.value = true
                            showAlreadyParticipatingDialog.value = true
                        }

                        PromotionServerErrorCodes.GIGYA_SESSION_EXPIRED -> {
                            // The local session is logged out before the login prompt opens. Since
                            // isLoggedIn() then reports false, the gate above stays open for the
                            // dialog.
                            GigyaHelper.logOut()
                            dialogAlreadyShown.value = true
                            showNotLoggedDialog.value = true
                        }

                        else -> {
                            // ignore
                        }
                    }
                }
                // Both buttons do the same thing: they close the dialog, open the screensets, and
                // write the returned account data into the current state value's userData. The
                // next participate click then sends that data.
                if (showNotLoggedDialog.value) {
                    NotLoggedDialog(
                        promotion,
                        showNotLoggedDialog,
                        onCreateAccountButtonClick = {
                            showNotLoggedDialog.value = false
                            GigyaHelper.showScreensets { accountData ->
                                getRemoteUserDataUiState.value.userData = accountData
                            }
                        },
                        onLoginButtonClick = {
                            showNotLoggedDialog.value = false
                            GigyaHelper.showScreensets { accountData ->
                                getRemoteUserDataUiState.value.userData = accountData
                            }
                        }
                    )
                }
                // Clearing the flag in onButtonClick hides the dialog. The flag is only set to
                // true again by a later error in the block above.
                if (showAlreadyParticipatingDialog.value) {
                    AlreadyParticipatingDialog(promotion, showAlreadyParticipatingDialog,
                        onButtonClick = {
                            showAlreadyParticipatingDialog.value = false
                        })
                }
                // This dialog is raised only by a non-null subscription response and closes
                // through its own button callback.
                if (showParticipatingDialog.value) {
                    ParticipatingDialog(promotion, showParticipatingDialog, onButtonClick = {
                        showParticipatingDialog.value = false
                    })
                }
            }

        }

    }
}

/**
 * Renders the detailed title and the description, each as an empty string when null, followed by a
 * legal link. A click on the link starts an ACTION_VIEW intent for the promotion's terms URL.
 */
@Composable
fun Body(promotion: Promotion) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val detailedTitle = promotion.detailedTitle ?: ""
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = detailedTitle,
            style = robotoTypography.h1,
            color = colorResource(id = R.color.card_title_promotion),
            fontWeight = FontWeight.W500,
            textAlign = TextAlign.Start,
            lineHeight = 32.sp,
        )
        Spacer(Modifier.height(20.dp))
        val description = promotion.description ?: ""
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = description,
            style = robotoTypography.body2,
            color = colorResource(id = R.color.card_title_promotion),
            fontWeight = FontWeight.W400,
            textAlign = TextAlign.Start,
            lineHeight = 24.sp
        )
        Spacer(Modifier.height(20.dp))

        // The intent is remembered without a key, so it is built once from the first promotion
        // this Body composes with. A later change to termsAndConditionUrl at the same call site
        // does not rebuild it.
        val termsIntent = remember {
            Intent(Intent.ACTION_VIEW, Uri.parse(promotion.termsAndConditionUrl))
        }
        Text(
            text = stringResource(R.string.promotion_legal),
            modifier = Modifier.clickable { context.startActivity(termsIntent) },
            color = colorResource(R.color.blue_bratanex),
            style = robotoTypography.body2,
            fontWeight = FontWeight.W400,
            textAlign = TextAlign.Start
        )
    }
}

/**
 * Draws a white header that is 76dp tall, with a back arrow and the screen title. A null
 * navController makes the arrow do nothing when clicked.
 */
@Composable
fun Header(navController: NavController?) {
    Row(
        modifier = Modifier
            .background(colorResource(id = R.color.white))
            .padding(start = 20.dp, end = 20.dp)
            .fillMaxWidth()
            .height(76.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_left),
            contentDescription = "",
            modifier = Modifier
                .width(10.dp)
                .height(18.dp)
                .align(Alignment.CenterVertically)
                .clickable {
                    // Popping the back stack returns to whichever screen opened this one.
                    navController?.popBackStack()
                },
            tint = colorResource(id = R.color.blue_bratanex)
        )
        // The padding on an otherwise empty spacer leaves a 24dp horizontal gap between the arrow
        // and the title.
        Spacer(modifier = Modifier.padding(end = 24.dp))
        Text(
            modifier = Modifier.align(Alignment.CenterVertically),
            text = stringResource(R.string.promotion_detail_screen),
            style = robotoTypography.h6,
            color = colorResource(R.color.colorGrey5),
            textAlign = TextAlign.Start
        )
    }
}

/**
 * Shows a white strip 100dp tall holding a full-width button 56dp high, padded 20dp on each side.
 * Its content is ComposableSingletons.participateLabel, and each click calls the given callback.
 */
@Composable
fun BottomButton(onParticipateButtonClick: () -> Unit) {
    Box(
        modifier = Modifier
            .height(100.dp)
            .fillMaxWidth()
            .background(Color.White)
    ) {
        Button(
            modifier = Modifier
                .padding(20.dp)
                .height(56.dp)
                .fillMaxWidth(),
            onClick = onParticipateButtonClick,
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(
                    id = R.color.bratanex_secondary_button_background
                ),
                contentColor = Color.White
            ),
            content = ComposableSingletons.participateLabel
        )
    }
}

/**
 * Previews the themed screen with ComposableSingletons.promotionDetailMocked as its content, with
 * no view models or navigation involved.
 */
@Preview
@Composable
fun PromotionDetailScreenPreview() {
    GuiBratanexInCosmeticsTheme(content = ComposableSingletons.promotionDetailMocked)
}
