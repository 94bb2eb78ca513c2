/*
 * Concrete binding for activity_verified_car: mapBindings fills four slots (root LinearLayout at
 * 0, an inner LinearLayout at 1, the included person_title at 2, the FrameLayout at 3) and the
 * constructor unpacks them. No view here reads a variable, so executeBindings only clears the
 * flags and runs the included binding. The lifecycle owner, invalidation and pending checks are
 * each passed on to that include, and setCarViewModel only stores the reference.
 */
package com.mitania.personalapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.mitania.personalapp.BR;
import com.mitania.personalapp.R;
import com.mitania.personalapp.viewmodel.personal.VerifiedNameViewModel;

public class ActivityVerifiedCarBindingImpl extends ActivityVerifiedCarBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // person_title is included inside slot 0 and stored at slot 2.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"person_title"},
            new int[] {2},
            new int[] {R.layout.person_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.verify_car_fl_scene, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    private final com.mitania.personalapp.databinding.PersonTitleBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityVerifiedCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityVerifiedCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable local fields, in line with onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            );
        this.mboundView0 = (com.mitania.personalapp.databinding.PersonTitleBinding) bindings[2];
        // setContainedBinding ties the include's rebinds to this binding's passes.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag; no other bit is used, since no view is bound to a
                // variable.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts as pending here.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.carViewModel == variableId) {
            setCarViewModel((com.mitania.personalapp.viewmodel.personal.VerifiedNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCarViewModel(@Nullable VerifiedNameViewModel CarViewModel) {
        // Only stores the reference: no dirty bit, notification or rebind follows, and
        // executeBindings does not read it.
        this.mCarViewModel = CarViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Pending bits are simply discarded, since this layout has no bound views of its own.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView0);
    }
    /**
     * All bits are set until the constructor's invalidateAll sets 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
