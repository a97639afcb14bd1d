/*
 * Shows a modal prompt telling a signed-out user to register or log in before joining a promotion.
 * NotLoggedDialog wraps the card in a Compose Dialog, and both the dialog's dismiss request and
 * the card's close icon set the caller's MutableState<Boolean> to false, so the caller must read
 * that state to decide whether to compose the dialog at all. The two buttons only forward to
 * caller callbacks and never touch the state. The preview draws the card alone with the first mock
 * promotion.
 */
package com.bratanex.box.features.promotion.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.calrobex.R
import com.bratanex.box.core.theme.ui.GuiBratanexInCosmeticsTheme
import com.bratanex.box.core.theme.ui.robotoTypography
import com.bratanex.box.features.promotion.models.Promotion
import com.bratanex.box.features.promotion.models.mocks.promotionsMock
import androidx.compose.foundation.layout.RowScope

/**
 * The caller owns showNotLoggedDialog. This function only ever writes false to it, so setting it
 * to true and reading it to show the dialog must happen outside.
 */
@Composable
fun NotLoggedDialog(
    promotion: Promotion,
    showNotLoggedDialog: MutableState<Boolean>,
    onCreateAccountButtonClick: () -> Unit,
    onLoginButtonClick: () -> Unit
) {
    // With the default dialog properties this runs on a back press or a tap outside the card. It
    // does the same thing as the close icon, so every way of dismissing leaves the state in one
    // place.
    Dialog(
        onDismissRequest = {
            showNotLoggedDialog.value = false
        }
    ) {
        // The content is a separate function so the preview can render it without a Dialog window.
        BuildNotLoggedDialogUI(
            promotion = promotion,
            showNotLoggedDialog = showNotLoggedDialog,
            onCreateAccountButtonClick = onCreateAccountButtonClick,
            onLoginButtonClick = onLoginButtonClick
        )
    }
}

@Composable
fun BuildNotLoggedDialogUI(
    modifier: Modifier = Modifier,
    promotion: Promotion,
    showNotLoggedDialog: MutableState<Boolean>,
    onCreateAccountButtonClick: () -> Unit,
    onLoginButtonClick: () -> Unit
) {
    // Padding comes before fillMaxWidth, so the card fills the dialog width minus 10dp on each
    // side. For example, a 320dp window leaves a 300dp card.
    Card(
        modifier = modifier
            .padding(all = 10.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        elevation = 8.dp,
        shape = RoundedCornerShape(8.dp)
    ) {
        // The caller's modifier is also the base of this Column's modifier, so whatever it carries
        // applies to both the Card and the Column. The white background is drawn before the 20dp
        // padding, so the padding area is white too.
        Column(
            modifier = modifier
                .background(color = Color.White)
                .padding(all = 20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A fixed 20dp row with End arrangement pins the close icon to the top-right corner,
            // above the trophy.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(20.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier
                        .height(17.dp)
                        .width(17.dp)
                        .clickable {
                            // This only hides the dialog. Neither button callback is invoked, so
                            // closing this way starts no login or sign-up flow.
                            showNotLoggedDialog.value = false
                        }
                )
            }
            Image(
                painter = painterResource(R.drawable.ic_trophy),
                contentDescription = null,
                modifier = Modifier
                    .height(120.dp)
                    .width(120.dp),
                contentScale = ContentScale.Fit
            )
            Spacer(modifier = Modifier.height(35.dp))
            Text(
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                lineHeight = 32.sp,
                text = "Registrate o inicia sesión para participar",
                style = robotoTypography.h1,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(20.dp))
            // A null shortTitle falls back to an empty string, because Text needs a non-null
            // value.
            Text(
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
                text = promotion.shortTitle ?: "",
                style = robotoTypography.body2,
                fontWeight = FontWeight.Normal
            )
            Spacer(modifier = Modifier.height(20.dp))
            // This button calls onCreateAccountButtonClick directly. The dialog stays open unless
            // that callback sets showNotLoggedDialog to false. With elevation set to null the
            // button draws no shadow.
            Button(
                modifier = Modifier
                    .height(56.dp)
                    .fillMaxWidth(),
                onClick = onCreateAccountButtonClick,
                elevation = null,
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(R.color.bratanex_secondary_button_background),
                    contentColor = Color.White
                ),
                content = {
                    Text(
                        text = "Crear cuenta",
                        textAlign = TextAlign.Center,
                        color = Color.White,
                        style = robotoTypography.button,
                        fontWeight = FontWeight.Bold
                    )
                }
            )
            Spacer(modifier = Modifier.height(20.dp))
            // This button calls onLoginButtonClick, and like the first it leaves the dialog state
            // unchanged. It uses light colors and blue text, the reverse of the create-account
            // button.
            Button(
                modifier = Modifier
                    .height(56.dp)
                    .fillMaxWidth(),
                onClick = onLoginButtonClick,
                elevation = null,
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(R.color.colorPrimaryBlueLight2),
                    contentColor = colorResource(R.color.blue_bratanex)
                ),
                content = {
                    Text(
                        text = "Iniciar sesión",
                        color = colorResource(R.color.blue_bratanex),
                        textAlign = TextAlign.Center,
                        style = robotoTypography.button,
                        fontWeight = FontWeight.Bold
                    )
                }
            )
        }
    }
}

@Preview("Not Logged Dialog", showSystemUi = true)
@Composable
fun NotLoggedDialogPreview() {
    // first() throws NoSuchElementException if promotionsMock is empty, so the preview needs at
    // least one mock.
    val promotion = promotionsMock.first()
    GuiBratanexInCosmeticsTheme {
        BuildNotLoggedDialogUI(
            promotion = promotion,
            showNotLoggedDialog = mutableStateOf(false),
            onCreateAccountButtonClick = { },
            onLoginButtonClick = { }
        )
    }
}

/**
 * This is RowScope content that draws the label "Crear una cuenta" as weight-400 body2 text, a
 * lighter style than the bold label on the button above.
 */
@Suppress("ClassName")
internal val `NotLoggedDialog$lambda$1` : @Composable RowScope.() -> Unit =
    @Composable {
        Text(text = "Crear una cuenta", fontWeight = FontWeight.W400, style = robotoTypography.body2)
    }

/**
 * This is RowScope content that draws the label "Iniciar Sesión" in the same light body2 style.
 */
@Suppress("ClassName")
internal val `NotLoggedDialog$lambda$2` : @Composable RowScope.() -> Unit =
    @Composable {
        Text(text = "Iniciar Sesión", fontWeight = FontWeight.W400, style = robotoTypography.body2)
    }
