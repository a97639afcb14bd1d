/*
 * Builds the "more" screen: it collects state from five Hilt view models, waits until riders and
 * promotions are loaded, and then shows banners, riders, promotions and footer items in one
 * scrolling list. MoreScreen owns the flags that control the dialogs and hands them to Body
 * together with the subscription state. Body draws the list and reads the subscription response or
 * error, which can show one of three promotion dialogs. The shared dialogAlreadyShown flag lets
 * only the first outcome in a composition raise a dialog. Later outcomes are ignored unless other
 * code resets that flag.
 */
package com.bratanex.box.features.more

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.calrobex.R
import com.bratanex.box.components.StatusBarColorChanger
import com.bratanex.box.core.common.HeaderNavigationBar
import com.bratanex.box.core.exception.Failure
import com.bratanex.box.core.theme.ui.GuiBratanexInCosmeticsTheme
import com.bratanex.box.core.utils.GigyaHelper
import com.bratanex.box.features.banners.models.Banner
import com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap.GetBratanexRidersViewModel
import com.bratanex.box.features.news.screens.news_screen.GetBannersViewModel
import com.bratanex.box.features.promotion.GetPromotionsViewModel
import com.bratanex.box.features.promotion.PromotionServerErrorCodes
import com.bratanex.box.features.promotion.SubscribeToPromotionViewModel
import com.bratanex.box.features.promotion.components.AlreadyParticipatingDialog
import com.bratanex.box.features.promotion.components.NotLoggedDialog
import com.bratanex.box.features.promotion.components.ParticipatingDialog
import com.bratanex.box.features.promotion.models.Promotion
import com.bratanex.box.features.promotion.models.mocks.promotionsMock
import com.bratanex.box.features.rider.models.Rider
import com.bratanex.box.features.rider.models.mocks.ridersMock
import com.bratanex.box.features.settings.my_account.GetRemoteUserDataUIState
import com.bratanex.box.features.settings.my_account.GetRemoteUserDataViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Each view model defaults to hiltViewModel(), so callers normally pass only the NavController,
 * and tests or previews can pass their own instances.
 */
@Composable
internal fun MoreScreen(
    navController: NavController,
    getBratanexRidersViewModel: GetBratanexRidersViewModel = hiltViewModel(),
    getPromotionsViewModel: GetPromotionsViewModel = hiltViewModel(),
    getRemoteUserDataViewModel: GetRemoteUserDataViewModel = hiltViewModel(),
    getBannerViewModel: GetBannersViewModel = hiltViewModel(),
    subscribeToPromotionViewModel: SubscribeToPromotionViewModel = hiltViewModel()
) {
    // The scope is tied to this composition and is cancelled when the screen leaves, and Body
    // passes it on to the banner, gallery and TV items.
    val coroutineScope = rememberCoroutineScope()
    StatusBarColorChanger(
        Color.Transparent,
        Color.White
    )
    // collectAsState makes every new emission from these flows recompose MoreScreen and pass fresh
    // values down to Body.
    val uiState by getBratanexRidersViewModel.uiState.collectAsState()
    val uiStateUserData by getRemoteUserDataViewModel.uiState.collectAsState()
    val uiStatePromotions by getPromotionsViewModel.uiState.collectAsState()
    val uiStateSubscribe by subscribeToPromotionViewModel.uiState.collectAsState()
    // The error, response and selected promotion are read from the subscribe state again on each
    // recomposition, so Body always sees the latest outcome.
    val subscriptionError = uiStateSubscribe.error
    val subscriptionResponse = uiStateSubscribe.response
    val promotionToSubscribe = uiStateSubscribe.promotionToSubscribe
    val bannersUIState by getBannerViewModel.uiState.collectAsState()
    
    val banners = bannersUIState.banners

    // The remembered flags survive recomposition but reset when MoreScreen leaves the composition,
    // and PromotionItem and the dialogs receive the same MutableState objects and can write to
    // them.
    val dialogAlreadyShown = remember { mutableStateOf(false) }
    val showNotLoggedDialog = remember { mutableStateOf(false) }
    val showAlreadyParticipatingDialog = remember { mutableStateOf(false) }
    val showParticipatingDialog = remember { mutableStateOf(false) }

    val bratanexRiders = uiState.bratanexRiders
    val promotions = uiStatePromotions.promotions

    // Nothing is drawn until riders form a non-empty list and promotions are non-null; an empty
    // promotion list still shows the screen, just without the promotion section.
    if (!bratanexRiders.isNullOrEmpty() && promotions != null) {
        Scaffold(modifier = Modifier.fillMaxSize(),
            content = {
                Column(
                    horizontalAlignment = Alignment.Start
                ) {
                    HeaderNavigationBar(title = stringResource(id = R.string.more_screen), navController = navController)
                    Divider()
                    Body(
                        bratanexRiders = bratanexRiders,
                        promotions = promotions,
                        coroutineScope = coroutineScope,
                        navController = navController,
                        getRemoteUserDataViewModel = getRemoteUserDataViewModel,
                        dialogAlreadyShown = dialogAlreadyShown,
                        subscribeToPromotionViewModel = subscribeToPromotionViewModel,
                        showNotLoggedDialog = showNotLoggedDialog,
                        userDataResultState = uiStateUserData,
                        subscribeResponse = subscriptionResponse,
                        subscribeError = subscriptionError,
                        showAlreadyParticipatingDialog = showAlreadyParticipatingDialog,
                        showParticipatingDialog = showParticipatingDialog,
                        promotionToSubscribe = promotionToSubscribe,
                        banner = banners
                    )
                }
            }
        )
    }
}

