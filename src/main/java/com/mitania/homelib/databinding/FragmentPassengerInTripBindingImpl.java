/*
 * Concrete binding for the in-trip passenger screen. It locates views through a mapBindings slot
 * table, then wires five click sources to the ProxyClick held in mOnclick. Four listeners are
 * fixed objects that look up mOnclick only when clicked, so they are attached once, on a full
 * invalidation. The enter button's listener wraps the current handler and is rebuilt whenever it
 * changes. mDirtyFlags, guarded by this, records pending work: setOnclick and invalidateAll set
 * bits and request a rebind, and executeBindings takes and clears them under the lock.
 */
package com.mitania.homelib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitania.homelib.BR;
import com.mitania.homelib.R;

public class FragmentPassengerInTripBindingImpl extends FragmentPassengerInTripBinding implements com.mitania.homelib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills. Slot 0 holds the root. Slots 1
     * to 5 have no entry here; they are the views found by binding tags, which the constructor
     * clears afterwards.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.wait_driver_map_view, 6);
        sViewsWithIds.put(R.id.wait_driver_toolbar, 7);
        sViewsWithIds.put(R.id.wait_driver_ns_detail_bottom, 8);
        sViewsWithIds.put(R.id.wait_driver_tv_wait_title, 9);
        sViewsWithIds.put(R.id.wait_driver_map_view_head, 10);
        sViewsWithIds.put(R.id.wait_driver_cl_one, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    /**
     * Each of the four listeners forwards its click to _internalCallbackOnClick, using the id it
     * was created with.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    /**
     * Created lazily and reused across bindings, so changing the handler only swaps the value
     * inside one listener object.
     */
    @Nullable
    private OnClickListenerImpl mOnclickWaitEnterAndroidViewViewOnClickListener;

    /**
     * 12 is the slot count, which covers indexes 0 through 11 used in the slot table and in the
     * casts below.
     */
    public FragmentPassengerInTripBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPassengerInTripBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. This matches onFieldChange, which always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[5]
            , (com.mitania.weightlibrary.HitchDetailTimeAddressView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.amap.api.maps.TextureMapView) bindings[6]
            , (com.mitania.homelib.ui.view.HitchHeaderDetailView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these views, which frees each
        // view's tag for other use.
        this.mboundView0.setTag(null);
        this.toolbarIvMenu.setTag(null);
        this.toolbarIvPublish.setTag(null);
        this.waitDriverBtnEnter.setTag(null);
        this.waitDriverIvPhone.setTag(null);
        this.waitDriverIvSafety.setTag(null);
        // Stores this binding on the root view so that a later bind call on the same root can find
        // it.
        setRootTag(root);
        // listeners
        mCallback17 = new com.mitania.homelib.generated.callback.OnClickListener(this, 1);
        // Source ids 1 to 4 select the branch in _internalCallbackOnClick: 1 calls back, 2 calls
        // menu, 3 calls safety and 4 calls phone.
        mCallback18 = new com.mitania.homelib.generated.callback.OnClickListener(this, 2);
        mCallback19 = new com.mitania.homelib.generated.callback.OnClickListener(this, 3);
        mCallback20 = new com.mitania.homelib.generated.callback.OnClickListener(this, 4);
        // Ensures the first binding pass attaches every listener, even if setOnclick is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than OR-ing them. Bit 0x2 alone makes executeBindings
                // run both of its masked blocks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setOnclick or invalidateAll until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.onclick. The cast throws if the value is not a ProxyClick.
        if (BR.onclick == variableId) {
            setOnclick((com.mitania.homelib.ui.fragment.PassengerInTripFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnclick(@Nullable com.mitania.homelib.ui.fragment.PassengerInTripFragment.ProxyClick Onclick) {
        this.mOnclick = Onclick;
        synchronized(this) {
            // Bit 0x1 marks only the handler as changed, so the next pass rebuilds the enter
            // listener without re-attaching the four fixed ones.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the bindable onclick property, then schedules executeBindings.
        notifyPropertyChanged(BR.onclick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under one lock means a setOnclick on another thread either
        // lands in this pass or sets a fresh bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitania.homelib.ui.fragment.PassengerInTripFragment.ProxyClick onclick = mOnclick;
        android.view.View.OnClickListener onclickWaitEnterAndroidViewViewOnClickListener = null;

        // Mask 0x3 matches either bit. For example, after setOnclick alone the flags are 0x1, and
        // 0x1 & 0x3 = 0x1, so the enter listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

            if (onclick != null) {
                // setValue returns null when onclick is null. This branch is also skipped then, so
                // the button ends up with a null listener.
                onclickWaitEnterAndroidViewViewOnClickListener = (((mOnclickWaitEnterAndroidViewViewOnClickListener == null) ? (mOnclickWaitEnterAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnclickWaitEnterAndroidViewViewOnClickListener).setValue(onclick));
            }
        }
        // Only a full invalidation reaches this block. With flags 0x1, 0x1 & 0x2 = 0, so these
        // calls are skipped because the listeners do not depend on the handler value.
        if ((dirtyFlags & 0x2L) != 0) {

            this.toolbarIvMenu.setOnClickListener(mCallback18);
            // The publish icon gets source id 1, so clicking it calls back(). The menu icon gets
            // id 2, which calls menu().
            this.toolbarIvPublish.setOnClickListener(mCallback17);
            this.waitDriverIvPhone.setOnClickListener(mCallback20);
            this.waitDriverIvSafety.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs after the block above, with the listener computed at the start of this pass. A
            // null value removes any earlier listener.
            this.waitDriverBtnEnter.setOnClickListener(onclickWaitEnterAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean onclickJavaLangObjectNull = false;
        com.mitania.homelib.ui.fragment.PassengerInTripFragment.ProxyClick onclick = mOnclick;



        // An id outside 1 to 4 falls through the switch and does nothing. A click made while no
        // handler is set is ignored.
        switch(sourceId) {
            case 1: {
                // onclick != null
                onclickJavaLangObjectNull = (onclick) != (null);
                if (onclickJavaLangObjectNull) {


                    onclick.back();
                }
                break;
            }
            case 2: {
                // onclick != null
                onclickJavaLangObjectNull = (onclick) != (null);
                if (onclickJavaLangObjectNull) {


                    onclick.menu();
                }
                break;
            }
            case 3: {
                // onclick != null
                onclickJavaLangObjectNull = (onclick) != (null);
                if (onclickJavaLangObjectNull) {


                    onclick.safety();
                }
                break;
            }
            case 4: {
                // onclick != null
                onclickJavaLangObjectNull = (onclick) != (null);
                if (onclickJavaLangObjectNull) {


                    onclick.phone();
                }
                break;
            }
        }
    }
    // Listeners
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Handler wrapped for the enter button. It is replaced on each binding pass that sees 0x1
         * or 0x2.
         */
        private com.mitania.homelib.ui.fragment.PassengerInTripFragment.ProxyClick value;
        public OnClickListenerImpl setValue(com.mitania.homelib.ui.fragment.PassengerInTripFragment.ProxyClick value) {
            this.value = value;
            // Returning null for a null value lets the caller clear the button's listener instead
            // of attaching one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here whenever this object is attached, because setValue only
            // returns this for a non-null value.
            this.value.waitEnter(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onclick
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
