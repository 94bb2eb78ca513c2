/*
 * Builds the concrete binding for fragment_my_order_passenger_info. It maps the root
 * CoordinatorLayout, one LinearLayout that is missing from the id map, and thirteen id-tagged
 * views into a single array. The id-tagged views go to the abstract parent, and the extra
 * LinearLayout stays in a private field because the parent has no field for it. The binding stores
 * no variables and observes no fields. Its dirty-flag cycle therefore only marks a pass as due in
 * invalidateAll and clears it in executeBindings.
 */
package com.mitania.personalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitania.personalapp.R;

public class FragmentMyOrderPassengerInfoBindingImpl extends FragmentMyOrderPassengerInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Numbering starts at 2 because slot 0 is the root and slot 1 is the LinearLayout that is
        // missing from this map. The ids fill slots 2 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_view, 2);
        sViewsWithIds.put(R.id.trip_end_toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_iv_back, 4);
        sViewsWithIds.put(R.id.order_passenger_ns_detail_bottom, 5);
        sViewsWithIds.put(R.id.order_passenger_tv_wait_title, 6);
        sViewsWithIds.put(R.id.order_passenger_ll_one, 7);
        sViewsWithIds.put(R.id.order_passenger_tv_time, 8);
        sViewsWithIds.put(R.id.order_passenger_tv_number, 9);
        sViewsWithIds.put(R.id.order_passenger_iv_stutus, 10);
        sViewsWithIds.put(R.id.order_passenger_tv_stutus, 11);
        sViewsWithIds.put(R.id.canceled_trip_cl_one, 12);
        sViewsWithIds.put(R.id.order_passenger_ll_rating, 13);
        sViewsWithIds.put(R.id.order_passenger_rating_bar, 14);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentMyOrderPassengerInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 15 covers slots 0 to 14. For example, map_view lands in bindings[2] and
        // order_passenger_rating_bar in bindings[14].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentMyOrderPassengerInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers from the static block, reordered to match the parent's
        // parameter list. The 0 is the local field count, since nothing is observed.
        super(bindingComponent, root, 0
            , (com.mitania.weightlibrary.HitchDetailTimeAddressView) bindings[12]
            , (com.amap.api.maps.TextureMapView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (com.mitania.weightlibrary.ratingbar.BaseRatingBar) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's tag once mapping has finished.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // The view in slot 1 has its tag cleared as well. It has no public field and is held only
        // here.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag and stands for the whole layout. It replaces the all-ones
                // starting value.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock used when they are written.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, but no value is stored or bound.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, and no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
