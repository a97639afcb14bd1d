// Stand-in for the Gigya SDK's GigyaLoginCallback: the answer of an account request.
package com.gigya.android.sdk

abstract class GigyaLoginCallback<T> : GigyaCallback<T>()
