package com.bratanex.box.features.settings.my_account

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.gigya.android.sdk.account.models.GigyaAccount

@Composable
internal fun LazyItemScope.NameFieldItem(
    userData: GigyaAccount?,
    onNameUpdated: (String) -> Unit,
) {
    // A null account or profile shows an empty field. The saved text goes straight to
    // onNameUpdated.
    val firstName = userData?.profile?.firstName ?: ""
    DataTextField(
        label = "Nombre",
        content = firstName,
        editable = true,
        onSaveData = onNameUpdated,
        onChange = NoOpFieldAction,
    )
}
