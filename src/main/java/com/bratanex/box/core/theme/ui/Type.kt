/*
 * Defines two font families from bundled font resources and two Material Typography sets built
 * from private TextStyles, each pairing a size and weight with one family. When a style is drawn,
 * Compose matches its weight against the weights its family declares to pick a font file. Each
 * typography is reachable through a top-level value, a property and a function, all returning the
 * same instance.
 */
package com.bratanex.box.core.theme.ui

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.calrobex.R

/**
 * FontWeight.W700 is the same weight as FontWeight.Bold, so bratanex_bold and bratanex_viet_regular
 * share one weight-and-style slot; a 700 style gets whichever file Compose's font matching picks,
 * not one chosen by name.
 */
val bratanexFonts: FontFamily = FontFamily(
    Font(R.font.bratanex_light, weight = FontWeight.Light),
    Font(R.font.bratanex_regular, weight = FontWeight.Normal),
    Font(R.font.bratanex_semibold, weight = FontWeight.Medium),
    Font(R.font.bratanex_bold, weight = FontWeight.Bold),
    Font(R.font.bratanex_viet_regular, weight = FontWeight.W700),
)


/**
 * Each of the four weights here is declared once, so every roboto style maps to exactly one file:
 * W400 to roboto_regular and W500 to roboto_medium.
 */
val robotoFonts: FontFamily = FontFamily(
    Font(R.font.roboto_light, weight = FontWeight.Light),
    Font(R.font.roboto_regular, weight = FontWeight.Normal),
    Font(R.font.roboto_medium, weight = FontWeight.Medium),
    Font(R.font.roboto_bold, weight = FontWeight.Bold)
)

/**
 * W500 equals FontWeight.Medium, so this resolves to bratanex_semibold, as bratanexBody1 does.
 */
private val bratanexH1 = TextStyle(
    fontSize = 48.sp,
    fontWeight = FontWeight.W500,
    fontFamily = bratanexFonts,
)

/**
 * Bold is W700, so h2 and h3 land in the shared slot described above bratanexFonts.
 */
private val bratanexH2 = TextStyle(
    fontSize = 40.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = bratanexFonts,

)

private val bratanexH3 = TextStyle(
    fontSize = 35.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = bratanexFonts,

)

/**
 * W700 falls into the shared Bold slot of bratanexFonts.
 */
private val bratanexH4 = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.W700,
    fontFamily = bratanexFonts,
)

/**
 * Normal is W400 and matches bratanex_regular.
 */
private val bratanexH5 = TextStyle(
    fontSize = 28.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = bratanexFonts,

)

private val bratanexH6 = TextStyle(
    fontSize = 25.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = bratanexFonts,
)

/**
 * Same size and weight as robotoH6, but drawn from bratanexFonts.
 */
private val bratanexBody1 = TextStyle(
    fontSize = 18.sp,
    fontWeight = FontWeight.W500,
    fontFamily = bratanexFonts,
)

/**
 * At 22sp this h1 is smaller than robotoH2 and robotoH3; Typography only maps slots and does not
 * check size order.
 */
private val robotoH1 = TextStyle(
    fontSize = 22.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = robotoFonts,
)

private val robotoH2 = TextStyle(
    fontSize = 60.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = robotoFonts,

)


private val robotoH3 = TextStyle(
    fontSize = 28.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = robotoFonts,

)

private val robotoH4 = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = robotoFonts,
)

/**
 * At 10sp this is the smallest roboto style.
 */
private val robotoH5 = TextStyle(
    fontSize = 10.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = robotoFonts,

)

private val robotoH6 = TextStyle(
    fontSize = 18.sp,
    fontWeight = FontWeight.W500,
    fontFamily = robotoFonts,
)

private val robotoSubtitle1 = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = robotoFonts,
)

/**
 * W400 equals FontWeight.Normal, so this differs from robotoSubtitle1 only in size, 12sp against
 * 14sp.
 */
private val robotoSubtitle2 = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.W400,
    fontFamily = robotoFonts,
)

/**
 * W500 selects roboto_medium, like robotoH6 and robotoBody2.
 */
private val robotoBody1 = TextStyle(
    fontSize = 24.sp,
    fontWeight = FontWeight.W500,
    fontFamily = robotoFonts,
)

private val robotoBody2 = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.W500,
    fontFamily = robotoFonts,
)

/**
 * Slots not passed (subtitle1, subtitle2, body2, button, caption, overline) keep Material defaults
 * in the default font family, not bratanexFonts.
 */
val BratanexTypography = Typography(
    h1 = bratanexH1,
    h2 = bratanexH2,
    h3 = bratanexH3,
    h4 = bratanexH4,
    h5 = bratanexH5,
    h6 = bratanexH6,
    body1 = bratanexBody1,
)

/**
 * Ten slots are passed; button, caption and overline keep Material defaults in the default font
 * family.
 */
val RobotoTypography = Typography(
    h1 = robotoH1,
    h2 = robotoH2,
    h3 = robotoH3,
    h4 = robotoH4,
    h5 = robotoH5,
    h6 = robotoH6,
    subtitle1 = robotoSubtitle1,
    subtitle2 = robotoSubtitle2,
    body1 = robotoBody1,
    body2 = robotoBody2,
)

/**
 * The names the screens use for [BratanexTypography] and [RobotoTypography].
 */
val bratanexTypography: Typography
    /**
     * Without this JVM name the getter would compile to getBratanexTypography, the same JVM
     * signature as the function below, and the two would clash.
     */
    @JvmName("bratanexTypography") get() = BratanexTypography
val robotoTypography: Typography
    /**
     * Renamed for the same reason as the bratanexTypography getter.
     */
    @JvmName("robotoTypography") get() = RobotoTypography
/**
 * Renamed on the JVM so it does not collide with the property getter; Kotlin callers still use
 * getBratanexTypography.
 */
@JvmName("bratanexTypographyOf")
fun getBratanexTypography(): Typography = BratanexTypography
/**
 * Returns the same RobotoTypography instance as robotoTypography.
 */
@JvmName("robotoTypographyOf")
fun getRobotoTypography(): Typography = RobotoTypography
