/*
 * Shows a centered circular progress indicator while isAccountRemovingInProgress is true, and
 * emits no layout at all otherwise.
 */
package com.bratanex.box.features.settings.my_account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
internal fun LazyItemScope.ProgressItem(
    isAccountRemovingInProgress: Boolean
) {
    // Progress
    if (isAccountRemovingInProgress) {
        // fillMaxSize with a transparent background lets the spinner center within whatever space
        // the list item is given, without hiding anything behind it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent)
        ) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}
