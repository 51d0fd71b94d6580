/*
 * Bottom sheet dialog that shows a three-column grid of thumbnails with a loading overlay and
 * close, cancel and done controls. Its DownloadViewModel comes from the host activity's store
 * through the two fragment providers and the shared factory, so the sheet and the activity use one
 * instance. onCreateView looks up the required children, builds the binding, wires listeners and
 * the grid, and observes loading, sheetTweet and sheetThumbnails with the view lifecycle owner.
 * onStart stretches the sheet's container to full height. Binding reads are valid only between
 * onCreateView and onDestroyView.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import app.binding.FragmentVideoBottomBinding;
import decoration.GridSpacingDecoration;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import listener.CancelClickListener;
import listener.CloseClickListener;

import tweeter.gif.twittervideodownloader.R;

public final class VideoBottomSheetFragment extends BottomSheetDialogFragment {
    public static final int defaultIndex = 0;
    /**
     * Set in onCreateView and cleared in onDestroyView. Readers such as LoadingVisibilityObserver
     * assert that it is non-null, so they throw if they run while no view exists.
     */
    public FragmentVideoBottomBinding binding;
    /**
     * Built on first getValue and then reused for the fragment's lifetime, so the same decoration
     * object is added to every recreated RecyclerView.
     */
    public final Lazy itemDecorationLazy;
    /**
     * Resolved on first access, which must come after the fragment is attached, because the store
     * and extras providers call requireActivity.
     */
    public final Lazy viewModelLazy;
    /**
     * Held by the fragment rather than the view, so the adapter and its current list survive view
     * recreation. Its toggle handler finds the adapter again through this same lazy.
     */
    public final Lazy adapterLazy;

    public VideoBottomSheetFragment() {
        ViewModelClassProvider thumbnailClass = ViewModelClassProvider.instance;
        // The store and extras come from the activity, while the factory producer returns
        // DownloadViewModel.FACTORY.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DownloadViewModel.class), new FragmentViewModelStoreProvider(this), new FragmentViewModelFactoryProvider(this), thumbnailClass);
        final class ItemDecorationInitializer extends Lambda implements Function0 {
            public ItemDecorationInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Spacing is read from resources only when the decoration is first requested, so
                // the fragment must have resources by then.
                return new GridSpacingDecoration(VideoBottomSheetFragment.this.getResources().getDimensionPixelSize(R.dimen.spacing));
            }
        }
        this.itemDecorationLazy = LazyKt.lazy(new ItemDecorationInitializer());
        final class AdapterInitializer extends Lambda implements Function0 {
            public AdapterInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // The toggle handler is given this fragment, so a chosen thumbnail can be redrawn
                // in this adapter.
                return new ImageGridAdapter(new ThumbnailToggleHandler(VideoBottomSheetFragment.this));
            }
        }
        this.adapterLazy = LazyKt.lazy(new AdapterInitializer());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated without a parent and left unattached; the dialog fragment
        // attaches the returned root itself.
        View inflate = inflater.inflate(R.layout.fragment_video_bottom, null, false);
        // missingId always holds the id of the view being looked up, so the exception at the end can name
        // whichever required view was missing.
        int missingId = R.id.btnCancel;
        MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btnCancel);
        if (btnCancel != null) {
            missingId = R.id.btnClose;
            ImageView btnClose = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btnClose);
            if (btnClose != null) {
                missingId = R.id.btnDone;
                MaterialButton btnDone = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btnDone);
                if (btnDone != null) {
                    missingId = R.id.clLoading;
                    ConstraintLayout clLoading = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.clLoading);
                    if (clLoading != null) {
                        missingId = R.id.clNoItem;
                        ConstraintLayout clNoItem = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.clNoItem);
                        if (clNoItem != null) {
                            // The root itself must be a ConstraintLayout, and this cast throws
                            // otherwise.
                            ConstraintLayout root = (ConstraintLayout) inflate;
                            missingId = R.id.flClose;
                            FrameLayout flClose = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.flClose);
                            if (flClose != null) {
                                missingId = R.id.header;
                                ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.header);
                                if (header != null) {
                                    missingId = R.id.progressToggle;
                                    LinearProgressIndicator progressToggle = (LinearProgressIndicator) ViewBindings.findChildViewById(inflate, R.id.progressToggle);
                                    if (progressToggle != null) {
                                        missingId = R.id.rvAllVideo;
                                        RecyclerView rvAllVideo = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvAllVideo);
                                        if (rvAllVideo != null) {
                                            missingId = R.id.tvAll;
                                            MaterialTextView tvAll = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tvAll);
                                            if (tvAll != null) {
                                                missingId = R.id.tvNoItem;
                                                MaterialTextView tvNoItem = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tvNoItem);
                                                if (tvNoItem != null) {
                                                    missingId = R.id.tvTitle;
                                                    MaterialTextView tvTitle = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle);
                                                    if (tvTitle != null) {
                                                        missingId = R.id.viewTop;
                                                        View viewTop = ViewBindings.findChildViewById(inflate, R.id.viewTop);
                                                        if (viewTop != null) {
                                                            // Every lookup has succeeded at this point. flClose,
                                                            // header, tvAll, tvNoItem and tvTitle were only
                                                            // checked for presence, and the binding keeps the
                                                            // root plus eight children.
                                                            this.binding = new FragmentVideoBottomBinding(root, btnCancel, btnClose, btnDone, clLoading, clNoItem, progressToggle, rvAllVideo, viewTop);
                                                            // Cancel and the top view both use
                                                            // BottomSheetClickListener, which dismisses the
                                                            // sheet for either type code.
                                                            btnCancel.setOnClickListener(new BottomSheetClickListener(this, 0));
                                                            FragmentVideoBottomBinding fragmentVideoBottomBinding = this.binding;
                                                            Intrinsics.checkNotNull(fragmentVideoBottomBinding);
                                                            // The numeric first arguments are passed as given to
                                                            // those listeners, together with this fragment.
                                                            fragmentVideoBottomBinding.btnClose.setOnClickListener(new CloseClickListener(9, this));
                                                            FragmentVideoBottomBinding fragmentVideoBottomBinding2 = this.binding;
                                                            Intrinsics.checkNotNull(fragmentVideoBottomBinding2);
                                                            fragmentVideoBottomBinding2.btnDone.setOnClickListener(new CancelClickListener(10, this));
                                                            FragmentVideoBottomBinding fragmentVideoBottomBinding3 = this.binding;
                                                            Intrinsics.checkNotNull(fragmentVideoBottomBinding3);
                                                            fragmentVideoBottomBinding3.viewTop.setOnClickListener(new BottomSheetClickListener(this, 1));
                                                            FragmentVideoBottomBinding fragmentVideoBottomBinding4 = this.binding;
                                                            Intrinsics.checkNotNull(fragmentVideoBottomBinding4);
                                                            // A recreated view brings a new RecyclerView, so the
                                                            // shared decoration is added once per view.
                                                            fragmentVideoBottomBinding4.rvAllVideo.addItemDecoration((GridSpacingDecoration) this.itemDecorationLazy.getValue());
                                                            // The result is not kept; the call only checks that
                                                            // a context exists and throws if it does not.
                                                            requireContext();
                                                            // Three columns are used. The adapter is the lazily
                                                            // created one, so a recreated grid shows the list
                                                            // the adapter already holds.
                                                            rvAllVideo.setLayoutManager(new GridLayoutManager(requireContext(), 3));
                                                            rvAllVideo.setAdapter((ImageGridAdapter) this.adapterLazy.getValue());
                                                            LiveData liveData = ((DownloadViewModel) this.viewModelLazy.getValue()).loading;
                                                            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                                                            final LoadingVisibilityObserver loadingVisibilityObserver = new LoadingVisibilityObserver(this);
                                                            // With the view lifecycle owner, values arrive only
                                                            // while the view is at least started, and the
                                                            // observer is removed when the view is destroyed.
                                                            liveData.observe(viewLifecycleOwner, new LiveDataCallback(loadingVisibilityObserver));
                                                            DownloadViewModel downloadViewModel = (DownloadViewModel) this.viewModelLazy.getValue();
                                                            LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
                                                            NoOpPostObserver noOpPostObserver = NoOpPostObserver.instance;
                                                            // sheetTweet is observed only to keep it active; its
                                                            // values are ignored.
                                                            downloadViewModel.sheetTweet.observe(viewLifecycleOwner2, new LiveDataCallback(noOpPostObserver));
                                                            LiveData thumbnailsLiveData = ((DownloadViewModel) this.viewModelLazy.getValue()).sheetThumbnails;
                                                            LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
                                                            final ThumbnailsLambda thumbnailsLambda = new ThumbnailsLambda(this);
                                                            // Each thumbnail list emitted by the view model is
                                                            // handed to ThumbnailsLambda together with this
                                                            // fragment.
                                                            thumbnailsLiveData.observe(viewLifecycleOwner3, new LiveDataCallback(thumbnailsLambda));
                                                            FragmentVideoBottomBinding fragmentVideoBottomBinding5 = this.binding;
                                                            Intrinsics.checkNotNull(fragmentVideoBottomBinding5);
                                                            ConstraintLayout rootView = fragmentVideoBottomBinding5.root;
                                                            Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
                                                            // The binding's root is returned as the fragment's
                                                            // view, the same view that onStart later reaches
                                                            // through requireView.
                                                            return rootView;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required lookup returned null. For example, a layout without tvAll
        // reports tvAll's resource name here.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onStart() {
        View view;
        super.onStart();
        // The content view's parent is the container the dialog places it in. If that parent is a
        // ViewGroup, its height is set to MATCH_PARENT so the sheet can take the full height.
        ViewParent parent = requireView().getParent();
        if (parent instanceof ViewGroup) {
            view = (ViewGroup) parent;
        } else {
            view = null;
        }
        // Without a ViewGroup parent there is nothing to resize, so the sheet keeps its default
        // height.
        if (view == null) {
            return;
        }
        view.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public final int getTheme() {
        // Supplies the dialog theme the sheet is shown with.
        return R.style.PrivateDialog;
    }

    @Override
    public final void onDestroyView() {
        // The reference is dropped so the binding no longer holds the destroyed views while the
        // fragment lives on. Any code that reads binding after this point throws.
        this.binding = null;
        super.onDestroyView();
    }
}
