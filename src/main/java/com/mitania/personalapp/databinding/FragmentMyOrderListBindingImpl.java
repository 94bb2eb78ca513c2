/*
 * Builds the concrete binding for fragment_my_order_list, whose root LinearLayout holds an
 * included person_title layout along with the tab layout and view pager. The included layout gets
 * its own PersonTitleBinding. Invalidation, the pending check, the lifecycle owner and execution
 * are all forwarded to it, so the two bindings stay in step. This binding stores no variables and
 * observes no fields, so its own flag only records that a pass is due.
 */
package com.mitania.personalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitania.personalapp.R;

public class FragmentMyOrderListBindingImpl extends FragmentMyOrderListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots in all: 0 is the root, 1 holds the included binding, and 2 and 3
        // hold the id-tagged views. setIncludes(0, ...) places the include under the view in slot
        // 0, with tag person_title, stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"person_title"},
            new int[] {1},
            new int[] {com.mitania.personalapp.R.layout.person_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_order_list_tl, 2);
        sViewsWithIds.put(R.id.my_order_list_vp, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.mitania.personalapp.databinding.PersonTitleBinding mboundView01;

    public FragmentMyOrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 covers slots 0 to 3. With it, bindings[1] holds a PersonTitleBinding
        // rather than a plain View.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMyOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView01 = (com.mitania.personalapp.databinding.PersonTitleBinding) bindings[1];
        // Registers the included binding as a child so the base class treats it as part of this
        // binding.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidates the included binding as well, so a full rebind of this layout also refreshes
        // the title.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included binding counts as pending here, even when this
        // binding's own flags are clear.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding follows the same lifecycle as this one.
        mboundView01.setLifecycleOwner(lifecycleOwner);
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
        // Runs the included binding's pending work after clearing this binding's flags. That is
        // the only effect of the pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
