/*
 * The concrete binding for the permission page. It locates the root layout and the four clickable
 * views and passes their clicks to the handler stored by setOnClick. The constructor creates four
 * numbered click listeners once. executeBindings attaches them on a full refresh, and each tap
 * comes back through _internalCallbackOnClick carrying its number. mDirtyFlags records pending
 * work: bit 0 marks a new handler and bit 1 a full refresh. Every change to the flags happens
 * under the object's lock.
 */
package com.mitania.jumpool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitania.jumpool.BR;

/**
 * Also acts as the click Listener: the four clickable views share one dispatch method keyed by
 * source id, which calls onClick.loginProtocol/privacyPolicy/agree/unagree.
 */
public class ActivityApplyPermissionBindingImpl extends ActivityApplyPermissionBinding implements com.mitania.jumpool.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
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

    public ActivityApplyPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: the root at 0 and the clickable views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityApplyPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the protocol text, 2 the privacy text, 3 agree and 4 unagree. These match
        // listener numbers 1 to 4, while the base constructor takes them in a different order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags have served their purpose in the lookup and are cleared. setRootTag then links
        // this binding to the root view.
        this.mboundView0.setTag(null);
        this.permissionBtnAgree.setTag(null);
        this.permissionBtnUnagree.setTag(null);
        this.permissionTvPrivacyPolicy.setTag(null);
        this.permissionTvProtocol.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.mitania.jumpool.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.mitania.jumpool.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.mitania.jumpool.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.mitania.jumpool.generated.callback.OnClickListener(this, 4);
        // Marks a full refresh, so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, the full refresh. The handler bit is left clear.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.onClick (10) is accepted. Any other id returns false so the caller knows the
        // variable does not belong to this layout. A value of the wrong type would fail the cast.
        boolean variableSet = true;
        if (BR.onClick == variableId) {
            setOnClick((com.mitania.jumpool.ui.activity.ApplyPermissionActivity.ProxyPermissionClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable com.mitania.jumpool.ui.activity.ApplyPermissionActivity.ProxyPermissionClick OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Marks bit 0 and tells property observers about onClick before asking for a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and reset in one locked step. A change made while binding is
            // running then marks a new pass.
            mDirtyFlags = 0;
        }
        // Listeners are set only on a full refresh; the callbacks read mOnClick on each tap.
        if ((dirtyFlags & 0x2L) != 0) {
            this.permissionTvProtocol.setOnClickListener(mCallback1);
            this.permissionTvPrivacyPolicy.setOnClickListener(mCallback2);
            this.permissionBtnAgree.setOnClickListener(mCallback3);
            this.permissionBtnUnagree.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The handler is read once per tap, and taps that arrive before any handler is set are
        // ignored.
        com.mitania.jumpool.ui.activity.ApplyPermissionActivity.ProxyPermissionClick onClick = mOnClick;
        if (onClick == null) {
            return;
        }
        // A number outside 1 to 4 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                onClick.loginProtocol();
                break;
            }
            case 2: {
                onClick.privacyPolicy();
                break;
            }
            case 3: {
                onClick.agree();
                break;
            }
            case 4: {
                onClick.unagree();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
