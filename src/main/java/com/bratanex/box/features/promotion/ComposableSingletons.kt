/*
 * Holds composable lambdas as shared values for the promotion feature: a text label, a cropped
 * header image list item and a promotion detail screen fed by mock data. The detail lambda puts
 * the other pieces together in a column: a header, a weighted lazy list whose first item reuses
 * the header image lambda and whose second shows the first mock promotion, then a bottom button.
 */
package com.bratanex.box.features.promotion

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.calrobex.R
import com.bratanex.box.core.theme.ui.robotoTypography
import com.bratanex.box.features.promotion.models.mocks.promotionsMock

object ComposableSingletons {
    /**
     * The RowScope receiver lets this lambda go straight into any slot that takes RowScope
     * content, such as the content of a Material Button.
     */
    internal val participateLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.participate),
            fontWeight = FontWeight.W400,
            style = robotoTypography.body2
        )
    }

    /**
     * A fixed 250 dp height at full width with Crop scales the drawable to fill that box and cuts
     * off the overflow, keeping its aspect ratio. A null description marks it as decorative for
     * accessibility.
     */
    internal val headerImageItem: @Composable LazyItemScope.() -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.mock_grandprix_header),
            contentDescription = null,
            modifier = Modifier
                .height(250.dp)
                .fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
    }

    internal val promotionDetailMocked: @Composable () -> Unit = {
        val promotionMock = promotionsMock.first()
        Column(modifier = Modifier.fillMaxSize()) {
            Header(null)
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .background(colorResource(id = R.color.grey_bratanex))
            ) {
                item(content = headerImageItem)
                item {
                    Body(promotionMock)
                }
            }
            BottomButton {}
        }
    }
}
