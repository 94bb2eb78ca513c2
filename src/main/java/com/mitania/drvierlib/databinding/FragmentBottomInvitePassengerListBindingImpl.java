package com.mitania.drvierlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitania.drvierlib.R;

/**
 * Concrete binding for fragment_bottom_invite_passenger_list. mapBindings fills a four-slot array:
 * slot 0 is the root LinearLayoutCompat, kept privately as mboundView0, and slots 1 to 3 are the
 * drawer, title and RecyclerView, as numbered in sViewsWithIds. The private constructor passes
 * slots 1, 3 and 2 to the parent, in its parameter order. A dirty flag guarded by the instance
 * lock marks pending work: invalidateAll sets it and requests a rebind, and executeBindings only
 * clears it, because nothing in the layout is bound to data.
 */
public class FragmentBottomInvitePassengerListBindingImpl extends FragmentBottomInvitePassengerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.passenger_invite_iv_drawer, 1);
        sViewsWithIds.put(R.id.passenger_invite_tv_title, 2);
        sViewsWithIds.put(R.id.passenger_invite_rv_content, 3);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public FragmentBottomInvitePassengerListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 must cover the highest index in sViewsWithIds, which is 3, plus the root in
        // slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBottomInvitePassengerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Releases the root's marker tag after mapping, and setRootTag then records this binding
        // on root so a later lookup on that view finds it.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing anything, since the layout declares no
        // variables.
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
}
