// Stand-in for Banner 1.x's BannerConfig (com.youth.banner), which no registry serves: the
// constants the app passes to setBannerStyle and setIndicatorGravity.
package com.youth.banner;

public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
    public static final int CENTER = 6;
}
