/*
 * Binds the passenger-detail layout, which has a CoordinatorLayout root and no bound expressions.
 * mapBindings fills a ten-slot array using the id table below. The private constructor passes
 * slots 1 to 9 to the superclass fields in parameter order and keeps slot 0 as the root, and
 * invalidateAll leaves one dirty bit. executeBindings only clears that bit, so rebinding never
 * changes a view.
 */
package com.mitania.drvierlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitania.drvierlib.R;

public class FragmentMatchPassengerDetailBindingImpl extends FragmentMatchPassengerDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These slot numbers decide which array entry each field receives. For example,
        // hitch_passenger_map_view goes to slot 1, which the constructor casts to TextureMapView
        // and passes as the fifth view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hitch_passenger_map_view, 1);
        sViewsWithIds.put(R.id.hitch_passenger_toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_iv_publish, 3);
        sViewsWithIds.put(R.id.hitch_passenger_cl_detail_bottom, 4);
        sViewsWithIds.put(R.id.hitch_passenger_cl_one, 5);
        sViewsWithIds.put(R.id.hitch_passenger_head, 6);
        sViewsWithIds.put(R.id.hitch_passenger_driver, 7);
        sViewsWithIds.put(R.id.hitch_passenger_tv_remarks, 8);
        sViewsWithIds.put(R.id.hitch_passenger_passenger_btn_enter, 9);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentMatchPassengerDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is one more than the highest slot in sViewsWithIds (9), because slot 0
        // holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMatchPassengerDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.mitania.drvierlib.ui.view.DriverOrderInfoView) bindings[7]
            , (com.mitania.drvierlib.ui.view.DriverOrderInfoHeadView) bindings[6]
            , (com.amap.api.maps.TextureMapView) bindings[1]
            , (android.widget.Button) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's tag after the lookup. setRootTag then stores this binding on the root
        // view so the binding can be found from the view later.
        this.mboundView0.setTag(null);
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
            // Any nonzero flag counts as pending, including the 0x1 that invalidateAll leaves
            // before executeBindings runs.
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
