/*
 * Holds one banner's fields, all nullable, with empty-string or null defaults.
 */
package com.bratanex.box.features.banners.models

data class Banner(
    val id:String?= "",
    val imageUrl:String? = "",
    val link: String? = "",
    val sections: List<Int>? = null,
    val title: String? = ""
)
