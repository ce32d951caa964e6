/* Stand-in for BannerViewPager (zhpan) 3.x (not served by any registry): only the members the app calls. */
package com.zhpan.bannerview.utils;

public class BannerUtils {

    /** The data index shown at an adapter position of a looping banner. */
    public static int getRealPosition(int position, int pageSize) {
        if (pageSize <= 0) {
            return 0;
        }
        return position % pageSize;
    }
}
