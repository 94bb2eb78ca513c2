/*
 * Binds the driver order-detail layout to a click handler object. The public constructor maps the
 * inflated views into a 12-slot array and passes them to the parent, then clears their layout tags
 * and creates one callback with id 1. setOnclick stores the handler and sets flag 0x1, and
 * invalidateAll sets flag 0x2. executeBindings takes and clears those flags under the lock, then
 * attaches listeners. The enter button gets an OnClickListenerImpl that forwards to pickMe. The
 * toolbar publish image gets a callback that calls back() through _internalCallbackOnClick, which
 * reads mOnclick only when the click happens.
 */
package com.mitania.homelib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitania.homelib.BR;
import com.mitania.homelib.R;

public class FragmentHitchOrderDriverDetailBindingImpl extends FragmentHitchOrderDriverDetailBinding implements com.mitania.homelib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions go to fixed slots 3 to 11. Slots 0, 1 and
        // 2 are the root, the publish image and the enter button, whose tags the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.order_map_view, 3);
        sViewsWithIds.put(R.id.order_toolbar, 4);
        sViewsWithIds.put(R.id.order_cl_detail_bottom, 5);
        sViewsWithIds.put(R.id.order_view_head, 6);
        sViewsWithIds.put(R.id.order_cl_one, 7);
        sViewsWithIds.put(R.id.order_v_one, 8);
        sViewsWithIds.put(R.id.order_view_time_ad, 9);
        sViewsWithIds.put(R.id.order_tv_price, 10);
        sViewsWithIds.put(R.id.order_tv_amount_type, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    // listeners
    private OnClickListenerImpl mOnclickPickMeAndroidViewViewOnClickListener;

    public FragmentHitchOrderDriverDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 12 covers slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentHitchOrderDriverDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast in the order of the parent constructor's parameters. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.amap.api.maps.TextureMapView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[8]
            , (com.mitania.homelib.ui.view.HitchHeaderDetailView) bindings[6]
            , (com.mitania.weightlibrary.HitchDetailTimeAddressView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The tags that were used to find these views are cleared once mapping is done.
        this.mboundView0.setTag(null);
        this.orderBtnEnter.setTag(null);
        this.toolbarIvPublish.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.mitania.homelib.generated.callback.OnClickListener(this, 1);
        // This sets flag 0x2, so the first binding pass attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs the flag. Any pending 0x1 is replaced, but 0x2
                // still passes the 0x3 test in executeBindings (0x2 & 0x3 = 0x2), so the enter
                // button is rebound as well.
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
        // This returns false for any id other than BR.onclick, so the caller knows the variable is
        // not part of this layout.
        boolean variableSet = true;
        if (BR.onclick == variableId) {
            setOnclick((com.mitania.homelib.ui.fragment.MatchDriverDetailFramgent.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnclick(@Nullable com.mitania.homelib.ui.fragment.MatchDriverDetailFramgent.ProxyClick Onclick) {
        this.mOnclick = Onclick;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onclick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together. A setOnclick that arrives during this pass
            // marks the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitania.homelib.ui.fragment.MatchDriverDetailFramgent.ProxyClick Onclick = mOnclick;
        // This stays null when no handler is set, so the enter button's listener is cleared.
        OnClickListenerImpl Onclick1Pick = null;

        // The mask 0x3 matches a handler change (0x1) or a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



            if (Onclick != null) {
                // read onclick::pickMe(android.view.View)
                if (mOnclickPickMeAndroidViewViewOnClickListener == null) {
                    // The wrapper is created once and reused, and only its value is swapped.
                    mOnclickPickMeAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                Onclick1Pick = this.mOnclickPickMeAndroidViewViewOnClickListener.setValue(Onclick);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.orderBtnEnter.setOnClickListener(Onclick1Pick);
        }
        // The publish callback never changes and reads mOnclick at click time, so it only needs
        // attaching on a full invalidate.
        if ((dirtyFlags & 0x2L) != 0) {

            this.toolbarIvPublish.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onclick != null
        boolean onclickJavaLangObjectNull = false;
        // onclick
        com.mitania.homelib.ui.fragment.MatchDriverDetailFramgent.ProxyClick onclick = mOnclick;



        // A click before any handler is set, or after it is set to null, does nothing.
        onclickJavaLangObjectNull = (onclick) != (null);
        if (onclickJavaLangObjectNull) {

            onclick.back();
        }
    }
    // Listener Impl
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * onClick does not check for null, because executeBindings only calls setValue with a
         * non-null handler.
         */
        private com.mitania.homelib.ui.fragment.MatchDriverDetailFramgent.ProxyClick value;
        public OnClickListenerImpl setValue(com.mitania.homelib.ui.fragment.MatchDriverDetailFramgent.ProxyClick value) {
            this.value = value;
            // Returning null for a null value lets the result go straight to setOnClickListener,
            // which clears the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.pickMe(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onclick
        flag 1 (0x2L): null
    flag mapping end*/
}
