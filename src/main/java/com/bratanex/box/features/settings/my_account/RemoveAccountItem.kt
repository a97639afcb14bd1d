/*
 * Draws the row that starts account removal: a blue label followed by a small right arrow, with
 * the row calling onRequestRemoveAccount when tapped. The removal itself is left to that callback,
 * which the caller supplies.
 */
package com.bratanex.box.features.settings.my_account

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.calrobex.R
import com.bratanex.box.core.theme.ui.robotoTypography

@Composable
internal fun LazyItemScope.RemoveAccountItem(
    onRequestRemoveAccount: () -> Unit
) {
    // clickable comes after padding, so the 25dp horizontal and 20dp vertical margin is not part
    // of the tap target; only the area holding the label and arrow responds.
    Row(
        modifier = Modifier
            .padding(horizontal = 25.dp, vertical = 20.dp)
            .clickable { onRequestRemoveAccount() },
    ) {
        // The Row has no weights or fill width, so the arrow sits right after the label instead of
        // at the far end of the row.
        Text(
            "Dar de baja mi cuenta de Bratanex",
            style = robotoTypography.body2,
            modifier = Modifier,
            textAlign = TextAlign.Start,
            fontWeight = FontWeight.W400,
            color = colorResource(id = R.color.blue_bratanex)
        )
        // A Spacer with zero size and only end padding ends up 10dp wide, which gives the gap
        // between the label and the arrow.
        Spacer(modifier = Modifier.padding(end = 10.dp))
        // This arrow is decorative, so a null contentDescription keeps it out of accessibility. It
        // uses the same blue_bratanex tint as the text.
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .height(14.dp)
                .width(8.dp),
            contentDescription = null,
            alignment = Alignment.CenterStart,
            colorFilter = ColorFilter.tint(colorResource(id = R.color.blue_bratanex))
        )
    }
}
