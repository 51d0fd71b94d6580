/*
 * Observer function that shows the bottom sheet's loading layout while the emitted flag is true
 * and hides it otherwise. It reads the fragment's binding on every call, and the fragment
 * registers it with its view lifecycle owner.
 */
package app.home;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.binding.FragmentVideoBottomBinding;

public final class LoadingVisibilityObserver extends Lambda implements Function1 {
    public final VideoBottomSheetFragment fragment;

    public LoadingVisibilityObserver(VideoBottomSheetFragment videoBottomSheetFragment) {
        super(1);
        this.fragment = videoBottomSheetFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean loading = (Boolean) obj;
        FragmentVideoBottomBinding fragmentVideoBottomBinding = this.fragment.binding;
        // Throws if onDestroyView has already cleared the binding.
        Intrinsics.checkNotNull(fragmentVideoBottomBinding);
        Intrinsics.checkNotNullExpressionValue(loading, "it");
        View loadingView = fragmentVideoBottomBinding.clLoading;
        // INVISIBLE rather than GONE keeps the layout's space reserved while it is hidden.
        loadingView.setVisibility(loading.booleanValue() ? View.VISIBLE : View.INVISIBLE);
        return Unit.INSTANCE;
    }
}
