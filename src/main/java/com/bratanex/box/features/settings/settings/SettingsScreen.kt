/*
 * Builds a settings screen in Jetpack Compose: Settingscreen sets the status bar colors, then
 * stacks a Header, a Divider and a Body inside a Scaffold. The Header's back arrow pops the
 * NavController back stack, returning to whichever destination opened this screen. Body holds two
 * on/off flags in remembered state and draws each one through LabelledSwitch, which reads the flag
 * and hands each new value back through its callback. The flags live only in composition, so they
 * go back to true whenever Body leaves composition and is composed again. The preview wraps the
 * screen in the app theme.
 */
package com.bratanex.box.features.settings.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import com.calrobex.R
import com.bratanex.box.components.StatusBarColorChanger
import com.bratanex.box.core.theme.ui.GuiBratanexInCosmeticsTheme
import com.bratanex.box.core.theme.ui.robotoTypography

@Composable
fun Settingscreen(navController: NavController) {
    StatusBarColorChanger(
        Color.Transparent,
        Color.White,
    )
    Scaffold(modifier = Modifier.fillMaxSize()) {
        Column {
            Header(controller = navController)
            Divider()
            Body()
        }
    }
}

@Composable
fun Header(controller: NavController?) {
    Row(
        modifier = Modifier
            .background(colorResource(R.color.white))
            .padding(start = 20.dp, end = 20.dp)
            .fillMaxWidth()
            .height(76.dp)
            ,
    ) {
        // The clickable modifier comes after width and height, so the tappable area is only the
        // icon's own 10 by 18 dp box.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_left),
            contentDescription = "",
            modifier = Modifier
                .width(10.dp)
                .height(18.dp)
                .align(Alignment.CenterVertically)
                .clickable {
                    // popBackStack removes this screen's entry from the back stack. The Boolean it
                    // returns is ignored, so nothing else happens when there is no entry to pop.
                    controller?.popBackStack()
                },
            tint = colorResource(id = R.color.blue_bratanex)
        )

        // An empty Spacer with 24 dp of end padding measures 24 dp wide, which sets the gap
        // between the arrow and the title.
        Spacer(modifier = Modifier.padding(end = 24.dp))
        Text(
            text = stringResource(R.string.settings),
            modifier = Modifier.align(Alignment.CenterVertically),
            color = colorResource(R.color.colorGrey5),
            style = robotoTypography.h6,
            textAlign = TextAlign.Start,
        )

    }
}

@Composable
fun Body(){
    // Both flags start as true. They are kept only by remember, so nothing here saves or reloads
    // them.
    val pushNotifications = remember { mutableStateOf(true) }
    val correos = remember { mutableStateOf(true) }
    // The vertical contentPadding adds 16 dp above the first switch and below the last one, so the
    // list does not touch the divider.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.grey_bratanex)),
        contentPadding = PaddingValues(vertical = 16.dp),
        content = {
            item {
                LabelledSwitch(
                    checked = pushNotifications.value,
                    onCheckedChange = { pushNotifications.value = it },
                    label = "Notificaciones APP",
                )
            }
            item {
                LabelledSwitch(
                    checked = correos.value,
                    onCheckedChange = { correos.value = it },
                    label = "Notificaciones email",
                )
            }
        },
    )
}

/**
 * The switch is stateless. toggleable reports the flipped value through onCheckedChange, and the
 * caller must store it and pass it back as checked, or the switch stays where it was.
 */
@Composable
fun LabelledSwitch(
    modifier: Modifier = Modifier,
    checked: Boolean,
    label: String,
    onCheckedChange: (Boolean) -> Unit,
    enabled: Boolean = true,
    colors: SwitchColors = SwitchDefaults.colors(),
) {
    // toggleable comes before padding in the chain, so the whole 56 dp full-width row is the tap
    // target, including the 20 dp side insets. The padding only moves the label and the switch
    // inward.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .toggleable(
                value = checked,
                onValueChange = onCheckedChange,
                enabled = enabled,
                role = Role.Switch,
            ).padding(horizontal = 20.dp)
    ) {
        CompositionLocalProvider(
            LocalContentAlpha provides if (enabled) ContentAlpha.high else ContentAlpha.disabled
        ) {
            Text(
                text = label,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(end = 16.dp),
                color = colorResource(id = R.color.settings_switch_label),
                fontWeight = FontWeight.W400,
                style = robotoTypography.body2
            )
        }
        // the Box handles the toggle, so the Switch itself takes no callback
        Switch(
            checked = checked,
            onCheckedChange = null,
            modifier = Modifier
                .align(Alignment.CenterEnd),
            enabled = enabled,
            colors = colors
        )
    }
}

/**
 * rememberNavController supplies a controller, so Settingscreen can be rendered in a preview
 * without the app's navigation host.
 */
@Preview(showBackground = true)
@Composable
fun SettingsScreenPreview() {
    GuiBratanexInCosmeticsTheme() {
        Settingscreen(navController = rememberNavController())
    }
}
