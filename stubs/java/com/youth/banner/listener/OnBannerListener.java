/*
 * Stand-in for the Banner library's OnBannerListener: only the members this app calls.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    /**
     * position is the index of the clicked image in the list given to Banner.setImages.
     */
    void OnBannerClick(int position);
}
