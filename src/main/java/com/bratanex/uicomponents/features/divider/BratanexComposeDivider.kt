/*
 * Hosts the view-based divider inside Compose by inflating the divider layout in the AndroidView
 * factory and applying the requested contrast.
 */
package com.bratanex.uicomponents.features.divider

import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.bratanex.uicomponents.R

/**
 * This view is a Divider Wrapper View for jetpack compose usage
 */
@Composable
fun BratanexComposeDivider(
    modifier: Modifier = Modifier, contrast: DividerContrast? = DividerContrast.High
) {
    AndroidView(factory = { context ->
        val view = LayoutInflater.from(context).inflate(R.layout.bratanex_divider, null, false)
        view.run {
            val divider = findViewById<BratanexDivider>(R.id.vDivider)
            // A null contrast keeps the contrast set in the layout XML. The update block is empty,
            // so a new contrast value is not applied after the view is created.
            contrast?.let { divider.setContrast(it) }

            return@run this
        }
    }, modifier = modifier, update = {})
}
