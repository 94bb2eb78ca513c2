/*
 * Wires click handling for the travel settings layout: four RelativeLayout rows and an enter
 * button each get a shared OnClickListener that carries a source id from 1 to 5. Each listener
 * calls back into _internalCallbackOnClick, which reads the current mTravleClick and dispatches to
 * the matching method. setTravleClick only stores the handler and sets flag 0x1. Listeners are
 * installed only when the 0x2 flag from invalidateAll is set, so swapping handlers needs no
 * re-wiring. The remaining views are found by id and exposed as plain fields.
 */
package com.mitania.settinglib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitania.settinglib.BR;
import com.mitania.settinglib.R;

/**
 * The four rows and the save button call travleClick's methods, read at click time.
 */
public class FragmentTravleSetBindingImpl extends FragmentTravleSetBinding implements com.mitania.settinglib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 17 are views found by id. Slots 1 to 5 are the clickable views matched by
        // binding tags, and slot 0 is the root, which gives the 18 passed to mapBindings.
        sViewsWithIds.put(R.id.travle_iv_start, 6);
        sViewsWithIds.put(R.id.travle_tv_start, 7);
        sViewsWithIds.put(R.id.travle_tv_start_name, 8);
        sViewsWithIds.put(R.id.travle_iv_end, 9);
        sViewsWithIds.put(R.id.travle_tv_end, 10);
        sViewsWithIds.put(R.id.travle_tv_end_name, 11);
        sViewsWithIds.put(R.id.travle_tv_one, 12);
        sViewsWithIds.put(R.id.travle_tv_go_work_one, 13);
        sViewsWithIds.put(R.id.travle_tv_go_work, 14);
        sViewsWithIds.put(R.id.travle_tv_two, 15);
        sViewsWithIds.put(R.id.travle_tv_off_work_one, 16);
        sViewsWithIds.put(R.id.travle_tv_off_work, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public FragmentTravleSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentTravleSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, because the only variable is a plain handler object, not an
        // observable.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the five clickable views are matched by binding tag, so only their
        // tags are cleared.
        this.travleBtnEnter.setTag(null);
        this.travleRlEnd.setTag(null);
        this.travleRlGoWork.setTag(null);
        this.travleRlOffWork.setTag(null);
        this.travleRlStart.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.mitania.settinglib.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.mitania.settinglib.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.mitania.settinglib.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.mitania.settinglib.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.mitania.settinglib.generated.callback.OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-pass bit and the only one that installs listeners.
                mDirtyFlags = 0x2L;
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
        if (BR.travleClick == variableId) {
            setTravleClick((com.mitania.settinglib.ui.fragment.TravleSettingFragment.ProxyClick) variable);
        }
        else {
            // Any other variable id is refused with false, telling the caller that this layout has
            // no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTravleClick(@Nullable com.mitania.settinglib.ui.fragment.TravleSettingFragment.ProxyClick TravleClick) {
        this.mTravleClick = TravleClick;
        synchronized(this) {
            // Sets 0x1, which executeBindings never tests, so a new handler changes no views; the
            // installed callbacks pick it up on the next click because they read mTravleClick at
            // that point.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.travleClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after setTravleClick alone dirtyFlags is 0x1 and this block is skipped;
        // after the constructor's invalidateAll it is 0x2 and all five listeners are set.
        if ((dirtyFlags & 0x2L) != 0) {
            this.travleBtnEnter.setOnClickListener(mCallback5);
            this.travleRlEnd.setOnClickListener(mCallback2);
            this.travleRlGoWork.setOnClickListener(mCallback3);
            this.travleRlOffWork.setOnClickListener(mCallback4);
            this.travleRlStart.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.mitania.settinglib.ui.fragment.TravleSettingFragment.ProxyClick travleClick = mTravleClick;
        // A click before any handler is set, or after it has been set to null, is ignored.
        if (travleClick == null) {
            return;
        }
        // An unknown source id falls through the switch and does nothing.
        switch(sourceId) {
            case 1: {
                travleClick.travleStart();
                break;
            }
            case 2: {
                travleClick.travleEnd();
                break;
            }
            case 3: {
                travleClick.travleGoWork();
                break;
            }
            case 4: {
                travleClick.travleOffWork();
                break;
            }
            case 5: {
                travleClick.travleEnter();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): travleClick
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
