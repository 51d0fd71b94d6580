/*
 * Bottom sheet of actions for one post: delete, download, open original, protect, share and
 * cancel. onCreateView inflates the layout, binds its six views, and observes selectedPost on the
 * activity-scoped DownloadViewModel. Each emitted post goes to PostActionsBinder, which wires the
 * buttons to this sheet's public callback fields. Hosts replace those fields to receive the
 * clicked post; until then the defaults do nothing. The is_feed and is_private arguments adjust
 * which buttons show, and the binding exists only between onCreateView and onDestroyView.
 */
package app.download2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.binding.PostActionsBinding;
import app.home.DownloadViewModel;
import app.media.Post;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import tweeter.gif.twittervideodownloader.R;

public final class PostActionDialogFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Non-null only while the view exists. PostActionsBinder and the click listeners read it
     * through checkNotNull, so using it after onDestroyView throws.
     */
    public PostActionsBinding binding;
    /**
     * Each callback receives the post after dismissal has been requested. The listeners read these
     * fields at click time, so a callback assigned after binding is still used.
     */
    public Function1<? super Post, Unit> onDeleteClick = DeleteClickNoOp.INSTANCE;
    public Function1<? super Post, Unit> onDownloadClick = AddStorageClickNoOp.INSTANCE;
    public Function1<? super Post, Unit> onOpenOriginalClick = InfoClickNoOp.INSTANCE;
    public Function1<? super Post, Unit> onProtectClick = ProtectClickNoOp.INSTANCE;
    public Function1<? super Post, Unit> onShareClick = ShareClickNoOp.INSTANCE;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_bookmark_action, viewGroup, false);
        // Holds the id currently being looked up, so the exception at the end names the first view
        // missing from the layout. Each successful lookup advances it to the next id.
        int missingId = R.id.tvCancel;
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tvCancel);
        if (materialTextView != null) {
            missingId = R.id.tvDelete;
            MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tvDelete);
            if (materialTextView2 != null) {
                missingId = R.id.tvDownload;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvDownload);
                if (textView != null) {
                    missingId = R.id.tvOriginalTweet;
                    MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tvOriginalTweet);
                    if (materialTextView3 != null) {
                        missingId = R.id.tvProtect;
                        MaterialTextView materialTextView4 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tvProtect);
                        if (materialTextView4 != null) {
                            missingId = R.id.tvShare;
                            MaterialTextView materialTextView5 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tvShare);
                            if (materialTextView5 != null) {
                                PostActionsBinding postActionsBinding = new PostActionsBinding((LinearLayout) inflate, materialTextView, materialTextView2, textView, materialTextView3, materialTextView4, materialTextView5);
                                this.binding = postActionsBinding;
                                // The view model is created through the activity's ViewModelStore
                                // and creation extras. The selection therefore comes from the
                                // activity-wide instance, not from one owned by this sheet.
                                LiveData liveData = ((DownloadViewModel) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DownloadViewModel.class), new ActivityViewModelStoreGetter(this), new ActivityViewModelExtrasGetter(this), DownloadViewModelFactorySupplier.INSTANCE).getValue()).selectedPost;
                                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                                PostActionsBinder postActionsBinder = new PostActionsBinder(this);
                                // Because it is tied to the view lifecycle, the observer stops
                                // once the view is destroyed. LiveData also delivers the current
                                // value when the view starts, so a post already selected is bound
                                // at once.
                                liveData.observe(viewLifecycleOwner, new FunctionObserver(postActionsBinder));
                                Bundle arguments = getArguments();
                                // A missing bundle or key counts as false. In feed mode, delete,
                                // download and open-original are hidden. PostActionsBinder sets
                                // the download button's visibility again for each post, so for
                                // that button this hide lasts only until a post is bound.
                                if (arguments != null ? arguments.getBoolean("is_feed") : false) {
                                    PostActionsBinding postActionsBinding2 = this.binding;
                                    Intrinsics.checkNotNull(postActionsBinding2);
                                    postActionsBinding2.deleteButton.setVisibility(View.GONE);
                                    PostActionsBinding postActionsBinding3 = this.binding;
                                    Intrinsics.checkNotNull(postActionsBinding3);
                                    postActionsBinding3.downloadButton.setVisibility(View.GONE);
                                    PostActionsBinding postActionsBinding4 = this.binding;
                                    Intrinsics.checkNotNull(postActionsBinding4);
                                    postActionsBinding4.originalTweetButton.setVisibility(View.GONE);
                                }
                                Bundle arguments2 = getArguments();
                                // Protect is made visible only for private posts; otherwise it
                                // keeps the visibility set in the layout.
                                if (arguments2 != null ? arguments2.getBoolean("is_private") : false) {
                                    PostActionsBinding postActionsBinding5 = this.binding;
                                    Intrinsics.checkNotNull(postActionsBinding5);
                                    postActionsBinding5.protectButton.setVisibility(View.VISIBLE);
                                }
                                PostActionsBinding postActionsBinding6 = this.binding;
                                Intrinsics.checkNotNull(postActionsBinding6);
                                postActionsBinding6.cancelButton.setOnClickListener(new q6.SheetCancelClickListener(3, this));
                                return postActionsBinding.root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is absent. The message carries the full resource name
        // of the id that failed.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // Cleared before calling super so the sheet holds no destroyed views. A later onCreateView
        // creates a new binding.
        this.binding = null;
        super.onDestroyView();
    }
}
