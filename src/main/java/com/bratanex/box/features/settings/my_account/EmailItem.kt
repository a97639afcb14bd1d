/*
 * Renders the account email through DataTextField, using an empty string when the account, its
 * profile or the email is null.
 */
package com.bratanex.box.features.settings.my_account

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.gigya.android.sdk.account.models.GigyaAccount

@Composable
internal fun LazyItemScope.EmailItem(
    userData: GigyaAccount?,
    onRequestEmailChange: () -> Unit
) {
    DataTextField(
        "Email",
        userData?.profile?.email ?: "",
        false,
        false,
        {},
        onRequestEmailChange
    )
}
