/*
 * Base for one pattern-drawing page. Subclasses supply a title and a checkPattern rule, while this
 * class inflates the layout, shows the title and sends each completed pattern from the
 * PatternLockView to checkPattern. The PasswordViewModel comes from the parent fragment's store
 * through ParentFragmentSupplier, so pages under the same parent get the same instance the parent
 * uses. The binding is set only between onCreateView and onDestroyView.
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

import com.google.android.material.textview.MaterialTextView;
import com.itsxtt.patternlock.PatternLockView;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import layoutbinding.PasswordDetailBinding;

import tweeter.gif.twittervideodownloader.R;

import java.util.ArrayList;

public abstract class PatternDetailFragment extends Fragment {
  public PasswordDetailBinding binding;
  /**
   * The view model is created or fetched in the parent's store on the first getValue call. Reading
   * it before the page is nested in a fragment throws IllegalStateException.
   */
  public final Lazy viewModel;

  public PatternDetailFragment() {
    ParentFragmentSupplier parentSupplier = new ParentFragmentSupplier(this);
    // NONE mode uses no locking, so this lazy must only be read from one thread.
    Lazy lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DetailOwnerSupplier(parentSupplier));
    this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PasswordViewModel.class), new DetailStoreSupplier(lazyOwner), new DetailExtrasSupplier(lazyOwner), new DetailFactorySupplier(this, lazyOwner));
  }

  /**
   * This is called through PatternListenerAdapter each time a pattern is finished, with the drawn
   * cell ids. Its boolean result is handed back to PatternLockView as the onComplete result.
   */
  public abstract boolean checkPattern(ArrayList<Integer> ids);

  public abstract String getTitle();

  /**
   * This hook runs at the end of onCreateView, after the title and pattern listener are set. It
   * does nothing by default.
   */
  public void onBindingCreated() {
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    View rootView = inflater.inflate(R.layout.fragment_password_detail, container, false);
    // missingId tracks the last id looked up so the failure message names the missing view.
    int missingId = R.id.patternLockView;
    PatternLockView patternLockView = (PatternLockView) rootView.findViewById(R.id.patternLockView);
    if (patternLockView != null) {
      missingId = R.id.tvMsg;
      MaterialTextView materialTextView = (MaterialTextView) rootView.findViewById(R.id.tvMsg);
      if (materialTextView != null) {
        missingId = R.id.tvTitle;
        MaterialTextView materialTextView2 = (MaterialTextView) rootView.findViewById(R.id.tvTitle);
        if (materialTextView2 != null) {
          this.binding = new PasswordDetailBinding((ConstraintLayout) rootView, patternLockView, materialTextView, materialTextView2);
          // getTitle is called on every view creation, so a subclass may return a different title
          // each time the view is rebuilt.
          materialTextView2.setText(getTitle());
          PasswordDetailBinding detailBinding = this.binding;
          Intrinsics.checkNotNull(detailBinding);
          ((PatternLockView) detailBinding.patternLockView).setOnPatternListener(new PatternListenerAdapter(this));
          onBindingCreated();
          PasswordDetailBinding detailBinding2 = this.binding;
          Intrinsics.checkNotNull(detailBinding2);
          ConstraintLayout rootView2 = (ConstraintLayout) detailBinding2.root;
          Intrinsics.checkNotNullExpressionValue(rootView2, "binding.root");
          return rootView2;
        }
      }
    }
    // This is reached when any of the three lookups returns null. missingId holds the id that
    // failed, for example R.id.tvMsg when the message view is absent.
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onDestroyView() {
    // The binding stays null until the next onCreateView, so subclasses must not touch it after
    // this point.
    this.binding = null;
    super.onDestroyView();
  }
}
