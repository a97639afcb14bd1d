package com.bratanex.box.utils;

import android.content.Context;
import android.support.annotation.NonNull;

public final class Converter {

    private Converter() {
    }

    /**
     * Get pixels from dps
     *
     * @param context provided context
     * @param dpValue provided dp value
     * @return pixels from dps
     */
    public static int convertDpsToPixels(@NonNull Context context, int dpValue) {
        // The cast truncates instead of rounding, so 3 dp at density 1.75 gives 5 px, not 5.25 px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density);
    }
}
