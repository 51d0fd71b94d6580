/*
 * Bottom sheet that inflates the detail layout and binds its rename button and eight text views
 * into a DetailBinding. onCreateView builds the binding. onViewCreated then subscribes an
 * ItemBinder, which is given this sheet, to the selected post of the activity-scoped
 * DownloadViewModel through a FunctionObserver. onDestroyView clears the binding, so the binding
 * is non-null only between view creation and view destruction.
 */
package app.download2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.binding.DetailBinding;
import app.home.DownloadViewModel;
import app.media.Post;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import tweeter.gif.twittervideodownloader.R;

public final class DetailInfoSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    /**
     * Set only when all nine lookups in onCreateView succeed, and reset to null in onDestroyView.
     */
    public DetailBinding binding;

    /**
     * Starts as a shared no-op that accepts any non-null Post, so the field is never null before a
     * caller assigns its own handler.
     */
    public Function1<? super Post, Unit> onRenameClick = DetailInfoNoOp.INSTANCE;


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The factory is used only if the activity's store holds no DownloadViewModel yet.
        // Otherwise the existing instance is returned unchanged.
        DownloadViewModelFactorySupplier factoryProducer = DownloadViewModelFactorySupplier.INSTANCE;
        // View model shared with the hosting activity
        LiveData lastInsertedCount = ((DownloadViewModel) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DownloadViewModel.class), new ActivityViewModelStoreGetter(this), new ActivityViewModelExtrasGetter(this), factoryProducer).getValue()).selectedPost;
        // The view lifecycle owner detaches the observer when the view is destroyed, before
        // binding is cleared in onDestroyView.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // The observer invokes this binder with every value the selected-post LiveData emits.
        ItemBinder binder = new ItemBinder(this);
        // LiveData also delivers the value it already holds once the view lifecycle becomes
        // active, so an already selected post reaches the binder without a new change.
        lastInsertedCount.observe(viewLifecycleOwner, new FunctionObserver(binder));

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the dialog fragment places the returned view itself, and
        // group only supplies layout parameters.
        View view = inflater.inflate(R.layout.dialog_detail_info, group, false);
        // missingId is set before each lookup, so the exception below names the first view that is
        // absent. For example, if tvCap is found but tvCaption is not, tvCaption is reported.
        int missingId = R.id.btnRename;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnRename);
        if (materialButton != null) {
            missingId = R.id.tvCap;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvCap);
            if (textView != null) {
                missingId = R.id.tvCaption;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvCaption);
                if (textView2 != null) {
                    missingId = R.id.tvDuration;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvDuration);
                    if (textView3 != null) {
                        missingId = R.id.tvFileName;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvFileName);
                        if (textView4 != null) {
                            missingId = R.id.tvFileQuality;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tvFileQuality);
                            if (textView5 != null) {
                                missingId = R.id.tvFileResolution;
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tvFileResolution);
                                if (textView6 != null) {
                                    missingId = R.id.tvFileSize;
                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tvFileSize);
                                    if (textView7 != null) {
                                        missingId = R.id.tvPath;
                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.tvPath);
                                        if (textView8 != null) {
                                            // The layout root must be a ScrollView, or this cast
                                            // throws ClassCastException.
                                            ScrollView root = (ScrollView) view;
                                            this.binding = new DetailBinding(root, materialButton, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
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
        }
        // Reached only after a lookup returned null. getResourceName turns that id into its full
        // name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // instance itself may still exist.
        this.binding = null;
        super.onDestroyView();
    }

}