/**
 * Body draws the list and then turns the subscription outcome into dialogs, writing to the
 * MutableState flags it receives so that MoreScreen's remembered state changes.
 */
@Composable
fun Body(
    bratanexRiders: List<Rider>,
    promotions: List<Promotion>,
    coroutineScope: CoroutineScope?,
    navController: NavController?,
    getRemoteUserDataViewModel: GetRemoteUserDataViewModel,
    dialogAlreadyShown: MutableState<Boolean>,
    subscribeToPromotionViewModel: SubscribeToPromotionViewModel,
    showNotLoggedDialog: MutableState<Boolean>,
    userDataResultState: GetRemoteUserDataUIState,
    subscribeResponse: Any?,
    subscribeError: Failure.CustomError?,
    showAlreadyParticipatingDialog: MutableState<Boolean>,
    showParticipatingDialog: MutableState<Boolean>,
    promotionToSubscribe: Promotion?,
    banner: List<Banner>?
) {
    // The context goes to the banner, gallery and TV items together with the coroutine scope.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.grey_bratanex))
            .padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The items are laid out in a fixed order: banners, rider header, riders, optional
        // promotion block, footer title, gallery, TV.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth(),
            contentPadding = PaddingValues(
                top = 7.dp,
                bottom = 10.dp
            ),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            content = {
                if (banner != null) {
                    // One block of banner items when any banner is shown in section 4; each item
                    // draws its banner only if that banner is in section 4 (null sections are not).
                    if (banner.any { it.sections?.contains(4) == true }) {
                        // MoreBannerItem returns something that is invoked with the LazyItemScope
                        // and the index, and the whole list size is used here, so the per-item
                        // check decides what each row draws.
                        items(banner.size) { index ->
                            MoreBannerItem(banner, coroutineScope, context)(this, index)
                        }
                    }
                }

                item {
                    // The rider header always has riders under it, because MoreScreen calls Body
                    // only with a non-empty rider list.
                    RiderHeaderTitle()
                }

                items(bratanexRiders.size) { index ->
                    RiderItem(bratanexRiders, subscribeToPromotionViewModel, navController)(this, index)
                }

                promotions.let {
                    // If the list is empty, both the promotion header and its items are left out,
                    // so no bare header appears.
                    if (it.isNotEmpty()) {
                        item {
                            PromotionHeaderTitle()
                        }
                        // Each PromotionItem gets the login and user-data state and the not-logged
                        // flag, so a tap can raise the not-logged dialog directly.
                        items(it.size) { index ->
                            PromotionItem(
                                promotions = promotions,
                                subscribeToPromotionViewModel = subscribeToPromotionViewModel,
                                navController = navController,
                                getRemoteUserDataViewModel = getRemoteUserDataViewModel,
                                dialogAlreadyShown = dialogAlreadyShown,
                                userDataResultState = userDataResultState,
                                showNotLoggedDialog = showNotLoggedDialog
                            )(this, index)
                        }
                    }
                }

                item {
                    FooterTitle()
                }

                item {
                    // with makes the new MoreScreenGalleryItem the receiver, so Content resolves
                    // on it; a new instance is built each time this item composes.
                    with(MoreScreenGalleryItem(coroutineScope, context)) { Content() }
                }

                item {
                    with(MoreScreenTvItem(coroutineScope, context)) { Content() }
                }
            })
    }

    // Dialog handling runs only when the user is logged out, or logged in with user data loaded;
    // while logged in and data is still null, a pending response or error waits until the data
    // arrives.
    if (GigyaHelper.isLoggedIn() == false || (GigyaHelper.isLoggedIn() == true && userDataResultState.userData != null)) {
        // The dialogs take the promotion from the view model's promotionToSubscribe property, not
        // from the promotionToSubscribe parameter, and each dialog is skipped while it is null.
        val promotion = subscribeToPromotionViewModel.promotionToSubscribe

        // A success is checked first, so when both a response and an error are present, the
        // response sets dialogAlreadyShown and the error branch below is skipped.
        if (subscribeResponse != null && !dialogAlreadyShown.value) {
            dialogAlreadyShown.value = true
            showParticipatingDialog.value = true
        }

        // Error codes other than the two matched below set no flag, so a later outcome can still
        // raise a dialog.
        if (subscribeError != null && !dialogAlreadyShown.value) {
            // Error codes returned when subscribing to a promotion
            when (subscribeError.errorCode) {
                PromotionServerErrorCodes.PARTICIPANT_ALREADY_SUBSCRIBED -> {
                    dialogAlreadyShown.value = true
                    showAlreadyParticipatingDialog.value = true
                }

                PromotionServerErrorCodes.GIGYA_SESSION_EXPIRED -> {
                    // An expired session logs the user out first, so the not-logged dialog that
                    // follows matches the new login state.
                    GigyaHelper.logOut()
                    dialogAlreadyShown.value = true
                    showNotLoggedDialog.value = true
                }
            }
        }

        // Both buttons hide the dialog before opening the screensets, and the screenset result is
        // passed to the function returned by CreateAccountSetUserData or LoginSetUserData.
        if (showNotLoggedDialog.value && promotion != null) {
            NotLoggedDialog(
                promotion = promotion,
                showNotLoggedDialog = showNotLoggedDialog,
                onCreateAccountButtonClick = {
                    showNotLoggedDialog.value = false
                    GigyaHelper.showScreensets { result ->
                        CreateAccountSetUserData(userDataResultState)(result)
                    }
                },
                onLoginButtonClick = {
                    showNotLoggedDialog.value = false
                    GigyaHelper.showScreensets { result ->
                        LoginSetUserData(userDataResultState)(result)
                    }
                }
            )
        }

        // Its button only clears its own flag, and dialogAlreadyShown stays true, so another error
        // in this composition shows no new dialog.
        if (showAlreadyParticipatingDialog.value && promotion != null) {
            AlreadyParticipatingDialog(
                promotion = promotion,
                showAlreadyParticipatingDialog = showAlreadyParticipatingDialog,
                onButtonClick = { showAlreadyParticipatingDialog.value = false }
            )
        }

        // Closing the dialog clears only showParticipatingDialog, like the already-participating
        // dialog above.
        if (showParticipatingDialog.value && promotion != null) {
            ParticipatingDialog(
                promotion = promotion,
                showParticipatingDialog = showParticipatingDialog,
                onButtonClick = { showParticipatingDialog.value = false }
            )
        }
    }
}

/**
 * The preview wraps MoreScreenMocked in the app theme and shows a background, so no view models or
 * navigation are needed.
 */
@Preview(showBackground = true)
@Composable
fun MoreScreenPreview() {
    GuiBratanexInCosmeticsTheme {
        MoreScreenMocked()
    }
}

/**
 * Reads the rider and promotion mocks into locals and calls no composable.
 */
@Composable
fun MoreScreenMocked() {
    val riders = ridersMock
    val promotions = promotionsMock
}
