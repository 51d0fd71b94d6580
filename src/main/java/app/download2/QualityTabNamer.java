package app.download2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import tweeter.gif.twittervideodownloader.R;

/**
 * Names the quality chooser's tabs after the media item each page lists: "Media 1", "Media 2", ...
 */
public final class QualityTabNamer implements TabLayoutMediator.TabConfigurationStrategy {
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Positions start at 0, so page 0 reads as Media 1.
        tab.setText(tab.view.getContext().getString(R.string.quality_tab, position + 1));
    }
}
