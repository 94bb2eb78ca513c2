/*
 * Builds the concrete binding for fragment_my_order_driver_info. It locates the root and eleven
 * id-tagged views in a single pass and hands the id-tagged ones to the abstract parent. The
 * binding stores no variables and observes no fields. Its dirty-flag cycle therefore only sets one
 * bit in invalidateAll and clears it in executeBindings without touching any view. The constructor
 * ends with invalidateAll, so one rebind is pending right after construction.
 */
package com.mitania.personalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitania.personalapp.R;

public class FragmentMyOrderDriverInfoBindingImpl extends FragmentMyOrderDriverInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 belongs to
        // the root, so the ids take slots 1 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.driver_trip_map_view, 1);
        sViewsWithIds.put(R.id.driver_trip_toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_iv_back, 3);
        sViewsWithIds.put(R.id.driver_trip_ns_detail_bottom, 4);
        sViewsWithIds.put(R.id.driver_trip_tv_wait_title, 5);
        sViewsWithIds.put(R.id.driver_trip_tv_tip, 6);
        sViewsWithIds.put(R.id.driver_trip_ll_one, 7);
        sViewsWithIds.put(R.id.driver_trip_tv_time, 8);
        sViewsWithIds.put(R.id.driver_trip_tv_status, 9);
        sViewsWithIds.put(R.id.driver_trip_rv, 10);
        sViewsWithIds.put(R.id.driver_trip_cl_one, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentMyOrderDriverInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 12 gives slots 0 to 11. For example, the root CoordinatorLayout lands in
        // bindings[0], driver_trip_map_view in bindings[1] and driver_trip_cl_one in bindings[11].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMyOrderDriverInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing here is observed. The casts follow the
        // slot numbers from the static block, reordered to match the parent's parameter list.
        super(bindingComponent, root, 0
            , (com.mitania.weightlibrary.HitchDetailTimeAddressView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (com.amap.api.maps.TextureMapView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's tag once mapping has finished.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later lookup on the same view returns it
        // instead of mapping again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag and stands for the whole layout. Setting it here replaces
                // the all-ones starting value with a single pending bit.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use when
            // writing them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No value is stored. Every variable id is reported as set, and nothing gets rebound.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole pass, because no expression here writes to a view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
