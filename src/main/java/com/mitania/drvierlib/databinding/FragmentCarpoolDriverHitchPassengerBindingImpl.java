/*
 * Connects the hitch-passenger fragment layout to a ProxyClick handler so that clicks on the
 * layout's views call the handler's methods. The constructor maps 19 views, passes them to the
 * superclass, creates four click wrappers with ids 1 to 4, and marks everything dirty. setOnclick
 * stores the handler and sets dirty bit 0x1. executeBindings copies and clears the flags, attaches
 * the startRoute listener to the go button when either bit is set, and attaches the four wrappers
 * only on bit 0x2. A click on a wrapped view comes back through _internalCallbackOnClick, which
 * picks the handler method by wrapper id.
 */
package com.mitania.drvierlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitania.drvierlib.BR;
import com.mitania.drvierlib.R;

public class FragmentCarpoolDriverHitchPassengerBindingImpl extends FragmentCarpoolDriverHitchPassengerBinding implements com.mitania.drvierlib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.carpool_go_bottom_menu, 7);
        sViewsWithIds.put(R.id.wait_pay_map_view, 8);
        sViewsWithIds.put(R.id.carpool_go_toolbar, 9);
        sViewsWithIds.put(R.id.toolbar_rl_menu, 10);
        sViewsWithIds.put(R.id.carpool_cv_title, 11);
        sViewsWithIds.put(R.id.carpool_go_tv_title, 12);
        sViewsWithIds.put(R.id.carpool_go_ns_detail_bottom, 13);
        sViewsWithIds.put(R.id.carpool_go_v_one, 14);
        sViewsWithIds.put(R.id.carpool_go_rv_header, 15);
        sViewsWithIds.put(R.id.carpool_go_driver, 16);
        sViewsWithIds.put(R.id.carpool_go_tv_remarks, 17);
        sViewsWithIds.put(R.id.carpool_go_v_two, 18);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Each wrapper carries a fixed id that _internalCallbackOnClick switches on: 1 calls back, 2
     * cancelTripOrder, 3 navMap and 4 passengerTel.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Created the first time executeBindings sees a non-null handler, then reused; setValue swaps
     * in the current handler.
     */
    private com.mitania.drvierlib.databinding.FragmentCarpoolDriverHitchPassengerBindingImpl.OnClickListenerImpl mOnclickStartRouteListener;

    public FragmentCarpoolDriverHitchPassengerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the length of the bindings array, slots 0 to 18, matching the highest index 18 in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentCarpoolDriverHitchPassengerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange is never needed. The casts must follow the
        // superclass constructor's parameter order; for example bindings[11] is carpool_cv_title
        // and bindings[6] is the go button.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.view.View) bindings[7]
            , (android.widget.Button) bindings[6]
            , (com.mitania.drvierlib.ui.view.DriverOrderInfoView) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.amap.api.maps.TextureMapView) bindings[8]
            );
        // Clears the tags of the views in slots 0 to 6, which sViewsWithIds does not list.
        this.carpoolGoBtnGo.setTag(null);
        this.carpoolGoIvNav.setTag(null);
        this.carpoolGoIvTel.setTag(null);
        this.carpoolGoOrderClOne.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarIvExit.setTag(null);
        this.toolbarIvMenu.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.mitania.drvierlib.generated.callback.OnClickListener(this, 4);
        // The wrappers must exist before invalidateAll, because the first executeBindings attaches
        // them.
        mCallback2 = new com.mitania.drvierlib.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.mitania.drvierlib.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.mitania.drvierlib.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2, so the first binding pass attaches all five listeners even if no handler
        // has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. A pending 0x1 may be dropped, but every check on 0x1
                // uses the mask 0x3, which 0x2 also passes.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this reports pending work even before
            // invalidateAll has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.onclick is accepted. A value of another type makes the cast throw
        // ClassCastException.
        if (BR.onclick == variableId) {
            setOnclick((com.mitania.drvierlib.ui.fragment.CarpoolDriverHitchPassengerFramgent.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnclick(@Nullable com.mitania.drvierlib.ui.fragment.CarpoolDriverHitchPassengerFramgent.ProxyClick Onclick) {
        // The handler is stored before the flag is set, so a binding pass triggered by the flag
        // reads the new value.
        this.mOnclick = Onclick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onclick);
        // Schedules a binding pass so the go button's listener picks up the new handler.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false;
        }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the same lock setOnclick uses. A handler set
            // during this pass sets the bit again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitania.drvierlib.ui.fragment.CarpoolDriverHitchPassengerFramgent.ProxyClick onclickJavaLangObjectNull = mOnclick;
        com.mitania.drvierlib.databinding.FragmentCarpoolDriverHitchPassengerBindingImpl.OnClickListenerImpl onclickStartRouteAndroidViewViewOnClickListener = null;

        // The mask 0x3 fires on a handler change or a full invalidation. For example, setOnclick
        // alone gives 0x1, and 0x1 & 0x3 = 1, so the go button is updated while the 0x2 block is
        // skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler the local stays null, so the go button's click listener is
                // set to null.
                if (onclickJavaLangObjectNull != null) {
                    // read onclick::startRoute
                    onclickStartRouteAndroidViewViewOnClickListener = (((mOnclickStartRouteListener == null) ? (mOnclickStartRouteListener = new com.mitania.drvierlib.databinding.FragmentCarpoolDriverHitchPassengerBindingImpl.OnClickListenerImpl()) : mOnclickStartRouteListener).setValue(onclickJavaLangObjectNull));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.carpoolGoBtnGo.setOnClickListener(onclickStartRouteAndroidViewViewOnClickListener);
        }
        // Only invalidateAll sets 0x2. The wrappers read the handler at click time, so they need
        // no rebinding when it changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.carpoolGoIvNav.setOnClickListener(mCallback3);
            this.carpoolGoIvTel.setOnClickListener(mCallback4);
            this.toolbarIvExit.setOnClickListener(mCallback1);
            this.toolbarIvMenu.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Onclick != null
        boolean OnclickJavaLangObjectNull = false;
        // Onclick.cancelTripOrder()
        com.mitania.drvierlib.ui.fragment.CarpoolDriverHitchPassengerFramgent.ProxyClick onclickCancelTripOrderJavaLangObjectNull = null;
        // Onclick.navMap()
        com.mitania.drvierlib.ui.fragment.CarpoolDriverHitchPassengerFramgent.ProxyClick onclickNavMapJavaLangObjectNull = null;
        // Onclick.back()
        com.mitania.drvierlib.ui.fragment.CarpoolDriverHitchPassengerFramgent.ProxyClick onclickBackJavaLangObjectNull = null;
        // Onclick
        com.mitania.drvierlib.ui.fragment.CarpoolDriverHitchPassengerFramgent.ProxyClick onclickJavaLangObjectNull = mOnclick;
        // Onclick.passengerTel()
        com.mitania.drvierlib.ui.fragment.CarpoolDriverHitchPassengerFramgent.ProxyClick onclickPassengerTelJavaLangObjectNull = null;



        // The handler is read once into a local before the switch. Each case checks it for null,
        // so with no handler a click does nothing.
        switch(sourceId) {
            case 4: {
                // Onclick.passengerTel()

                OnclickJavaLangObjectNull = (onclickJavaLangObjectNull) != (null);
                if (OnclickJavaLangObjectNull) {


                    onclickPassengerTelJavaLangObjectNull = onclickJavaLangObjectNull;

                    onclickPassengerTelJavaLangObjectNull.passengerTel();
                }
                break;
            }
            case 2: {
                // Onclick.cancelTripOrder()

                OnclickJavaLangObjectNull = (onclickJavaLangObjectNull) != (null);
                if (OnclickJavaLangObjectNull) {


                    onclickCancelTripOrderJavaLangObjectNull = onclickJavaLangObjectNull;

                    onclickCancelTripOrderJavaLangObjectNull.cancelTripOrder();
                }
                break;
            }
            case 3: {
                // Onclick.navMap()

                OnclickJavaLangObjectNull = (onclickJavaLangObjectNull) != (null);
                if (OnclickJavaLangObjectNull) {


                    onclickNavMapJavaLangObjectNull = onclickJavaLangObjectNull;

                    onclickNavMapJavaLangObjectNull.navMap();
                }
                break;
            }
            case 1: {
                // Onclick.back()

                OnclickJavaLangObjectNull = (onclickJavaLangObjectNull) != (null);
                if (OnclickJavaLangObjectNull) {


                    onclickBackJavaLangObjectNull = onclickJavaLangObjectNull;

                    onclickBackJavaLangObjectNull.back();
                }
                break;
            }
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the handler whose startRoute runs on each click. It is replaced on every binding
         * pass that has a non-null handler.
         */
        private com.mitania.drvierlib.ui.fragment.CarpoolDriverHitchPassengerFramgent.ProxyClick value;
        public OnClickListenerImpl setValue(com.mitania.drvierlib.ui.fragment.CarpoolDriverHitchPassengerFramgent.ProxyClick value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass null straight to
            // setOnClickListener and leave the button without a listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view through to startRoute.
            this.value.startRoute(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Onclick
        flag 1 (0x2L): null
    flag mapping end*/
}
