/*
 * Renders a fixed masked placeholder through PasswordTextField, never a real password, and passes
 * onRequestPasswordChange through.
 */
package com.bratanex.box.features.settings.my_account

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.PasswordItem(
    onRequestPasswordChange: () -> Unit
) {
    PasswordTextField(
        "Contraseña",
        "**********",
        false,
        {},
        onRequestPasswordChange
    )
}
