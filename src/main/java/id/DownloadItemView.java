/*
 * Shows one download row. Child views are looked up lazily in the inflated item layout. bind fills
 * the row from a Post, bindState switches between progress, error and finished views, and
 * updateProgress refreshes the bar, the overlay alpha and the size text. Clicks go to four Post
 * callbacks that the owner must set first, since their getters throw when a callback is unset.
 * updateProgress leaves visibility and listeners to bindState.
 */
package id;

import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.util.SizeFormatter;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import app.media.Post;
import app.media.Progress;
import app.download2.ClickDispatcher;
import app.download2.TaggedClickListener;

import tweeter.gif.twittervideodownloader.R;
import tweeter.gif.twittervideodownloader.ui.home.MainActivity;

public final class DownloadItemView extends FrameLayout {
   public static final int DEFAULT_STATE = 0;
   /**
    * Each child view is found by its *Init lambda on first getValue. Each getter below unwraps one
    * and throws if its id is missing from the layout.
    */
   public final Lazy btnMoreLazy;
   public final Lazy btnRemoveLazy;
   public final Lazy btnTryAgainLazy;
   public final Lazy imgThumbnailLazy;
   /**
    * These stay null until the matching setter runs.
    */
   public Function1<? super Post, Unit> onItemClick;
   public Function1<? super Post, Unit> onItemMoreClick;
   public Function1<? super Post, Unit> onItemRemoveClick;
   public Function1<? super Post, Unit> onItemTryAgainClick;
   public final Lazy progressIndicatorLazy;
   public final Lazy requestLazy;
   public final Lazy tvSizeLazy;
   public final Lazy viewOpacityLazy;
   public final Lazy llErrorLazy;

   public DownloadItemView(MainActivity activity) {
      super(activity, (AttributeSet)null, 0);
      // The lazies are only created here, not evaluated, so findViewById first runs after the
      // inflate call below.
      this.llErrorLazy = LazyKt.lazy(new ErrorLayoutInit(this));
      this.viewOpacityLazy = LazyKt.lazy(new OpacityViewInit(this));
      this.btnTryAgainLazy = LazyKt.lazy(new TryAgainButtonInit(this));
      this.btnRemoveLazy = LazyKt.lazy(new RemoveButtonInit(this));
      this.btnMoreLazy = LazyKt.lazy(new MoreButtonInit(this));
      this.imgThumbnailLazy = LazyKt.lazy(new ThumbnailInit(this));
      this.tvSizeLazy = LazyKt.lazy(new SizeTextInit(this));
      this.progressIndicatorLazy = LazyKt.lazy(new ProgressIndicatorInit(this));
      this.requestLazy = LazyKt.lazy(new RequestOptionsInit(activity));
      LayoutInflater inflater = LayoutInflater.from(activity);
      // Passing true attaches the item layout's views to this FrameLayout, which is where the lazy
      // lookups search.
      inflater.inflate(R.layout.item_download, this, true);
   }

   public final void bindState(Post post) {
      this.getProgressIndicator().setIndeterminate(post.totalBytes == 0L);
      LinearProgressIndicator indicator = this.getProgressIndicator();
      long percent;
      // A total of 0 or below, negatives included, gives a placeholder of 99. Otherwise it is an
      // integer percent: 512 of 2048 bytes gives 51200 / 2048 = 25.
      if (post.totalBytes <= 0L) {
         percent = 99L;
      } else {
         percent = post.currentBytes * 100 / post.totalBytes;
      }

      indicator.setProgress((int)percent);
      // Only statuses 2 and 3 are special. Every other value shows the bar and the size text.
      if (post.downloadStatus == 2) {
         // failed: show the error layout
         this.getProgressIndicator().setVisibility(View.GONE);
         this.getTvSize().setVisibility(View.GONE);
         this.getLlError().setVisibility(View.VISIBLE);
      } else if (post.downloadStatus == 3) {
         // finished: item and more button become clickable
         this.getProgressIndicator().setVisibility(View.GONE);
         this.getTvSize().setVisibility(View.GONE);
         this.getLlError().setVisibility(View.GONE);
         // Alpha 0 removes the dimming that updateProgress puts on the thumbnail.
         this.getViewOpacity().setAlpha(0.0F);
         // The row and more-button listeners are attached only in this branch. The other branches
         // leave the current listeners in place.
         this.setOnClickListener(new DownloadItemClickListener(this, post, 0));
         this.getBtnMore().setOnClickListener(new TaggedClickListener(this, 5, post));
      } else {
         this.getProgressIndicator().setVisibility(View.VISIBLE);
         this.getTvSize().setVisibility(View.VISIBLE);
         this.getLlError().setVisibility(View.GONE);
      }
   }

   private final ImageView getBtnMore() {
      Object value = this.btnMoreLazy.getValue();
      Intrinsics.checkNotNullExpressionValue(value, "<get-btnMore>(...)");
      return (ImageView)value;
   }

   private final MaterialButton getBtnRemove() {
      Object value = this.btnRemoveLazy.getValue();
      Intrinsics.checkNotNullExpressionValue(value, "<get-btnRemove>(...)");
      return (MaterialButton)value;
   }

   private final MaterialButton getBtnTryAgain() {
      Object value = this.btnTryAgainLazy.getValue();
      Intrinsics.checkNotNullExpressionValue(value, "<get-btnTryAgain>(...)");
      return (MaterialButton)value;
   }

