/*
 * Mutable holder for notification routing values, each nullable and defaulting to empty.
 */
package com.bratanex.box.core.fcm

data class FCMExtras(
    var screen: String? = "",
    var category: String? = "",
    var grandPrixID: String? = "",
    var sessionID: String? = "",
    var promotionID: String? = "")
