/*
 * Describes one step of the remote user fetch; the view model builds a new instance per step,
 * leaving the other fields at their defaults.
 */
package com.bratanex.box.features.settings.my_account

import com.gigya.android.sdk.account.models.GigyaAccount

data class GetRemoteUserDataUIState (val isLoading: Boolean = false,
                                     var userData: GigyaAccount? = null,
                                     val error: String = "",
                                     val userRetrieved : Boolean = false)
