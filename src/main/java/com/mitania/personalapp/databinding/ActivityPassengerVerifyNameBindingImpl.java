/*
 * Keeps the name and ID-number EditTexts in step both ways with fullName and idCard of the view
 * model's passenger entity. executeBindings copies the entity's values into the fields and
 * attaches a text watcher to each field. When the user types, the watcher's listener writes the
 * field text back to the entity. Setting passVerify, directly or through setVariable, marks the
 * binding dirty and queues a new pass. The entity itself is not observed, so a change made to it
 * in code shows only after another setPassVerify or invalidateAll.
 */
package com.mitania.personalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitania.personalapp.BR;
import com.mitania.personalapp.R;

/**
 * Binds passVerify.passengerVerify.fullName and idCard both ways to the two fields.
 */
public class ActivityPassengerVerifyNameBindingImpl extends ActivityPassengerVerifyNameBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pass_verify_et_name, 1);
        sViewsWithIds.put(R.id.pass_verify_et_number, 2);
    }
    @NonNull
    private final android.widget.EditText passVerifyEtName;
    @NonNull
    private final android.widget.EditText passVerifyEtNumber;
    /**
     * Runs on each text change of the name field. It reads the current text and stores it with
     * setFullName, and does nothing while no view model or no entity is bound.
     */
    private androidx.databinding.InverseBindingListener passVerifyEtNameAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            if (mPassVerify != null && mPassVerify.getPassengerVerify() != null) {
                mPassVerify.getPassengerVerify().setFullName(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passVerifyEtName));
            }
        }
    };
    /**
     * Works like the name listener, but stores the number field's text with setIdCard.
     */
    private androidx.databinding.InverseBindingListener passVerifyEtNumberAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            if (mPassVerify != null && mPassVerify.getPassengerVerify() != null) {
                mPassVerify.getPassengerVerify().setIdCard(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passVerifyEtNumber));
            }
        }
    };

    public ActivityPassengerVerifyNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 3 slots: the root, the name field at 1 and the number field at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityPassengerVerifyNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // These two views are kept private here because the base class declares no view fields for
        // this layout.
        this.passVerifyEtName = (android.widget.EditText) bindings[1];
        this.passVerifyEtNumber = (android.widget.EditText) bindings[2];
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
        // Any other id returns false, which tells the caller the variable does not belong to this
        // layout.
        if (BR.passVerify == variableId) {
            setPassVerify((com.mitania.personalapp.viewmodel.personal.PassengerVerifyNameViewModle) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPassVerify(@Nullable com.mitania.personalapp.viewmodel.personal.PassengerVerifyNameViewModle PassVerify) {
        // The model is assigned before the dirty bit is set, so the queued pass reads the new
        // model.
        this.mPassVerify = PassVerify;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the binding's passVerify property that it changed.
        notifyPropertyChanged(BR.passVerify);
        super.requestRebind();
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
        // A null model and a model without an entity both lead to null here.
        com.mitania.personalapp.data.model.entity.PassengerVerifyNameEntity entity = mPassVerify != null ? mPassVerify.getPassengerVerify() : null;
        // With no entity, the fields keep whatever text they already show. The watchers below are
        // attached either way, so typing still reaches onChange, which then finds nothing to write
        // to.
        if (entity != null) {
            // TextViewBindingAdapter.setText returns early when the content is unchanged, so
            // writing back what the user just typed does not reset the field or its cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(passVerifyEtName, entity.getFullName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(passVerifyEtNumber, entity.getIdCard());
        }
        // On the first pass the text is set before these watchers exist, so filling the fields
        // does not call back into the entity. On later passes, a changed value set above fires
        // onChange, which stores that same value again.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(passVerifyEtName, null, null, null, passVerifyEtNameAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(passVerifyEtNumber, null, null, null, passVerifyEtNumberAttrChanged);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
