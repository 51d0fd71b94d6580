/*
 * Maps a Boolean heading flag, kept in the view tag under the accessibility-heading id, onto views
 * by reading and writing through Views.ViewTags.
 */
package app.ui;

import android.view.View;

import tweeter.gif.twittervideodownloader.R;

public final class HeadingTagProperty extends Views.TagProperty {
    public HeadingTagProperty() {
        super(R.id.tag_accessibility_heading, Boolean.class, 0, 28);
    }

    @Override
    public final void write(View view, Object value) {
        Views.ViewTags.set(view, (Boolean) value);
    }

    @Override
    public final boolean isChanged(Object a, Object b) {
        // Negates equalValues, so two equal flags count as unchanged.
        return !Views.TagProperty.equalValues((Boolean) a, (Boolean) b);
    }

    @Override
    public final Object read(View view) {
        return Views.ViewTags.get(view);
    }
}
