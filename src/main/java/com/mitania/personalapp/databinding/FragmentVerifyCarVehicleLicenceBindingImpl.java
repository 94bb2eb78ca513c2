/*
 * Builds the vehicle-licence binding. Six view ids map to slots 1 to 6, one walk of the view tree
 * fills a seven-slot array, and the private constructor casts slots 1 to 6 into the parent's
 * fields in parameter order. No variables, expressions or observed fields exist, so the rebind
 * cycle only sets and clears a dirty flag.
 */
package com.mitania.personalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitania.personalapp.BR;
import com.mitania.personalapp.R;

/**
 * Finds the views of fragment_verify_car_vehicle_licence.
 */
public class FragmentVerifyCarVehicleLicenceBindingImpl extends FragmentVerifyCarVehicleLicenceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Built once when the class loads and shared by every instance, since the id-to-slot
        // mapping is the same for each inflation.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vehicle_licence_et_car_model, 1);
        sViewsWithIds.put(R.id.vehicle_licence_et_name, 2);
        sViewsWithIds.put(R.id.vehicle_licence_et_plater_number, 3);
        sViewsWithIds.put(R.id.vehicle_licence_et_register_date, 4);
        sViewsWithIds.put(R.id.vehicle_licence_et_vin, 5);
        sViewsWithIds.put(R.id.vehicle_licence_lcv_photo, 6);
    }

    public FragmentVerifyCarVehicleLicenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus six mapped ids. Slot 0 is not passed on because the
        // parent has no field for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentVerifyCarVehicleLicenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (com.mitania.personalapp.ui.view.LicenceCardView) bindings[6]
            );
        setRootTag(root);
        // Replaces the all-ones starting flag with 1 and schedules the first pass, so
        // hasPendingBindings is true until that pass runs.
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
        return false;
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
    private long mDirtyFlags = 0xffffffffffffffffL;
}
