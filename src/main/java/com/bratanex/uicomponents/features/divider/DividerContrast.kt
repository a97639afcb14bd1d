package com.bratanex.uicomponents.features.divider

/**
 * Available divider contrasts
 */
enum class DividerContrast {
    /**
     * BratanexDivider maps the XML integer to a constant by ordinal, so keep this order.
     */
    High,

    Low;
}
