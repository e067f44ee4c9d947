/*
 * Converts dp to pixels with the screen density, adding 0.5 before truncating so the result
 * rounds: 10 dp at density 2.75 gives 27.5 + 0.5, so 28 px.
 */
package com.jalrolio.common.utils;

public class DensityUtils {

    public static int dip2px(float dpValue) {
        float scale = AppUtils.getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
