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

/**
 * Bottom sheet listing video thumbnails in a grid. Its view model is taken from the activity's
 * store, so it shares state with the activity.
 */
public final class VideoBottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * A static constant. The listeners and handlers read it without using the value.
     */
    public static final int defaultIndex = 0;
    /**
     * Holds the view binding only between onCreateView and onDestroyView. Code that runs outside
     * that window finds it null, and checkNotNull then throws.
     */
    public FragmentVideoBottomBinding binding;
    public final Lazy itemDecorationLazy;
    public final Lazy viewModelLazy;
    public final Lazy adapterLazy;

    public VideoBottomSheetFragment() {
        ViewModelClassProvider thumbnailClass = ViewModelClassProvider.instance;
        // The store and creation extras come from the host activity, not this fragment. The sheet
        // therefore gets the same DownloadViewModel instance as the activity.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DownloadViewModel.class), new FragmentViewModelStoreProvider(this), new FragmentViewModelFactoryProvider(this), thumbnailClass);
        final class ItemDecorationInitializer extends Lambda implements Function0 {
            public ItemDecorationInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new GridSpacingDecoration(VideoBottomSheetFragment.this.getResources().getDimensionPixelSize(R.dimen.spacing));
            }
        }
        // The decoration is built lazily because resources are not available at construction time,
        // only once the fragment is attached.
        this.itemDecorationLazy = LazyKt.lazy(new ItemDecorationInitializer());
        final class AdapterInitializer extends Lambda implements Function0 {
            public AdapterInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new ImageGridAdapter(new PostSelectedHandler(VideoBottomSheetFragment.this));
            }
        }
        // The adapter outlives view recreation, since it is kept on the fragment rather than on
        // the binding.
        this.adapterLazy = LazyKt.lazy(new AdapterInitializer());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflating with a null parent and attach set to false means the dialog supplies the
        // container. The root's layout params are only set later, in onStart.
        View inflate = inflater.inflate(R.layout.fragment_video_bottom, null, false);
        // i always holds the id of the view being looked up, so the exception at the end can name
        // whichever required view was missing.
        int i = R.id.btnCancel;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btnCancel);
        if (materialButton != null) {
            i = R.id.btnClose;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btnClose);
            if (imageView != null) {
                i = R.id.btnDone;
                MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btnDone);
                if (materialButton2 != null) {
                    i = R.id.clLoading;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.clLoading);
                    if (constraintLayout != null) {
                        i = R.id.clNoItem;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.clNoItem);
                        if (constraintLayout2 != null) {
                            ConstraintLayout constraintLayout3 = (ConstraintLayout) inflate;
                            i = R.id.flClose;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.flClose);
                            if (frameLayout != null) {
                                i = R.id.header;
                                ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.header);
                                if (constraintLayout4 != null) {
                                    i = R.id.progressToggle;
                                    LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(inflate, R.id.progressToggle);
                                    if (linearProgressIndicator != null) {
                                        i = R.id.rvAllVideo;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvAllVideo);
                                        if (recyclerView != null) {
                                            i = R.id.tvAll;
                                            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tvAll);
                                            if (materialTextView != null) {
                                                i = R.id.tvNoItem;
                                                MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tvNoItem);
                                                if (materialTextView2 != null) {
                                                    i = R.id.tvTitle;
                                                    MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle);
                                                    if (materialTextView3 != null) {
                                                        i = R.id.viewTop;
                                                        View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.viewTop);
                                                        if (findChildViewById != null) {
                                                            // Only some of the views found above are stored in
                                                            // the binding. The header, flClose and text views
                                                            // are just checked to exist.
                                                            this.binding = new FragmentVideoBottomBinding(constraintLayout3, materialButton, imageView, materialButton2, constraintLayout, constraintLayout2, linearProgressIndicator, recyclerView, findChildViewById);
                                                            MaterialButton materialButton3 = materialButton;
                                                            // Type 0 on cancel and type 1 on viewTop both
                                                            // dismiss the sheet, through
                                                            // BottomSheetClickListener.
                                                            materialButton3.setOnClickListener(new BottomSheetClickListener(this, 0));
                                                            FragmentVideoBottomBinding fragmentVideoBottomBinding = this.binding;
                                                            Intrinsics.checkNotNull(fragmentVideoBottomBinding);
                                                            fragmentVideoBottomBinding.btnClose.setOnClickListener(new CloseClickListener(9, this));
                                                            FragmentVideoBottomBinding fragmentVideoBottomBinding2 = this.binding;
                                                            Intrinsics.checkNotNull(fragmentVideoBottomBinding2);
                                                            fragmentVideoBottomBinding2.btnDone.setOnClickListener(new CancelClickListener(10, this));
                                                            FragmentVideoBottomBinding fragmentVideoBottomBinding3 = this.binding;
                                                            Intrinsics.checkNotNull(fragmentVideoBottomBinding3);
                                                            fragmentVideoBottomBinding3.viewTop.setOnClickListener(new BottomSheetClickListener(this, 1));
                                                            FragmentVideoBottomBinding fragmentVideoBottomBinding4 = this.binding;
                                                            Intrinsics.checkNotNull(fragmentVideoBottomBinding4);
                                                            fragmentVideoBottomBinding4.rvAllVideo.addItemDecoration((GridSpacingDecoration) this.itemDecorationLazy.getValue());
                                                            // requireContext() throws if the fragment is not
                                                            // attached. Its return value is not used.
                                                            requireContext();
                                                            recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
                                                            recyclerView.setAdapter((ImageGridAdapter) this.adapterLazy.getValue());
                                                            // All observers use the view lifecycle owner, so
                                                            // they are removed when the view is destroyed,
                                                            // before binding is cleared.
                                                            LiveData liveData = ((DownloadViewModel) this.viewModelLazy.getValue()).loading;
                                                            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                                                            final LoadingVisibilityObserver loadingVisibilityObserver = new LoadingVisibilityObserver(this);
                                                            liveData.observe(viewLifecycleOwner, new LiveDataCallback(loadingVisibilityObserver));
                                                            DownloadViewModel downloadViewModel = (DownloadViewModel) this.viewModelLazy.getValue();
                                                            LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
                                                            NoOpPostObserver noOpPostObserver = NoOpPostObserver.instance;
                                                            // The ui state is observed with a no-op, which keeps
                                                            // the LiveData active while the view is shown.
                                                            downloadViewModel.sheetTweet.observe(viewLifecycleOwner2, new LiveDataCallback(noOpPostObserver));
                                                            LiveData thumbnailsLiveData = ((DownloadViewModel) this.viewModelLazy.getValue()).sheetThumbnails;
                                                            LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
                                                            final ThumbnailsLambda thumbnailsLambda = new ThumbnailsLambda(this);
                                                            thumbnailsLiveData.observe(viewLifecycleOwner3, new LiveDataCallback(thumbnailsLambda));
                                                            FragmentVideoBottomBinding fragmentVideoBottomBinding5 = this.binding;
                                                            Intrinsics.checkNotNull(fragmentVideoBottomBinding5);
                                                            ConstraintLayout constraintLayout5 = fragmentVideoBottomBinding5.root;
                                                            Intrinsics.checkNotNullExpressionValue(constraintLayout5, "binding.root");
                                                            return constraintLayout5;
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
        // Reached whenever any required child view is missing from the layout. The message names
        // that view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onStart() {
        View view;
        super.onStart();
        // The parent is the bottom sheet container. Setting its height to MATCH_PARENT (-1) lets
        // the sheet fill the screen.
        ViewParent parent = requireView().getParent();
        if (parent instanceof ViewGroup) {
            view = (ViewGroup) parent;
        } else {
            view = null;
        }
        // If the parent is not a ViewGroup, the sheet keeps its default height.
        if (view == null) {
            return;
        }
        view.getLayoutParams().height = -1;
    }

    @Override
    public final int getTheme() {
        return R.style.PrivateDialog;
    }

    @Override
    public final void onDestroyView() {
        // The binding is cleared before the superclass call, so nothing holds the old view tree
        // after the view is destroyed.
        this.binding = null;
        super.onDestroyView();
    }
}
