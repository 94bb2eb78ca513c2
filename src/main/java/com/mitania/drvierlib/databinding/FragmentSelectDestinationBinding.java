/*
 * Gives typed access to the four views of the fragment_select_destination layout: a back image, a
 * list of points and two text views. Callers get an instance from one of the static inflate
 * methods, which build the view tree from that layout, or from bind, which wraps a view tree that
 * already exists. Every path ends in the ViewDataBinding base class, which returns the concrete
 * subclass for this layout. The view fields are set once by the constructor and never change
 * afterwards.
 */
package com.mitania.drvierlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitania.drvierlib.R;

public abstract class FragmentSelectDestinationBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the mapped view tree; the four view fields are final, so a
   * new view tree always needs a new binding object.
   */
  @NonNull
  public final ImageView selectDestinationIvBack;

  @NonNull
  public final RecyclerView selectDestinationRvPoint;

  @NonNull
  public final TextView selectDestinationTvOrigin;

  @NonNull
  public final TextView selectDestinationTvTitle;

  /**
   * Called by the implementation class with views it has already looked up; _localFieldCount is
   * passed on to the base class for its observable-field slots.
   */
  protected FragmentSelectDestinationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView selectDestinationIvBack, RecyclerView selectDestinationRvPoint,
      TextView selectDestinationTvOrigin, TextView selectDestinationTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectDestinationIvBack = selectDestinationIvBack;
    this.selectDestinationRvPoint = selectDestinationRvPoint;
    this.selectDestinationTvOrigin = selectDestinationTvOrigin;
    this.selectDestinationTvTitle = selectDestinationTvTitle;
  }

  @NonNull
  public static FragmentSelectDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the new root is added to parent; a non-null parent also supplies
    // layout params for the root.
    return ViewDataBinding.<FragmentSelectDestinationBinding>inflateInternal(inflater, R.layout.fragment_select_destination, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentSelectDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is left detached, and its layout params from the XML are not applied
    // against any parent.
    return ViewDataBinding.<FragmentSelectDestinationBinding>inflateInternal(inflater, R.layout.fragment_select_destination, null, false, component);
  }

  public static FragmentSelectDestinationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectDestinationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base method returns the general ViewDataBinding type, hence the cast; view must be the
    // root of a fragment_select_destination tree.
    return (FragmentSelectDestinationBinding)bind(component, view, R.layout.fragment_select_destination);
  }
}
