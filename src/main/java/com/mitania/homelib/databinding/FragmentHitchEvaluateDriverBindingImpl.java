/*
 * Concrete binding for the evaluate layout. mapBindings walks the root and fills a six-slot array:
 * slot 0 gets the root, and slots 1 to 5 get the children whose ids sViewsWithIds lists. The
 * private constructor casts those slots into the parent's fields. With no variables or
 * expressions, binding only tracks one dirty flag, which invalidateAll sets and executeBindings
 * clears.
 */
package com.mitania.homelib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitania.homelib.R;
import com.mitania.weightlibrary.ratingbar.BaseRatingBar;

public class FragmentHitchEvaluateDriverBindingImpl extends FragmentHitchEvaluateDriverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view id to its slot in the array mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.evaluate_tv_wait_title, 1);
        sViewsWithIds.put(R.id.evaluate_tv_wait_hint, 2);
        sViewsWithIds.put(R.id.evaluate_rating_bar, 3);
        sViewsWithIds.put(R.id.evaluate_rv, 4);
        sViewsWithIds.put(R.id.evaluate_btn_enter, 5);
    }

    public FragmentHitchEvaluateDriverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHitchEvaluateDriverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (BaseRatingBar) bindings[3]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the tag the runtime used to find this view, then setRootTag records this binding
        // on root.
        this.inProgressBottomSheet.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; setting it makes hasPendingBindings true until the
                // scheduled executeBindings clears it.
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
        boolean variableSet = true;
            return variableSet;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
