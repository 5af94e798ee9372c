package com.youth.banner.listener;

/**
 * Stand-in for OnBannerListener of the banner library's v1 API (com.youth.banner), written from the app's
 * callers: told the position of the page that was tapped.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
