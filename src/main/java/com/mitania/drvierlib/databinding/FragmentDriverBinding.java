/*
 * Typed access to the views of the fragment_driver layout on top of androidx data binding. Each
 * inflate and bind overload ends in a ViewDataBinding call keyed by R.layout.fragment_driver and
 * casts the result to this type. FragmentDriverBindingImpl's constructor then fills these final
 * fields once from the views it found. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), so callers need only a LayoutInflater or an already
 * inflated root view.
 */
package com.mitania.drvierlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitania.drvierlib.R;

/**
 * Binding for fragment_driver (the driver home): the views with ids outside the included
 * driver_title toolbar. No variables.
 */
public abstract class FragmentDriverBinding extends ViewDataBinding {
  /**
   * Like each field below, this is assigned once in the constructor. The fields run in
   * alphabetical order by name rather than in the order of their slots in
   * FragmentDriverBindingImpl.
   */
  @NonNull
  public final ConstraintLayout areaTemporaryLines;

  @NonNull
  public final RecyclerView areaTemporaryLinesRvPoint;

  @NonNull
  public final TextView areaTemporaryLinesTvMore;

  @NonNull
  public final ConstraintLayout cityTemporaryLines;

  @NonNull
  public final RecyclerView cityTemporaryLinesRvPoint;

  @NonNull
  public final TextView cityTemporaryLinesTvMore;

  /**
   * A LinearLayout, unlike its neighbour driverbottomTvOrdering, which is a TextView.
   */
  @NonNull
  public final LinearLayout driverInProgress;

  @NonNull
  public final LinearLayout driverbottomIvLlEnd;

  @NonNull
  public final LinearLayout driverbottomIvLlStart;

  @NonNull
  public final TextView driverbottomTvEndPiont;

  @NonNull
  public final TextView driverbottomTvOrdering;

  @NonNull
  public final TextView driverbottomTvStartPiont;

  @NonNull
  public final TextView pathTvGoWork;

  @NonNull
  public final TextView pathTvNoPath;

  @NonNull
  public final TextView pathTvOffWork;

  /**
   * FragmentDriverBindingImpl passes the views positionally in this parameter order. Swapping two
   * parameters of the same type, such as two TextViews, would still compile but wire the wrong
   * views. _localFieldCount goes on to ViewDataBinding, and FragmentDriverBindingImpl passes 0.
   */
  protected FragmentDriverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout areaTemporaryLines, RecyclerView areaTemporaryLinesRvPoint, TextView areaTemporaryLinesTvMore, ConstraintLayout cityTemporaryLines, RecyclerView cityTemporaryLinesRvPoint, TextView cityTemporaryLinesTvMore, LinearLayout driverInProgress, LinearLayout driverbottomIvLlEnd, LinearLayout driverbottomIvLlStart, TextView driverbottomTvEndPiont, TextView driverbottomTvOrdering, TextView driverbottomTvStartPiont, TextView pathTvGoWork, TextView pathTvNoPath, TextView pathTvOffWork) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaTemporaryLines = areaTemporaryLines;
    this.areaTemporaryLinesRvPoint = areaTemporaryLinesRvPoint;
    this.areaTemporaryLinesTvMore = areaTemporaryLinesTvMore;
    this.cityTemporaryLines = cityTemporaryLines;
    this.cityTemporaryLinesRvPoint = cityTemporaryLinesRvPoint;
    this.cityTemporaryLinesTvMore = cityTemporaryLinesTvMore;
    this.driverInProgress = driverInProgress;
    this.driverbottomIvLlEnd = driverbottomIvLlEnd;
    this.driverbottomIvLlStart = driverbottomIvLlStart;
    this.driverbottomTvEndPiont = driverbottomTvEndPiont;
    this.driverbottomTvOrdering = driverbottomTvOrdering;
    this.driverbottomTvStartPiont = driverbottomTvStartPiont;
    this.pathTvGoWork = pathTvGoWork;
    this.pathTvNoPath = pathTvNoPath;
    this.pathTvOffWork = pathTvOffWork;
  }

  /**
   * With a non-null root, the layout's root element gets layout params from it. With attachToRoot
   * true, the inflated view is also added to root at once.
   */
  @NonNull
  public static FragmentDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through untyped as Object, and it may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDriverBinding>inflateInternal(inflater, R.layout.fragment_driver, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent (null, false), so no parent layout params are applied until the view
   * is added somewhere.
   */
  @NonNull
  public static FragmentDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDriverBinding>inflateInternal(inflater, R.layout.fragment_driver, null, false, component);
  }

  /**
   * For a view already inflated from fragment_driver, such as the root a fragment received
   * earlier.
   */
  public static FragmentDriverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDriverBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's layout is fragment_driver, since the binding is looked
    // up by that layout id.
    return (FragmentDriverBinding)bind(component, view, R.layout.fragment_driver);
  }
}
