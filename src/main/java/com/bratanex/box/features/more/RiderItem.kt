/*
 * Renders one rider as a minified card in a lazy list; tapping it clears any pending promotion in
 * the subscribe view model and navigates to the rider detail route with the rider id appended.
 */
package com.bratanex.box.features.more

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.bratanex.box.core.navigation.Screen
import com.bratanex.box.features.promotion.SubscribeToPromotionViewModel
import com.bratanex.box.features.rider.components.RiderMinifiedCard
import com.bratanex.box.features.rider.models.Rider

class RiderItem(
    private val bratanexRiders: List<Rider>,
    private val subscribeToPromotionViewModel: SubscribeToPromotionViewModel,
    private val navController: NavController?
) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        RiderMinifiedCard(rider = bratanexRiders[index], onRiderCardClicked = { id ->
            subscribeToPromotionViewModel.promotionToSubscribe = null
            navController?.navigate(
                Screen.RiderDetailScreen.route + "/" + id
            )
        })
    }
}
