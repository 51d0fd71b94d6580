/*
 * Bottom sheet of post actions. onCreateView inflates the action layout, requires eight text views
 * and builds a ResultItemBinding from them. In the same call it subscribes a PostClickBinder,
 * given this sheet, to the selected post of the activity-scoped DownloadViewModel. It then hides
 * or shows views according to the is_feed and is_private arguments and attaches a listener to
 * secondView. The public callback fields start as no-op handlers that a caller can replace, and
 * onDestroyView drops the binding.
 */
package app.download2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.binding.ResultItemBinding;
import app.home.DownloadViewModel;
import app.media.Post;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import listeners.ClickDispatcher;
import tweeter.gif.twittervideodownloader.R;

public final class MediaOptionsSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public static final int NONE = 0;

    /**
     * Non-null only after all eight lookups succeed, and cleared in onDestroyView. The visibility
     * code below dereferences it directly after it is built.
     */
    public ResultItemBinding binding;

    /**
     * Unlike the other callbacks this one takes no post, so its default is the zero-argument
     * no-op.
     */
    public Function0<Unit> onInfoClick = DismissedNoOp.INSTANCE;

    /**
     * Each post callback defaults to a singleton that only null-checks its Post, so invoking one
     * before assignment does nothing beyond that check.
     */
    public Function1<? super Post, Unit> onShareClick = ShareClickNoOp.INSTANCE;

    public Function1<? super Post, Unit> onDeleteClick = DeleteClickNoOp.INSTANCE;

    public Function1<? super Post, Unit> onProtectClick = ProtectClickNoOp.INSTANCE;

    public Function1<? super Post, Unit> onAddStorageClick = AddStorageClickNoOp.INSTANCE;

    public Function1<? super Post, Unit> onReTweetClick = ReTweetClickNoOp.INSTANCE;

    public Function1<? super Post, Unit> onOpenOriginalClick = InfoClickNoOp.INSTANCE;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to group, because the dialog fragment places the returned
        // root itself.
        View view = inflater.inflate(R.layout.dialog_action, group, false);
        // missingId always holds the id being looked up, so a failed lookup below reports the exact
        // missing view.
        int missingId = R.id.tvAddMediaStorage;
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvAddMediaStorage);
        if (materialTextView != null) {
            missingId = R.id.tvCancel;
            MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvCancel);
            if (materialTextView2 != null) {
                missingId = R.id.tvDelete;
                MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvDelete);
                if (materialTextView3 != null) {
                    missingId = R.id.tvInfo;
                    MaterialTextView materialTextView4 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvInfo);
                    if (materialTextView4 != null) {
                        missingId = R.id.tvOriginalTweet;
                        MaterialTextView materialTextView5 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvOriginalTweet);
                        if (materialTextView5 != null) {
                            missingId = R.id.tvProtect;
                            MaterialTextView materialTextView6 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvProtect);
                            if (materialTextView6 != null) {
                                missingId = R.id.tvReTweet;
                                MaterialTextView materialTextView7 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvReTweet);
                                if (materialTextView7 != null) {
                                    missingId = R.id.tvShare;
                                    MaterialTextView materialTextView8 = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvShare);
                                    if (materialTextView8 != null) {
                                        // The layout root must be a LinearLayout, or this cast
                                        // throws ClassCastException.
                                        this.binding = new ResultItemBinding((LinearLayout) view, materialTextView, materialTextView2, materialTextView3, materialTextView4, materialTextView5, materialTextView6, materialTextView7, materialTextView8, 0);
                                        // View model shared with the hosting activity
                                        LiveData lastInsertedCount = ((DownloadViewModel) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DownloadViewModel.class), new ActivityViewModelStoreGetter(this), new ActivityViewModelExtrasGetter(this), DownloadViewModelFactorySupplier.INSTANCE).getValue()).selectedPost;
                                        // Observing with the view lifecycle owner stops delivery
                                        // when the view is destroyed, before onDestroyView nulls
                                        // the binding.
                                        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                                        PostClickBinder binder = new PostClickBinder(this);
                                        // The binder receives each selected-post value, including
                                        // the current one, once the view lifecycle reaches the
                                        // started state.
                                        lastInsertedCount.observe(viewLifecycleOwner, new MediaOptionsObserver(binder));

                                        Bundle bundle2 = getArguments();
                                        // A null arguments bundle or an absent is_feed key both
                                        // count as false and leave all views visible. True hides
                                        // subtitleText, titleText and fifthView.
                                        if (((bundle2 == null) ? false : bundle2.getBoolean("is_feed"))) {
                                            binding.subtitleText.setVisibility(View.GONE);
                                            binding.titleText.setVisibility(View.GONE);
                                            binding.fifthView.setVisibility(View.GONE);
                                        }
                                        Bundle bundle3 = getArguments();
                                        // This only ever makes sixthView visible. A false or
                                        // absent is_private leaves it as the layout declares it.
                                        if (((bundle3 == null) ? false : bundle3.getBoolean("is_private"))) {
                                            binding.sixthView.setVisibility(View.VISIBLE);
                                        }
                                        // In this method only secondView gets a click listener,
                                        // and the listener is built with this sheet.
                                        binding.secondView.setOnClickListener(new ClickDispatcher(4,this));

                                        LinearLayout root = binding.root;
                                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails. missingId then holds that view's id, for example tvDelete
        // if tvAddMediaStorage and tvCancel were found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // Cleared before super so the view hierarchy can be released while the fragment instance
        // persists.
        this.binding = null;
        super.onDestroyView();
    }

}
