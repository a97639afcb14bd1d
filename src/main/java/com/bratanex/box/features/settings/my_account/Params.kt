/*
 * Wraps a map from string keys to values of any type.
 */
package com.bratanex.box.features.settings.my_account

data class Params(
    val accountParams : Map<String, Any>
)
