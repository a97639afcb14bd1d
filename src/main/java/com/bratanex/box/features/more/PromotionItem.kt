/*
 * Renders one promotion card in a lazy list and ties its two buttons to state held by the caller.
 * Viewing details clears the pending promotion in the subscribe view model and navigates to the
 * detail route. Participating stores the promotion as pending, asks the user-data view model to
 * fetch remote data, then queries the Gigya account: on success the account goes to the subscribe
 * call, on error the not-logged dialog flag is raised.
 */
package com.bratanex.box.features.more

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.bratanex.box.core.navigation.Screen
import com.bratanex.box.core.utils.GigyaHelper
import com.bratanex.box.features.promotion.SubscribeToPromotionViewModel
import com.bratanex.box.features.promotion.components.PromotionCardWithButtons
import com.bratanex.box.features.promotion.models.Promotion
import com.bratanex.box.features.settings.my_account.GetRemoteUserDataUIState
import com.bratanex.box.features.settings.my_account.GetRemoteUserDataViewModel

class PromotionItem(
    private val promotions: List<Promotion>,
    private val subscribeToPromotionViewModel: SubscribeToPromotionViewModel,
    private val navController: NavController?,
    private val getRemoteUserDataViewModel: GetRemoteUserDataViewModel,
    private val dialogAlreadyShown: MutableState<Boolean>,
    private val userDataResultState: GetRemoteUserDataUIState,
    private val showNotLoggedDialog: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        PromotionCardWithButtons(
            promotion = promotions[index],
            onSeePromotionDetailClicked = { id ->
                subscribeToPromotionViewModel.promotionToSubscribe = null
                navController?.navigate(
                    Screen.PromotionDetailScreen.route + "/" + id
                )
            },
            onParticipatePromotionClicked = {
                subscribeToPromotionViewModel.promotionToSubscribe = promotions[index]
                getRemoteUserDataViewModel.getRemoteUserData()
                GigyaHelper.getAccount(
                    onSuccess = { account ->
                        dialogAlreadyShown.value = false
                        userDataResultState.userData = account
                        subscribeToPromotionViewModel.subscribeToPromotion(
                            userDataResultState.userData,
                            promotions[index]
                        )
                    },
                    onError = {
                        showNotLoggedDialog.value = true
                    }
                )
            }
        )
    }
}
