// Stand-in for the Gigya SDK's Profile: the personal data of an account.
package com.gigya.android.sdk.account.models

class Profile {
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null

    override fun toString(): String = "Profile(firstName=$firstName, lastName=$lastName, email=$email)"
}
