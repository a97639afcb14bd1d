/*
 * Draws the account-removal heading as a full-width string-resource text. As a LazyItemScope
 * extension, it can only be called from inside a lazy list item.
 */
package com.bratanex.box.features.settings.my_account

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bratanex.box.core.theme.ui.robotoTypography
import com.calrobex.R

/**
 * Heading of the account removal part of the list.
 */
@Composable
internal fun LazyItemScope.RemoveAccountSubtitle() {
    // The paddings are applied before fillMaxWidth, so the text fills the width left inside 25dp
    // side margins and sits 20dp below the previous item.
    Text(
        text = stringResource(id = R.string.remove_account_subtitle),
        modifier = Modifier
            .padding(horizontal = 25.dp)
            .padding(top = 20.dp)
            .fillMaxWidth(),
        fontWeight = FontWeight.W400,
        textAlign = TextAlign.Start,
        style = robotoTypography.subtitle1
    )
}
