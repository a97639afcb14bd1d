/*
 * Stores the given GigyaAccount as userData on the GetRemoteUserDataUIState passed in at
 * construction.
 */
package com.bratanex.box.features.more

import com.gigya.android.sdk.account.models.GigyaAccount
import com.bratanex.box.features.settings.my_account.GetRemoteUserDataUIState

internal class LoginSetUserData(
    private val userDataResultState: GetRemoteUserDataUIState,
) : (GigyaAccount) -> Unit {
  /**
   * Each call replaces the earlier account; nothing is checked first.
   */
  override fun invoke(account: GigyaAccount) { userDataResultState.userData = account }
}
