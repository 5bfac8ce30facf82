// Stand-in for Banner 1.x's OnBannerListener (com.youth.banner), which no registry serves.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position: 0-based index of the clicked page in the list given to setImages */
    void OnBannerClick(int position);
}
