/*
 * Concrete binding for fragment_driver, with no variables or observed fields, so its work is
 * finding views and keeping the dirty flags. The public constructor has mapBindings fill a 16-slot
 * array, with slot 0 the root LinearLayout and slots 1 to 15 the ids in sViewsWithIds. The private
 * constructor hands those slots to the parent's fields. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock.
 */
package com.mitania.drvierlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitania.drvierlib.R;

public class FragmentDriverBindingImpl extends FragmentDriverBinding {

    /**
     * Null, so no included layout gets a binding of its own here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the mapBindings array, and the private constructor
        // reads slots by these numbers, so the two must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.driverbottom_iv_ll_start, 1);
        sViewsWithIds.put(R.id.driverbottom_tv_start_piont, 2);
        sViewsWithIds.put(R.id.driverbottom_iv_ll_end, 3);
        sViewsWithIds.put(R.id.driverbottom_tv_end_piont, 4);
        sViewsWithIds.put(R.id.driver_in_progress, 5);
        sViewsWithIds.put(R.id.driverbottom_tv_ordering, 6);
        sViewsWithIds.put(R.id.path_tv_no_path, 7);
        sViewsWithIds.put(R.id.path_tv_go_work, 8);
        sViewsWithIds.put(R.id.path_tv_off_work, 9);
        sViewsWithIds.put(R.id.area_temporary_lines, 10);
        sViewsWithIds.put(R.id.area_temporary_lines_tv_more, 11);
        sViewsWithIds.put(R.id.area_temporary_lines_rv_point, 12);
        sViewsWithIds.put(R.id.city_temporary_lines, 13);
        sViewsWithIds.put(R.id.city_temporary_lines_tv_more, 14);
        sViewsWithIds.put(R.id.city_temporary_lines_rv_point, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDriverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: the root plus the fifteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentDriverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the parent's alphabetical parameter order, so slot 10 (area_temporary_lines)
        // comes first and slot 9 (path_tv_off_work) comes last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once the views are mapped, and setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules one pass of executeBindings.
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
            // Returns true from construction or invalidateAll until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables to store, any id and value are ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views are bound, so running only clears the pending flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
