/*
 * Binds the wait-to-pay layout's five clickable views to a handler object through numbered
 * callbacks. The constructor maps views into 16 slots, clears the tags of the root and the five
 * clickable views, and creates callbacks with ids 1 to 5. executeBindings attaches all five
 * listeners only when flag 0x2 is set. Each listener calls _internalCallbackOnClick, which
 * switches on the id and calls back, menu, showPayCoupon, tell or pay on mOnclick as it is at that
 * moment. Because of this, changing the handler takes effect without attaching new listeners.
 */
package com.mitania.homelib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitania.homelib.BR;
import com.mitania.homelib.R;

public class FragmentHitchOrderWaitPayBindingImpl extends FragmentHitchOrderWaitPayBinding implements com.mitania.homelib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without expressions take slots 6 to 15. Slots 0 to 5 are the root and the five
        // views whose tags are cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wait_pay_map_view, 6);
        sViewsWithIds.put(R.id.wait_pay_toolbar, 7);
        sViewsWithIds.put(R.id.wait_pay_ns_detail_bottom, 8);
        sViewsWithIds.put(R.id.wait_pay_tv_wait_title, 9);
        sViewsWithIds.put(R.id.wait_pay_tv_wait_hint, 10);
        sViewsWithIds.put(R.id.wait_pay_ll_one, 11);
        sViewsWithIds.put(R.id.wait_pay_tv_money, 12);
        sViewsWithIds.put(R.id.wait_pay_tv_discount_coupon, 13);
        sViewsWithIds.put(R.id.wait_pay_map_view_head, 14);
        sViewsWithIds.put(R.id.wait_pay_cl_one, 15);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentHitchOrderWaitPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 16 covers slots 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentHitchOrderWaitPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 2 is the menu image, 1 the publish image, 5 the pay button, 4 the phone
        // image and 3 the coupon row. The rest follow the parameter list.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[5]
            , (com.mitania.weightlibrary.HitchDetailTimeAddressView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (com.amap.api.maps.TextureMapView) bindings[6]
            , (com.mitania.homelib.ui.view.HitchHeaderDetailView) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarIvMenu.setTag(null);
        this.toolbarIvPublish.setTag(null);
        this.waitPayBtnPay.setTag(null);
        this.waitPayIvPhone.setTag(null);
        this.waitPayLlCoupon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.mitania.homelib.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.mitania.homelib.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.mitania.homelib.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.mitania.homelib.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.mitania.homelib.generated.callback.OnClickListener(this, 2);
        // This sets flag 0x2 so the first pass attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending 0x1, which executeBindings does not test.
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
        // Any id other than BR.onclick is rejected with false.
        boolean variableSet = true;
        if (BR.onclick == variableId) {
            setOnclick((com.mitania.homelib.ui.fragment.PassengerTripWaitPayFramgent.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnclick(@Nullable com.mitania.homelib.ui.fragment.PassengerTripWaitPayFramgent.ProxyClick Onclick) {
        this.mOnclick = Onclick;
        synchronized(this) {
            // Flag 0x1 makes hasPendingBindings return true and triggers a pass, which clears it.
            // No listener depends on it, because the callbacks read mOnclick at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onclick);
        // The rebind runs executeBindings later, which clears the flags.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a concurrent setter's flag
            // carries over to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitania.homelib.ui.fragment.PassengerTripWaitPayFramgent.ProxyClick Onclick = mOnclick;

        // After setOnclick alone the flags are 0x1, and 0x1 & 0x2 = 0, so nothing is reattached.
        // After invalidateAll they are 0x2 and all five listeners are set.
        if ((dirtyFlags & 0x2L) != 0) {

            this.toolbarIvMenu.setOnClickListener(mCallback2);
            this.toolbarIvPublish.setOnClickListener(mCallback1);
            this.waitPayBtnPay.setOnClickListener(mCallback5);
            this.waitPayIvPhone.setOnClickListener(mCallback4);
            this.waitPayLlCoupon.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given when the callback was built. An id with no case does nothing.
        switch(sourceId) {
            // Id 5 is the pay button.
            case 5: {
                // localize variables for thread safety
                // onclick
                com.mitania.homelib.ui.fragment.PassengerTripWaitPayFramgent.ProxyClick onclick_1 = mOnclick;
                // onclick != null
                boolean onclickJavaLangObjectNull_1 = false;
                onclickJavaLangObjectNull_1 = (onclick_1) != (null);
                // A click with no handler set is ignored.
                if (onclickJavaLangObjectNull_1) {

                    onclick_1.pay();
                }
                break;
            }
            // Id 3 is the coupon row.
            case 3: {
                // localize variables for thread safety
                // onclick
                com.mitania.homelib.ui.fragment.PassengerTripWaitPayFramgent.ProxyClick onclick_3 = mOnclick;
                // onclick != null
                boolean onclickJavaLangObjectNull_3 = false;
                onclickJavaLangObjectNull_3 = (onclick_3) != (null);
                if (onclickJavaLangObjectNull_3) {

                    onclick_3.showPayCoupon();
                }
                break;
            }
            // Id 4 is the phone image.
            case 4: {
                // localize variables for thread safety
                // onclick
                com.mitania.homelib.ui.fragment.PassengerTripWaitPayFramgent.ProxyClick onclick_2 = mOnclick;
                // onclick != null
                boolean onclickJavaLangObjectNull_2 = false;
                onclickJavaLangObjectNull_2 = (onclick_2) != (null);
                if (onclickJavaLangObjectNull_2) {

                    onclick_2.tell();
                }
                break;
            }
            // Id 1 is the toolbar publish image, which calls back().
            case 1: {
                // localize variables for thread safety
                // onclick
                com.mitania.homelib.ui.fragment.PassengerTripWaitPayFramgent.ProxyClick onclick_4 = mOnclick;
                // onclick != null
                boolean onclickJavaLangObjectNull_4 = false;
                onclickJavaLangObjectNull_4 = (onclick_4) != (null);
                if (onclickJavaLangObjectNull_4) {

                    onclick_4.back();
                }
                break;
            }
            // Id 2 is the toolbar menu image.
            case 2: {
                // localize variables for thread safety
                // onclick
                com.mitania.homelib.ui.fragment.PassengerTripWaitPayFramgent.ProxyClick onclick_5 = mOnclick;
                // onclick != null
                boolean onclickJavaLangObjectNull_5 = false;
                onclickJavaLangObjectNull_5 = (onclick_5) != (null);
                if (onclickJavaLangObjectNull_5) {

                    onclick_5.menu();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onclick
        flag 1 (0x2L): null
    flag mapping end*/
}
