/*
 * Finds the fifteen named views of the passenger home layout in one pass and gives them to
 * FragmentHomeBinding, with no expressions to evaluate. The public constructor has mapBindings
 * fill a sixteen-slot array from the root. The private one casts the slots in the parent's field
 * order, clears the root's layout tag, stores this binding on the root and calls invalidateAll,
 * whose scheduled rebind only clears the dirty flag.
 */
package com.mitania.homelib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitania.homelib.R;

/**
 * No expressions in this layout: the binding only finds the views.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 for home_map to 15 for homebottom_tpv, leaving 0 for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_map, 1);
        sViewsWithIds.put(R.id.toolbar_iv_person, 2);
        sViewsWithIds.put(R.id.toolbar_iv_msg, 3);
        sViewsWithIds.put(R.id.home_passenger_invite, 4);
        sViewsWithIds.put(R.id.home_passenger_rl_certification, 5);
        sViewsWithIds.put(R.id.homebottom_iv_safety, 6);
        sViewsWithIds.put(R.id.homebottom_iv_location, 7);
        sViewsWithIds.put(R.id.cardView_ordering, 8);
        sViewsWithIds.put(R.id.homebottom_tv_ordering, 9);
        sViewsWithIds.put(R.id.home_ll_bottom, 10);
        sViewsWithIds.put(R.id.homebottom_iv_ll_start, 11);
        sViewsWithIds.put(R.id.homebottom_tv_start_piont, 12);
        sViewsWithIds.put(R.id.homebottom_iv_ll_end, 13);
        sViewsWithIds.put(R.id.homebottom_tv_end_piont, 14);
        sViewsWithIds.put(R.id.homebottom_tpv, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one past the top slot 15, so every mapped view fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the layout's actual view class: slot 15 must be a TravlePathView
        // and slot 3 a NumImageView, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (com.amap.api.maps.TextureMapView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (com.mitania.homelib.ui.view.TravlePathView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (com.mitania.weightlibrary.numberView.imageview.NumImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag used to locate the root once mapping is done; setRootTag then
        // stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial field value when called from the constructor.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings, since nothing else
            // sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every id; this binding stores no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
