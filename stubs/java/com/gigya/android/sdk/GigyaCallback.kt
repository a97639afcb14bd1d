// Stand-in for the Gigya SDK's GigyaCallback: the answer of one SDK request.
package com.gigya.android.sdk

import com.gigya.android.sdk.network.GigyaError

abstract class GigyaCallback<T> {
    abstract fun onSuccess(obj: T?)

    abstract fun onError(error: GigyaError)
}