   private final ImageView getImgThumbnail() {
      Object value = this.imgThumbnailLazy.getValue();
      Intrinsics.checkNotNullExpressionValue(value, "<get-imgThumbnail>(...)");
      return (ImageView)value;
   }

   private final LinearLayout getLlError() {
      Object value = this.llErrorLazy.getValue();
      Intrinsics.checkNotNullExpressionValue(value, "<get-llError>(...)");
      return (LinearLayout)value;
   }

   private final LinearProgressIndicator getProgressIndicator() {
      Object value = this.progressIndicatorLazy.getValue();
      Intrinsics.checkNotNullExpressionValue(value, "<get-progressIndicator>(...)");
      return (LinearProgressIndicator)value;
   }

   /**
    * Unlike the view getters, this one skips the null check, because RequestOptionsInit checks the
    * value itself.
    */
   private final RequestOptions getRequest() {
      return (RequestOptions)this.requestLazy.getValue();
   }

   private final MaterialTextView getTvSize() {
      Object value = this.tvSizeLazy.getValue();
      Intrinsics.checkNotNullExpressionValue(value, "<get-tvSize>(...)");
      return (MaterialTextView)value;
   }

   private final View getViewOpacity() {
      Object value = this.viewOpacityLazy.getValue();
      Intrinsics.checkNotNullExpressionValue(value, "<get-viewOpacity>(...)");
      return (View)value;
   }

   /**
    * Loads the poster with the shared options, sets whether the size text is visible, applies the
    * state, then wires the try-again and remove buttons to this post.
    */
   public final void bind(Post post) {
      Glide.with(this.getContext()).load(post.poster).apply(this.getRequest()).into(this.getImgThumbnail());
      MaterialTextView tvSize = this.getTvSize();
      float alpha;
      // A case-sensitive match: only urls containing .m3u8 show the size text. For other urls it
      // stays in the layout but is invisible.
      if (StringsKt.contains(post.url, ".m3u8", false)) {
         alpha = 1.0F;
      } else {
         alpha = 0.0F;
      }

      tvSize.setAlpha(alpha);
      this.bindState(post);
      // Both listeners are replaced on every bind, whatever the status. Mode 1 sends remove clicks
      // to the remove callback.
      this.getBtnTryAgain().setOnClickListener(new ClickDispatcher(this, 3, post));
      this.getBtnRemove().setOnClickListener(new DownloadItemClickListener(this, post, 1));
   }

   /**
    * Throws UninitializedPropertyAccessException if setOnItemClick never ran, so the return null
    * is never reached. The other three getters work the same way.
    */
   public final Function1<Post, Unit> getOnItemClick() {
      Function1<? super Post, Unit> callback = this.onItemClick;
      if (callback != null) {
         return (Function1<Post, Unit>)callback;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("onItemClick");
         return null;
      }
   }

   public final Function1<Post, Unit> getOnItemMoreClick() {
      Function1<? super Post, Unit> callback = this.onItemMoreClick;
      if (callback != null) {
         return (Function1<Post, Unit>)callback;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("onItemMoreClick");
         return null;
      }
   }

   public final Function1<Post, Unit> getOnItemRemoveClick() {
      Function1<? super Post, Unit> callback = this.onItemRemoveClick;
      if (callback != null) {
         return (Function1<Post, Unit>)callback;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("onItemRemoveClick");
         return null;
      }
   }

   public final Function1<Post, Unit> getOnItemTryAgainClick() {
      Function1<? super Post, Unit> callback = this.onItemTryAgainClick;
      if (callback != null) {
         return (Function1<Post, Unit>)callback;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("onItemTryAgainClick");
         return null;
      }
   }

   @Override
   public final void onViewAdded(View view) {
      super.onViewAdded(view);
   }

   /**
    * Null is rejected, so a callback can be replaced but not cleared.
    */
   public final void setOnItemClick(Function1<? super Post, Unit> callback) {
      Intrinsics.checkNotNullParameter(callback, "<set-?>");
      this.onItemClick = callback;
   }

   public final void setOnItemMoreClick(Function1<? super Post, Unit> callback) {
      Intrinsics.checkNotNullParameter(callback, "<set-?>");
      this.onItemMoreClick = callback;
   }

   public final void setOnItemRemoveClick(Function1<? super Post, Unit> callback) {
      Intrinsics.checkNotNullParameter(callback, "<set-?>");
      this.onItemRemoveClick = callback;
   }

   public final void setOnItemTryAgainClick(Function1<? super Post, Unit> callback) {
      Intrinsics.checkNotNullParameter(callback, "<set-?>");
      this.onItemTryAgainClick = callback;
   }

   public final void updateProgress(Progress progress) {
      this.getProgressIndicator().setIndeterminate(progress.totalBytes == 0L);
      LinearProgressIndicator indicator = this.getProgressIndicator();
      long percent;
      if (progress.totalBytes <= 0L) {
         percent = 99L;
      } else {
         percent = progress.currentBytes * 100L / progress.totalBytes;
      }

      indicator.setProgress((int)percent);
      // the thumbnail overlay fades out as the download advances
      this.getViewOpacity().setAlpha(progress.totalBytes <= 0L ? 0.2F : RangesKt.coerceIn(1.0F - (float)progress.currentBytes * 1.0F / (float)progress.totalBytes, 0.0F, 1.0F));
      // Only the bytes received so far are shown.
      this.getTvSize().setText(SizeFormatter.format(progress.currentBytes));
   }
}
