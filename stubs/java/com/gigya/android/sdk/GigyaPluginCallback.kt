// Stand-in for the Gigya SDK's GigyaPluginCallback: events of a shown screen-set; the caller
// overrides those it wants.
package com.gigya.android.sdk

abstract class GigyaPluginCallback<T> {
    open fun onLogin(accountObj: T) {}
}
