/*
 * A row holding a 20dp warning icon, a 12dp gap and a fixed line of text, centred vertically on a
 * white card with 10dp rounded corners.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_calendar.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.bratanex.box.core.theme.ui.robotoTypography
import com.calrobex.R

/**
 * Notice at the top of the previous Grands Prix list.
 */
@Composable
fun Alert() {
    // Modifier order matters here. The first padding lies outside the background and acts as a
    // margin, 20dp above and 10dp below. The white rounded background is drawn next, and the last
    // 16dp padding insets the icon and text inside the card.
    Row(
        modifier = Modifier
            .padding(top = 20.dp, bottom = 10.dp)
            .fillMaxWidth()
            .background(colorResource(R.color.white), RoundedCornerShape(10.dp))
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so accessibility services treat the icon as decorative and
        // read only the text.
        Image(
            painter = painterResource(R.drawable.ic_warning),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
        Spacer(Modifier.width(12.dp))
        // The text uses the subtitle1 style with its weight forced to W400, in the session title
        // colour.
        Text(
            text = "Los resultados se publican al terminar cada sesión.",
            color = colorResource(R.color.grandprix_session_title),
            fontWeight = FontWeight.W400,
            style = robotoTypography.subtitle1
        )
    }
}
