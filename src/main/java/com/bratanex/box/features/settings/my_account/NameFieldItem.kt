package com.bratanex.box.features.settings.my_account

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.gigya.android.sdk.account.models.GigyaAccount

internal class NameFieldItem(
    private val userData: GigyaAccount?,
    private val onNameUpdated: (String) -> Unit,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // A null account or profile shows an empty field. Each edit goes straight to
        // onNameUpdated.
        val firstName = userData?.profile?.firstName ?: ""

        DataTextField(
            label = "Nombre",
            value = firstName,
            enabled = true,
            onValueChange = onNameUpdated,
            onClick = NoOpFieldAction,
        )
    }
}
