/*
 * One page of a quality picker: a vertical list whose adapter is fed from a shared
 * DownloadViewModel. onCreateView reads the page position from "KEY_POS" and obtains the view
 * model lazily through the store, extras and factory suppliers. It builds a QualityAdapter around
 * a VariantSelectionHandler and subscribes two observers that push qualityMedias and
 * qualityVariants into the adapter. The observers are tied to the view lifecycle, and
 * onDestroyView drops the binding.
 */
package app.download2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentQualityBinding;
import app.home.DownloadViewModel;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import tweeter.gif.twittervideodownloader.R;

public final class QualityFragment extends Fragment {
    public static final int KEY_DEFAULT = 0;
    public FragmentQualityBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_quality, viewGroup, false);
        if (inflate == null) {
            throw new NullPointerException("rootView");
        }
        // The layout's root is itself the RecyclerView, so the binding holds the same view as both
        // root and list.
        this.binding = new FragmentQualityBinding((RecyclerView) inflate, (RecyclerView) inflate, 10);
        Bundle bundle2 = getArguments();
        // Without arguments nothing is wired: the list is returned with no layout manager, adapter
        // or observers.
        if (bundle2 != null) {
            int position = bundle2.getInt("KEY_POS", KEY_DEFAULT);
            DownloadViewModelFactorySupplier factoryProvider = DownloadViewModelFactorySupplier.INSTANCE;
            // The view model is created on the first getValue(). Its store comes from
            // ActivityViewModelStoreGetter, so pages sharing that store see the same instance.
            Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DownloadViewModel.class),
                    new ActivityViewModelStoreGetter(this), new ActivityViewModelExtrasGetter(this), factoryProvider);
            VariantSelectionHandler variantSelectionHandler = new VariantSelectionHandler(this, viewModelLazy);
            QualityAdapter qualityAdapter = new QualityAdapter(variantSelectionHandler);
            FragmentQualityBinding currentBinding = this.binding;
            Intrinsics.checkNotNull(currentBinding);
            RecyclerView recyclerView = currentBinding.list;
            recyclerView.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
            // A fixed size tells RecyclerView that adapter changes don't alter the list's own
            // size, which spares a full relayout.
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(qualityAdapter);
            ((DownloadViewModel) viewModelLazy.getValue()).qualityMedias.observe(getViewLifecycleOwner(), new FunctionObserver(new QualityListHandler(position, qualityAdapter)));
            ((DownloadViewModel) viewModelLazy.getValue()).qualityVariants.observe(getViewLifecycleOwner(), new FunctionObserver(new VariantListRefresher(qualityAdapter)));
        }
        FragmentQualityBinding currentBinding2 = this.binding;
        Intrinsics.checkNotNull(currentBinding2);
        RecyclerView recyclerView2 = currentBinding2.root;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.root");
        return recyclerView2;
    }

    @Override
    public final void onDestroyView() {
        this.binding = null;
        super.onDestroyView();
    }
}
