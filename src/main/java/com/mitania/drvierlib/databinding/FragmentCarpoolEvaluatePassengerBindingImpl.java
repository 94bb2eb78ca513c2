/*
 * Supplies the concrete evaluate-passenger binding. The constructor gathers 13 views, the root
 * CoordinatorLayout in slot 0 and twelve named views in slots 1 to 12, and hands the named ones to
 * the superclass. The layout binds no variables or expressions. invalidateAll sets one flag and
 * executeBindings only clears it, so hasPendingBindings turns false after the first pass.
 */
package com.mitania.drvierlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitania.drvierlib.R;

public class FragmentCarpoolEvaluatePassengerBindingImpl extends FragmentCarpoolEvaluatePassengerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.evaluate_passenger_map_view, 1);
        sViewsWithIds.put(R.id.evaluate_passenger_toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_iv_back, 3);
        sViewsWithIds.put(R.id.toolbar_iv_menu, 4);
        sViewsWithIds.put(R.id.evaluate_passenger_ns_detail_bottom, 5);
        sViewsWithIds.put(R.id.evaluate_passenger_tv_wait_title, 6);
        sViewsWithIds.put(R.id.evaluate_passenger_tv_wait_hint, 7);
        sViewsWithIds.put(R.id.evaluate_passenger_rating_bar, 8);
        sViewsWithIds.put(R.id.evaluate_passenger_rv, 9);
        sViewsWithIds.put(R.id.evaluate_passenger_ll_one, 10);
        sViewsWithIds.put(R.id.evaluate_passenger_tv_money, 11);
        sViewsWithIds.put(R.id.evaluate_passenger_btn_enter, 12);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentCarpoolEvaluatePassengerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length: the root plus the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentCarpoolEvaluatePassengerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot used for each argument must match the superclass parameter order. For example,
        // slot 12 is the enter button and slot 1 is the map view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (com.amap.api.maps.TextureMapView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (com.mitania.weightlibrary.ratingbar.BaseRatingBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        // The root CoordinatorLayout is kept here and its tag cleared; the superclass does not
        // receive it.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so one pass runs. That pass has nothing to set.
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
            // The flag starts as all ones, so this is true until the first pass clears it.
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
        // Only the flag is cleared under the lock, since no views take bound values.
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
