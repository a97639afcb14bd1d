/*
 * Provides the three section headings of the More screen, each a string resource rendered by the
 * private MoreSectionTitle. That keeps their width, top padding, grey color, h6 style and start
 * alignment the same.
 */
package com.bratanex.box.features.more

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calrobex.R
import com.bratanex.box.core.theme.ui.robotoTypography

@Composable
fun RiderHeaderTitle() = MoreSectionTitle(stringResource(id = R.string.more_riders_title))

@Composable
fun PromotionHeaderTitle() = MoreSectionTitle(stringResource(id = R.string.promotions))

@Composable
fun FooterTitle() = MoreSectionTitle(stringResource(id = R.string.more_fanzone_title))

/**
 * Full width with 13dp above, so consecutive sections line up at the same left edge and spacing.
 */
@Composable
private fun MoreSectionTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 13.dp),
        color = colorResource(id = R.color.colorGrey5),
        style = robotoTypography.h6,
        fontWeight = FontWeight.W500,
        textAlign = TextAlign.Start
    )
}
