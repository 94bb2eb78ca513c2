/*
 * Holds the pay-method RecyclerView and the enter button of the member pay sheet as public fields,
 * so code that owns the binding can reach them directly. The layout declares no variables.
 */
package com.mitania.personalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_bottom_member_pay_type: the pay methods and pay.
 */
public abstract class FragmentBottomMemberPayTypeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button bottomMemberPayTypeBtnEnter;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView bottomMemberPayTypeRv;

  /**
   * Views arrive from the subclass in the order button, then list; _localFieldCount is 0.
   */
  protected FragmentBottomMemberPayTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button bottomMemberPayTypeBtnEnter, androidx.recyclerview.widget.RecyclerView bottomMemberPayTypeRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMemberPayTypeBtnEnter = bottomMemberPayTypeBtnEnter;
    this.bottomMemberPayTypeRv = bottomMemberPayTypeRv;
  }
}
