/*
 * Concrete binding for fragment_bottom_select_driver_ad. mapBindings collects three views from the
 * tree: the LinearLayoutCompat root in slot 0, kept as mboundView0, the RecyclerView in slot 1 and
 * the CityPickerView in slot 2. The private constructor casts slots 2 and 1 into the parent
 * fields. invalidateAll, hasPendingBindings and executeBindings share one lock-guarded dirty flag:
 * the first sets it and requests a rebind, the second reports it, and the last clears it with
 * nothing else to evaluate.
 */
package com.mitania.drvierlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitania.drvierlib.R;

public class FragmentBottomSelectDriverAdBindingImpl extends FragmentBottomSelectDriverAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.driver_select_rv_location, 1);
        sViewsWithIds.put(R.id.driver_select_pv_city, 2);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public FragmentBottomSelectDriverAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are enough: indices 1 and 2 from sViewsWithIds, plus 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentBottomSelectDriverAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.mitania.citypickerlib.CityPickerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer runs right after the super call and sets every bit.
        // invalidateAll narrows that to the single bit 0x1 and schedules the first rebind.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because the layout tracks no observable fields; the parent was
        // told 0 local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, and it makes hasPendingBindings return false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
