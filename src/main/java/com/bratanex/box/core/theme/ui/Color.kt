/*
 * Colour constants; blueBratanex and orangeBratanex make up the light palette in Theme.kt.
 */
package com.bratanex.box.core.theme.ui

import androidx.compose.ui.graphics.Color

val blueBratanex = Color(0xFF0B2D6E)
val orangeBratanex = Color(0xFFF26B1D)
val gray500 = Color(0xFF9E9E9E)
val grey100 = Color(0xFFF5F5F5)
