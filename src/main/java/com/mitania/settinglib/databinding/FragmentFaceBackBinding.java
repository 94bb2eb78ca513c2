/*
 * Declares the view holder for the fragment_face_back layout: a submit Button, an EditText and a
 * RecyclerView, each in a final field that a subclass fills through the protected constructor. The
 * static inflate overloads build the holder from the layout, and bind wraps a view already
 * inflated from it. The overloads without a component pass DataBindingUtil's default component to
 * the ones that take one, which are marked deprecated. No variables are declared, so callers use
 * the fields directly.
 */
package com.mitania.settinglib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitania.settinglib.R;

/**
 * Binding for the feedback page: tag list, text and submit button.
 */
public abstract class FragmentFaceBackBinding extends ViewDataBinding {
  @NonNull
  public final Button faceBackBtnSubmit;

  @NonNull
  public final EditText faceBackEtContent;

  @NonNull
  public final RecyclerView faceBackRvTags;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the implementation passes 0 because nothing
   * in this layout is observed.
   */
  protected FragmentFaceBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button faceBackBtnSubmit,
      EditText faceBackEtContent,
      RecyclerView faceBackRvTags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faceBackBtnSubmit = faceBackBtnSubmit;
    this.faceBackEtContent = faceBackEtContent;
    this.faceBackRvTags = faceBackRvTags;
  }

  @NonNull
  public static FragmentFaceBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFaceBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is non-null it supplies the layout params, and the new view is added to it only if
    // attachToRoot is true.
    return ViewDataBinding.<FragmentFaceBackBinding>inflateInternal(inflater, R.layout.fragment_face_back, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFaceBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFaceBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFaceBackBinding>inflateInternal(inflater, R.layout.fragment_face_back, null, false, component);
  }

  public static FragmentFaceBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFaceBackBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFaceBackBinding)bind(component, view, R.layout.fragment_face_back);
  }
}
