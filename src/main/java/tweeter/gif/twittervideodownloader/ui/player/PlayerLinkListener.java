/*
 * Carries out the player page's link actions for a post. Sharing, sharing to Twitter and opening
 * the post link go through shared helpers with this activity as context. Opening a profile builds
 * a web URL and starts a viewer for it, and the app bar's visibility is toggled through the
 * activity's binding.
 */
package tweeter.gif.twittervideodownloader.ui.player;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui2.MediaActionsKt;
import app.binding.HomeBinding;
import app.media.Post;

import playback.LinkActions;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class PlayerLinkListener implements LinkActions {

    public final PlayerActivity activity;

    public PlayerLinkListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShareMedia(Post post) {
        MediaActionsKt.shareMedia(this.activity, post);
    }

    @Override
    public void onShareToTwitter(Post post) {
        MediaActionsKt.shareToTwitter(this.activity, post);
    }

    @Override
    public void onOpenLink(Post post) {
        MediaActionsKt.openLink(this.activity, post);
    }

    @Override
    public void onOpenProfile(Post post) {
        String link = "https://twitter.com/";
        String screenName = post.screenName;
        // A leading "@" selects the Instagram base, and every "@" in the name is then stripped;
        // otherwise the name is appended to the Twitter base. For example, "@abc" gives the
        // Instagram base plus abc, and "abc" gives the Twitter base plus abc.
        if (StringsKt.startsWith(screenName, "@", true)) {
            screenName = StringsKt.replace(
                    screenName, "@", "", false);
            link = "https://www.instagram.com/";
        }

        String profileLink =
                link.concat(screenName);
        Context context = activity;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(profileLink, "link");

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(profileLink));
        intent.setAction(Intent.ACTION_VIEW);
        // Opens the profile as its own document task, without keeping it in history.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            // If no activity accepts the flagged intent, a plain view intent for the same URL is
            // tried once more; a second failure is ignored.
            Intent fallback = new Intent(Intent.ACTION_VIEW, Uri.parse(profileLink));
            try {
                context.startActivity(fallback);
            } catch (ActivityNotFoundException noViewer) {
                // No app on the device views web links.
            }
        }
    }

    @Override
    public void setAppBarVisible(boolean isVisible) {
        HomeBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            // Unlike INVISIBLE, GONE also removes the bar's layout space.
            int visibility = isVisible ? View.VISIBLE : View.GONE;
            binding.appBar.setVisibility(visibility);
        }
    }
}
