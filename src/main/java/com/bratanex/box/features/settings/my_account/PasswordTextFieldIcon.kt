/*
 * Draws the password field's 16 dp square trailing icon in the app's blue colour, with the
 * drawable chosen by a Boolean edit flag that the caller owns.
 */
package com.bratanex.box.features.settings.my_account

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.calrobex.R

// Trailing icon of the password field: a tick while editing, a pen otherwise.
@Composable
internal fun PasswordTextFieldIcon(
    textEditableState: MutableState<Boolean>
) {
    // Because the flag's value is read during composition, toggling it from the click handler
    // recomposes the icon with the other drawable.
    Icon(
        modifier = Modifier
            .width(16.dp)
            .height(16.dp),
        painter = if (textEditableState.value)
            painterResource(R.drawable.ic_ok)
        else
            painterResource(R.drawable.ic_pen),
        contentDescription = "",
        tint = colorResource(R.color.blue_bratanex)
    )
}
