package actions;

import android.view.View;

import androidx.fragment.app.Fragment;

import tweeter.gif.twittervideodownloader.ui.home.MainActivity;

/**
 * Home buttons of the pager's web pages: kind 14 (BrowserFragment) and 15 (VideoFragment) go back
 * to the home page.
 */
public final class HomePageClickListener implements View.OnClickListener {
    public final int kind;

    public final Fragment fragment;

    public HomePageClickListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Every kind moves the pager to page 0 without animation. The cast throws
        // ClassCastException when the fragment is not hosted by MainActivity.
        switch (kind) {
            case 14:
            case 15:
            default:
                ((MainActivity) fragment.requireActivity()).binding.viewPager2.setCurrentItem(0, false);
        }
    }
}
