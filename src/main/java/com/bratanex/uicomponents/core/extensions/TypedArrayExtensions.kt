/*
 * Reads an enum attribute stored as its ordinal, falling back to a default when absent.
 */
package com.bratanex.uicomponents.core.extensions

import android.content.res.TypedArray

inline fun <reified T : Enum<T>> TypedArray.getEnum(index: Int, default: T): T =
    getInt(index, -1).let {
        // getInt returns -1 for a missing attribute, giving default; a stored 2 picks the third
        // declared constant.
        if (it >= 0) enumValues<T>()[it] else default
    }
