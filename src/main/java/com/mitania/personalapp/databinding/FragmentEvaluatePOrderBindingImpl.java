/*
 * Builds the evaluation binding by mapping three view ids to slots 1 to 3, casting those views
 * into the parent's fields, and accepting one variable, the order view model. Setting it, either
 * directly or through setVariable with BR.myOrder, stores the reference, marks dirty bit 1,
 * notifies property listeners and schedules a rebind. executeBindings then only clears the flags
 * and writes nothing into the views.
 */
package com.mitania.personalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitania.personalapp.BR;
import com.mitania.personalapp.R;

/**
 * Finds the views of fragment_evaluate_p_order.
 */
public class FragmentEvaluatePOrderBindingImpl extends FragmentEvaluatePOrderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.evaluate_btn_enter, 1);
        sViewsWithIds.put(R.id.evaluate_rating_bar, 2);
        sViewsWithIds.put(R.id.evaluate_rv, 3);
    }

    public FragmentEvaluatePOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentEvaluatePOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (com.mitania.weightlibrary.ratingbar.BaseRatingBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Generic entry used by the binding framework. A matching id with an object of another
        // type throws ClassCastException at the cast, while any other id returns false and changes
        // nothing.
        if (BR.myOrder == variableId) {
            setMyOrder((com.mitania.personalapp.viewmodel.myorder.OrderEvaluatePViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setMyOrder(@Nullable com.mitania.personalapp.viewmodel.myorder.OrderEvaluatePViewModel MyOrder) {
        // Assigned before the flag and the notification, so listeners that call getMyOrder see the
        // new model. Null is accepted and clears the reference.
        this.mMyOrder = MyOrder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.myOrder);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Bit 1 is the only bit used. Any non-zero value makes hasPendingBindings report true.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
