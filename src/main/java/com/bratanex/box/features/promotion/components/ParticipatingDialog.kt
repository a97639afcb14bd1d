/*
 * Shows a modal thanking the user for joining a promotion and giving the date by which winners are
 * emailed. ParticipatingDialog hosts the card in a Compose Dialog. Both the dismiss request and
 * the close icon set the caller's MutableState<Boolean> to false, while the single button only
 * calls onButtonClick. The card's corner radius, elevation, outer padding and two spacers all
 * derive from one 8dp value. The date text comes from DateUtils.toPromotionDate applied to the
 * promotion's endDate.
 */
package com.bratanex.box.features.promotion.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.calrobex.R
import com.bratanex.box.core.theme.ui.GuiBratanexInCosmeticsTheme
import com.bratanex.box.core.theme.ui.robotoTypography
import com.bratanex.box.core.utils.DateUtils
import com.bratanex.box.features.promotion.models.Promotion
import com.bratanex.box.features.promotion.models.mocks.promotionsMock
import androidx.compose.foundation.layout.RowScope

/**
 * The caller owns showParticipatingDialog and must set it to true to show the dialog. This
 * function only ever writes false to it.
 */
@Composable
fun ParticipatingDialog(
    promotion: Promotion,
    showParticipatingDialog: MutableState<Boolean>,
    onButtonClick: () -> Unit
) {
    // With the default dialog properties this runs on a back press or a tap outside the card, the
    // same as tapping the close icon.
    Dialog(
        onDismissRequest = {
            showParticipatingDialog.value = false
        }
    ) {
        BuildParticipatingDialogUI(
            promotion = promotion,
            onButtonClick = onButtonClick,
            showParticipatingDialog = showParticipatingDialog
        )
    }
}

@Composable
fun BuildParticipatingDialogUI(
    modifier: Modifier = Modifier,
    promotion: Promotion,
    showParticipatingDialog: MutableState<Boolean>,
    onButtonClick: () -> Unit
) {
    // This one value sets the corner radius and elevation, the card padding (8dp + 2dp = 10dp) and
    // the two spacers below the title and description. Changing it moves all of these at once.
    val dimens = 8.dp
    val roundedShape = RoundedCornerShape(dimens)
    // This derived modifier goes only to the Card. The Column below starts again from the raw
    // modifier, so the 10dp padding is not applied twice.
    val mModifier = modifier
        .padding(dimens + 2.dp)
        .fillMaxWidth()
        .wrapContentHeight()
    Card(
        modifier = mModifier,
        shape = roundedShape,
        elevation = dimens
    ) {
        // The background is drawn before the 20dp padding, so the padded area is white as well.
        Column(
            modifier = modifier
                .background(Color.White)
                .padding(20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Close Icon
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(20.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 17dp icon sits inside a 20dp row aligned to the end, which puts it in the
                // top-right corner.
                Image(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier
                        .height(17.dp)
                        .width(17.dp)
                        .clickable {
                            // This hides the dialog without calling onButtonClick.
                            showParticipatingDialog.value = false
                        }
                )
            }

            // Trophy Icon
            Image(
                painter = painterResource(id = R.drawable.ic_trophy),
                contentDescription = null,
                modifier = Modifier
                    .height(120.dp)
                    .width(120.dp),
                contentScale = ContentScale.Fit
            )

            // Spacer
            Spacer(modifier = Modifier.height(35.dp))

            // Title
            Text(
                text = "¡Gracias por participar!",
                modifier = Modifier.fillMaxWidth(),
                style = robotoTypography.h1,
                fontWeight = FontWeight.W700,
                textAlign = TextAlign.Center,
                lineHeight = 32.sp
            )

            // Below this spacer, the description text is rebuilt on each recomposition from
            // promotion.endDate, passed to DateUtils.toPromotionDate with 0L as its second
            // argument.
            Spacer(modifier = Modifier.height(dimens))

            // Description
            Text(
                text = "El día ${DateUtils.toPromotionDate(promotion.endDate, 0L)} recibirás un correo electrónico en caso de ganar.",
                modifier = Modifier.fillMaxWidth(),
                style = robotoTypography.body2,
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp
            )

            // Below this spacer, the button passes onButtonClick::invoke, a bound reference that
            // calls the same callback. It never changes showParticipatingDialog, so the dialog
            // stays open unless the callback closes it.
            Spacer(modifier = Modifier.height(dimens))

            // Button
            Button(
                onClick = onButtonClick::invoke,
                modifier = Modifier
                    .height(56.dp)
                    .fillMaxWidth(),
                elevation = null,
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(id = R.color.colorPrimaryBlueLight2),
                    contentColor = colorResource(id = R.color.blue_bratanex)
                )
            ) {
                // The label comes from a string resource and is capped at two lines. Any longer
                // text is cut after the second line.
                Text(
                    stringResource(id = R.string.promotion_go_back_button),
                    maxLines = 2,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp,
                    style = robotoTypography.body2,
                    fontWeight = FontWeight.Bold,
                    color = colorResource(id = R.color.blue_bratanex),
                )
            }
        }
    }
}

@Preview(name = "Preview for ParticipatingDialog", showBackground = true)
@Composable
fun ParticipatingDialogPreview() {

    // first() throws NoSuchElementException on an empty mock list, so the preview needs at least
    // one promotion.
    val promotion = promotionsMock.first()

    GuiBratanexInCosmeticsTheme {
        BuildParticipatingDialogUI(
            promotion = promotion,
            onButtonClick = {},
            showParticipatingDialog = mutableStateOf(false),
        )
    }
}

/**
 * This is RowScope content that draws "¡Genial!" as weight-400 body2 text, suitable as a button
 * label.
 */
@Suppress("ClassName")
internal val `ParticipatingDialog$lambda$1` : @Composable RowScope.() -> Unit =
    @Composable {
        Text(text = "¡Genial!", fontWeight = FontWeight.W400, style = robotoTypography.body2)
    }
