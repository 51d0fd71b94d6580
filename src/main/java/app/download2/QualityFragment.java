package app.download2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.x0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.DownloadViewModel;
import tweeter.gif.twittervideodownloader.R;

/**
 * One page of the quality pager; its position comes from the "KEY_POS" argument and selects which
 * variant list it shows.
 */
public final class QualityFragment extends androidx.fragment.app.p_2 {
    public static final int KEY_DEFAULT = 0;
    public androidx.appcompat.widget.m_2 binding;

    @Override
    public final View w(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        fb.i_2.f(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_quality, viewGroup, false);
        if (inflate == null) {
            throw new NullPointerException("rootView");
        }
        this.binding = new androidx.appcompat.widget.m_2((RecyclerView) inflate, (RecyclerView) inflate, 10);
        // Without arguments no adapter or observers are attached, and the page stays an empty
        // list.
        Bundle bundle2 = this.n;
        if (bundle2 != null) {
            int position = bundle2.getInt("KEY_POS", 0);
            QualityFactoryProvider factoryProvider = QualityFactoryProvider.INSTANCE;
            // The view model is scoped through the activity's store, so every page and the hosting
            // dialog share one DownloadViewModel instance.
            x0_2 viewModelLazy = androidx.activity.p_2.v(this, fb.v_2.a(DownloadViewModel.class),
                    new ActivityStoreProviderC(this), new DefaultFactoryProviderC(this), factoryProvider);
            VariantSelectionHandler variantSelectionHandler = new VariantSelectionHandler(this, viewModelLazy);
            QualityAdapter qualityAdapter = new QualityAdapter(variantSelectionHandler);
            androidx.appcompat.widget.m_2 currentBinding = this.binding;
            fb.i_2.c(currentBinding);
            RecyclerView recyclerView = (RecyclerView) currentBinding.c;
            recyclerView.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(1));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(qualityAdapter);
            ((DownloadViewModel) viewModelLazy.getValue()).variantSize.e(m(), new QualityObserver(new QualityListHandler(position, qualityAdapter)));
            ((DownloadViewModel) viewModelLazy.getValue()).extraState.e(m(), new QualityObserver(new InitialVariantSelector(qualityAdapter)));
        }
        androidx.appcompat.widget.m_2 currentBinding2 = this.binding;
        fb.i_2.c(currentBinding2);
        RecyclerView recyclerView2 = (RecyclerView) currentBinding2.b;
        fb.i_2.e(recyclerView2, "binding.root");
        return recyclerView2;
    }

    @Override
    public final void y() {
        // Drops the binding so the destroyed view is not kept alive while the fragment instance
        // survives.
        this.binding = null;
        this.L = true;
    }
}
