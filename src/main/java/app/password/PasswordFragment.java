/*
 * Shows the pattern screens in a ViewPager2 whose swiping is disabled, and owns the
 * PasswordViewModel that nested PatternDetailFragment pages reach through their parent lookup.
 * onCreateView inflates the layout, checks that the app bar, toolbar and pager exist, and builds
 * the binding. It then wires the toolbar and the LiveData observers, and only after that installs
 * the pager adapter. The observers follow the view lifecycle, and the binding is cleared in
 * onDestroyView, so the binding-based methods work only while a view exists.
 */
package app.password;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.LazyKt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.LazyThreadSafetyMode;
import androidx.viewpager2.widget.ViewPager2;

import binding.PasswordBinding;

import clicks.ClickAction;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import tweeter.gif.twittervideodownloader.R;

public class PasswordFragment extends Fragment {
  public static final int START_INDEX = 0;

  public PasswordBinding binding;
  /**
   * The view model is created in this fragment's own store the first time getValue is called,
   * because every supplier resolves the owner to this fragment.
   */
  public final Lazy viewModel;

  public PasswordFragment() {
    FragmentOwnerSupplier fragmentOwnerSupplier = new FragmentOwnerSupplier(this);
    // LazyThreadSafetyMode.NONE skips locking, so this lazy must only be read from a single
    // thread.
    Lazy lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerSupplier(fragmentOwnerSupplier));
    this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PasswordViewModel.class), new ViewModelStoreSupplier(lazyOwner), new DefaultExtrasSupplier(lazyOwner), new ViewModelFactorySupplier(this, lazyOwner));
  }

  /**
   * This runs from onCreateView after setupListeners, once the binding is set. Calling it while
   * the binding is null throws a NullPointerException.
   */
  public void onBindingCreated() {
    ((ViewPager2) this.binding.pager).setAdapter(new PatternPagerAdapter(this, false));
  }

  /**
   * Must only be called while the binding is set, between inflation and onDestroyView().
   */
  public void setupListeners() {
    PasswordBinding passwordBinding = this.binding;
    Intrinsics.checkNotNull(passwordBinding);
    ((ViewPager2) passwordBinding.pager).setUserInputEnabled(false);
    PasswordBinding passwordBinding2 = this.binding;
    Intrinsics.checkNotNull(passwordBinding2);
    ((MaterialToolbar) passwordBinding2.toolbar).setNavigationOnClickListener(new ClickAction(13, this));
    // Reading the view model here is normally its first access, and that first access creates it.
    PasswordViewModel passwordViewModel = (PasswordViewModel) this.viewModel.getValue();
    // Both observers are bound to the view lifecycle, so they are dropped when the view is
    // destroyed and added again by the next onCreateView. filteredStatus becomes true only for
    // statuses 3 and 6.
    passwordViewModel.filteredStatus.observe(getViewLifecycleOwner(), new UnlockObserver(this));
    passwordViewModel.status.observe(getViewLifecycleOwner(), new PatternStatusObserver(this));
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    View rootView = inflater.inflate(R.layout.fragment_password, container, false);
    // missingId tracks the last id looked up so the failure message names the missing view.
    int missingId = R.id.appBar;
    AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(R.id.appBar);
    if (appBarLayout != null) {
      missingId = R.id.toolbar;
      MaterialToolbar materialToolbar = (MaterialToolbar) rootView.findViewById(R.id.toolbar);
      if (materialToolbar != null) {
        missingId = R.id.vpPass;
        ViewPager2 viewPager2 = (ViewPager2) rootView.findViewById(R.id.vpPass);
        if (viewPager2 != null) {
          // The trailing 2 sets the binding type that the switch below reads.
          this.binding = new PasswordBinding((ConstraintLayout) rootView, appBarLayout, materialToolbar, viewPager2, 2);
          // setupListeners must come after the binding is assigned, because it dereferences the
          // binding. The pager adapter is installed only after the listeners and observers are in
          // place.
          setupListeners();
          onBindingCreated();
          PasswordBinding passwordBinding = this.binding;
          Intrinsics.checkNotNull(passwordBinding);
          // Both branches return the same root view.
          ConstraintLayout rootView2;
          switch (passwordBinding.type) {
            case 2:
              rootView2 = (ConstraintLayout) passwordBinding.root;
              break;
            default:
              rootView2 = (ConstraintLayout) passwordBinding.root;
              break;
          }
          Intrinsics.checkNotNullExpressionValue(rootView2, "binding.root");
          return rootView2;
        }
      }
    }
    // This is reached when any lookup returns null, and missingId then names that view. For
    // example, a missing toolbar throws with R.id.toolbar's resource name.
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onDestroyView() {
    // After this, the binding stays null until the next onCreateView, and setupListeners or
    // onBindingCreated would throw if called in between.
    this.binding = null;
    super.onDestroyView();
  }
}
