/*
 * Binds the passenger-list layout and wires two toolbar clicks to the ProxyClick handler.
 * mapBindings fills 21 slots: slot 0 is the root LinearLayout, slots 1 and 2 are the back and menu
 * views found by their binding tags, and slots 3 to 20 come from the id table. A handler set
 * through setOnclick or setVariable marks dirty bit 0x1, and invalidateAll marks 0x2.
 * executeBindings reads and clears those bits under the lock before touching views. The back view
 * gets a fixed callback that looks up the handler at click time, while the menu view gets a cached
 * listener retargeted to the current handler.
 */
package com.mitania.drvierlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitania.drvierlib.BR;
import com.mitania.drvierlib.R;

public class FragmentMatchPassengerListBindingImpl extends FragmentMatchPassengerListBinding implements com.mitania.drvierlib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_iv_exit, 4);
        sViewsWithIds.put(R.id.toolbar_tv_exit, 5);
        sViewsWithIds.put(R.id.toolbar_rl_menu, 6);
        sViewsWithIds.put(R.id.hitch_passenger_ll, 7);
        sViewsWithIds.put(R.id.hitch_passenger_ll_location, 8);
        sViewsWithIds.put(R.id.hitch_passenger_tv_start, 9);
        sViewsWithIds.put(R.id.hitch_passenger_tv_end, 10);
        sViewsWithIds.put(R.id.hitch_passenger_tv_time, 11);
        sViewsWithIds.put(R.id.hitch_passenger_iv_one, 12);
        sViewsWithIds.put(R.id.hitch_passenger_tv_people, 13);
        sViewsWithIds.put(R.id.hitch_passenger_iv_two, 14);
        sViewsWithIds.put(R.id.hitch_passenger_tv_seat, 15);
        sViewsWithIds.put(R.id.hitch_passenger_iv_three, 16);
        sViewsWithIds.put(R.id.hitch_passenger_tv_luggages, 17);
        sViewsWithIds.put(R.id.hitch_passenger_srl, 18);
        sViewsWithIds.put(R.id.hitch_passenger_hl, 19);
        sViewsWithIds.put(R.id.hitch_passenger_rv, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mOnclickMenuAndroidViewViewOnClickListener;
    /**
     * Built once in the constructor, with this binding as its listener and source id 1. It is
     * never replaced, so a new handler does not require recreating it.
     */
    private final android.view.View.OnClickListener mCallback7;

    public FragmentMatchPassengerListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentMatchPassengerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.mitania.weightlibrary.MultipleStatusView) bindings[19]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These two views fill slots 1 and 2 and have no id entry, so they were located by their
        // tags. The tags are cleared here, after the lookup.
        this.toolbarRlBack.setTag(null);
        this.toolbarTvMenu.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.mitania.drvierlib.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind. Because executeBindings tests it with the mask 0x3,
                // one pass attaches both the back callback and the menu listener.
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
        if (BR.onclick == variableId) {
            // The cast throws ClassCastException if the variable is not a ProxyClick. Any other
            // variable id leaves state untouched and returns false.
            setOnclick((com.mitania.drvierlib.ui.fragment.MatchPassengerListFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnclick(@Nullable com.mitania.drvierlib.ui.fragment.MatchPassengerListFragment.ProxyClick Onclick) {
        this.mOnclick = Onclick;
        synchronized(this) {
            // Only bit 0x1 is set, so the next bind refreshes the menu listener but skips
            // reattaching the back callback, which does not depend on the handler.
            mDirtyFlags |= 0x1L;
        }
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
        synchronized(this) {
            // The flags are copied and cleared together under the lock. A setter that runs during
            // the view updates then sets fresh bits and triggers another pass, so its change is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitania.drvierlib.ui.fragment.MatchPassengerListFragment.ProxyClick onclick = mOnclick;
        OnClickListenerImpl onclickMenuAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Example: after setOnclick(null), dirtyFlags is 0x1 and this test fails, so the
                // local listener stays null. The menu view then gets setOnClickListener(null),
                // which removes any earlier listener.
                if (onclick != null) {
                    // read onclick::menu
                    onclickMenuAndroidViewViewOnClickListener = ((mOnclickMenuAndroidViewViewOnClickListener == null) ? (mOnclickMenuAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnclickMenuAndroidViewViewOnClickListener).setValue(onclick);
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on a full rebind (bit 0x2), because mCallback7 reads mOnclick when clicked
            // rather than holding a copy.
            this.toolbarRlBack.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.toolbarTvMenu.setOnClickListener(onclickMenuAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.mitania.drvierlib.ui.fragment.MatchPassengerListFragment.ProxyClick value;
        /**
         * Retargets the one cached instance. Returning null for a null handler means the caller
         * installs no listener at all.
         */
        public OnClickListenerImpl setValue(com.mitania.drvierlib.ui.fragment.MatchPassengerListFragment.ProxyClick value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.menu(arg0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onclick != null
        boolean onclickJavaLangObjectNull = false;
        // onclick
        com.mitania.drvierlib.ui.fragment.MatchPassengerListFragment.ProxyClick onclick = mOnclick;



        // The handler was read into a local once, so the null check and exit() act on the same
        // object even if setOnclick replaces it concurrently. sourceId is not consulted, and a
        // click with no handler set does nothing.
        onclickJavaLangObjectNull = (onclick) != (null);
        if (onclickJavaLangObjectNull) {




            onclick.exit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onclick
        flag 1 (0x2L): null
    flag mapping end*/
}
