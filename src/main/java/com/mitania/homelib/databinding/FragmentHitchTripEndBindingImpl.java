/*
 * Finds the ten named views of the finished-trip layout and passes them to
 * FragmentHitchTripEndBinding, with no expressions to evaluate afterwards. mapBindings fills an
 * eleven-slot array whose slot 0 is the root ConstraintLayout. The private constructor casts each
 * slot to the parent's parameter type, tags the root with this binding and schedules a rebind that
 * only clears the dirty flag.
 */
package com.mitania.homelib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitania.homelib.R;

/**
 * No expressions in this layout: the binding only finds the views.
 */
public class FragmentHitchTripEndBindingImpl extends FragmentHitchTripEndBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.trip_end_map_view, 1);
        sViewsWithIds.put(R.id.toolbar_iv_back, 2);
        sViewsWithIds.put(R.id.trip_end_civ_head, 3);
        sViewsWithIds.put(R.id.trip_end_tv_car, 4);
        sViewsWithIds.put(R.id.trip_end_tv_name, 5);
        sViewsWithIds.put(R.id.trip_end_tv_time, 6);
        sViewsWithIds.put(R.id.trip_end_tv_number, 7);
        sViewsWithIds.put(R.id.trip_end_tv_money, 8);
        sViewsWithIds.put(R.id.trip_end_tv_refund_money, 9);
        sViewsWithIds.put(R.id.trip_end_rating_bar, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHitchTripEndBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one past the highest index in sViewsWithIds, which is 10 for
        // R.id.trip_end_rating_bar. A larger index added to that table without raising this count
        // would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentHitchTripEndBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here follows the parent's parameters, not slot numbers: slot 1, the map, goes
        // third as tripEndMapView, and slot 10 goes fourth as tripEndRatingBar.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (com.amap.api.maps.TextureMapView) bindings[1]
            , (com.mitania.weightlibrary.ratingbar.BaseRatingBar) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value when the constructor calls this;
                // hasPendingBindings then stays true until executeBindings zeroes the flag.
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
            // Nothing follows the clearing, so a rebind here changes no view.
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
