package com.bratanex.box.features.promotion.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.bratanex.box.core.theme.ui.robotoTypography
import com.bratanex.box.features.promotion.models.mocks.promotionsMock

/**
 * Both button labels share W400 weight and body2 style; the suppression permits these backticked
 * names.
 */
@Suppress("ClassName")
internal val `PromotionCardWithButtons$lambda$1` : @Composable RowScope.() -> Unit =
    @Composable {
        Text(
            text = "Participar",
            fontWeight = FontWeight.W400,
            style = robotoTypography.body2
        )
    }

@Suppress("ClassName")
internal val `PromotionCardWithButtons$lambda$2` : @Composable RowScope.() -> Unit =
    @Composable {
        Text(
            text = "Ver detalle",
            fontWeight = FontWeight.W400,
            style = robotoTypography.body2
        )
    }

// Card built from the first mock promotion, with no-op button callbacks.
@Suppress("ClassName")
internal val `PromotionCardWithButtons$lambda$3` : @Composable () -> Unit =
    @Composable {
        // first() throws NoSuchElementException if promotionsMock is empty, so the mock list must
        // hold at least one promotion.
        BuildCard(promotionsMock.first(), {}, {})
    }
