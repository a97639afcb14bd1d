/*
 * Shows a modal telling the user they have already entered a promotion and on which date winners
 * will be emailed. The Dialog wrapper hosts the card content. Dismissing from outside the card and
 * tapping the close icon both write false into a MutableState flag that the caller owns, so the
 * caller must stop composing the dialog when that flag turns false. The main button only runs the
 * supplied callback and leaves the flag alone. A preview renders the card on its own, with the
 * first mock promotion.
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
 * A back press or a tap outside the card sets the caller's flag to false. The Dialog only
 * disappears if the caller reads that flag and stops calling this function.
 */
@Composable
fun AlreadyParticipatingDialog(
    promotion: Promotion,
    showAlreadyParticipatingDialog: MutableState<Boolean>,
    onButtonClick: () -> Unit
) = Dialog(onDismissRequest = { showAlreadyParticipatingDialog.value = false }) {
    BuildAlreadyParticipatingDialogUI(
        promotion = promotion,
        showAlreadyParticipatingDialog = showAlreadyParticipatingDialog,
        onButtonClick = onButtonClick
    )
}

/**
 * Draws the card content without a Dialog window, so it can also be rendered inline, as the
 * preview does. The same modifier parameter is applied to both the Card and the inner Column, so
 * anything passed in affects both layers.
 */
@Composable
fun BuildAlreadyParticipatingDialogUI(
    modifier: Modifier = Modifier,
    promotion: Promotion,
    showAlreadyParticipatingDialog: MutableState<Boolean>,
    onButtonClick: () -> Unit
) {
    Card(
        modifier = modifier
            .padding(10.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(8.dp),
        elevation = 8.dp
    ) {
        Column(
            modifier = modifier
                .background(Color.White)
                .padding(20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A fixed 20dp row that pushes the close icon to the right edge. Clicking the icon has
            // the same effect as dismissing the Dialog: it sets the shared flag to false.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(20.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier
                        .height(17.dp)
                        .width(17.dp)
                        .clickable { showAlreadyParticipatingDialog.value = false }
                )
            }
            // The trophy image is fixed at 120dp square, and ContentScale.Fit keeps its aspect
            // ratio inside that box.
            Image(
                painter = painterResource(id = R.drawable.ic_trophy),
                contentDescription = null,
                modifier = Modifier
                    .height(120.dp)
                    .width(120.dp),
                contentScale = ContentScale.Fit
            )
            Spacer(modifier = Modifier.height(35.dp))
            Text(
                text = "Ya participaste en esta promoción",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                fontSize = 32.sp,
                fontWeight = FontWeight.W700,
                style = robotoTypography.h1
            )
            Spacer(modifier = Modifier.height(20.dp))
            // The promotion's end date is the only field of the promotion that this card reads.
            // DateUtils.toPromotionDate formats it, and the result is placed inside the message
            // text.
            Text(
                text = "Sólo se puede participar una vez. El día ${
                    DateUtils.toPromotionDate(
                        promotion.endDate,
                        0
                    )
                } recibirás un correo electrónico en caso de ganar.",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                fontSize = 24.sp,
                fontWeight = FontWeight.W400,
                style = robotoTypography.body2
            )
            Spacer(modifier = Modifier.height(20.dp))
            // The button calls onButtonClick as is and never touches
            // showAlreadyParticipatingDialog. Whether the dialog closes after this click depends
            // entirely on what the caller's callback does.
            Button(
                onClick = onButtonClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(id = R.color.colorPrimaryBlueLight2),
                    contentColor = colorResource(id = R.color.blue_bratanex)
                )
            ) {
                // Unlike the two texts above, which are hard-coded, the button label comes from a
                // string resource.
                Text(
                    text = stringResource(id = R.string.other_promotion),
                    textAlign = TextAlign.Center,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W500,
                    style = robotoTypography.button
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun AlreadyParticipatingDialogPreview() {
    // first() throws NoSuchElementException if promotionsMock is empty, which would break the
    // preview.
    val promotion = promotionsMock.first()
    GuiBratanexInCosmeticsTheme {
        // The preview renders the card without the Dialog wrapper. The card never reads the flag,
        // so it appears whatever value the flag holds, and tapping close changes nothing visible
        // here.
        BuildAlreadyParticipatingDialogUI(
            promotion = promotion,
            showAlreadyParticipatingDialog = mutableStateOf(false),
            onButtonClick = { }
        )
    }
}

/**
 * Holds a content block with a RowScope receiver that renders one "¡Genial!" text line. That
 * receiver type matches the content slot of a Material Button, so the block can be passed there
 * directly.
 */
@Suppress("ClassName")
internal val `AlreadyParticipatingDialog$lambda$1` : @Composable RowScope.() -> Unit =
    @Composable {
        Text(text = "¡Genial!", fontWeight = FontWeight.W400, style = robotoTypography.body2)
    }
