// Stand-in for the Gigya SDK's account model (com.gigya.android.sdk.account.models.GigyaAccount):
// the fields of a signed-in account that the app reads.
package com.gigya.android.sdk.account.models

open class GigyaAccount {
    var uid: String? = null
    var uidSignature: String? = null
    var signatureTimestamp: Long? = null
    var profile: Profile? = null
    var data: Map<String, Any?>? = null
    var preferences: Map<String, Any?>? = null

    override fun toString(): String =
        "GigyaAccount(uid=$uid, profile=$profile, signatureTimestamp=$signatureTimestamp)"
}
