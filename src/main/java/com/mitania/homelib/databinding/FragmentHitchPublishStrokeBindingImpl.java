/*
 * Wires six clickable views of the trip-publishing layout to a click-handler object that can be
 * swapped at any time. The constructor maps nineteen views, creates six listeners that each carry
 * a source id from 1 to 6, and calls invalidateAll, whose 0x2 bit makes the first executeBindings
 * attach those listeners. setClick, or setVariable with BR.click, stores the handler in mClick. A
 * click then reaches _internalCallbackOnClick, which reads mClick at that moment and calls the
 * method chosen by the source id.
 */
package com.mitania.homelib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitania.homelib.BR;
import com.mitania.homelib.R;

/**
 * Binds the publish page. Each tagged view calls its handler on click: back, seats, bags, remarks, time and publish.
 */
public class FragmentHitchPublishStrokeBindingImpl extends FragmentHitchPublishStrokeBinding implements com.mitania.homelib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.hitch_map, 8);
        sViewsWithIds.put(R.id.hitch_tv_total_hint, 9);
        sViewsWithIds.put(R.id.hitch_tv_total, 10);
        sViewsWithIds.put(R.id.hitch_tv_total_unit, 11);
        sViewsWithIds.put(R.id.hitch_tv_return_money, 12);
        sViewsWithIds.put(R.id.hitch_tv_sharing, 13);
        sViewsWithIds.put(R.id.hitch_iv_sharing_enter, 14);
        sViewsWithIds.put(R.id.hitch_tv_luggage, 15);
        sViewsWithIds.put(R.id.hitch_iv_luggage_enter, 16);
        sViewsWithIds.put(R.id.hitch_tv_route_remark, 17);
        sViewsWithIds.put(R.id.hitch_iv_route_remark_enter, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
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
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public FragmentHitchPublishStrokeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: index 0 is the root LinearLayout and 7 to 18 come from sViewsWithIds. Indices
        // 1 to 6 are absent from that table, so mapBindings places those six views by their layout
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentHitchPublishStrokeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.amap.api.maps.TextureMapView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags on the six views that executeBindings later gives click listeners; apart
        // from the root, these are the only views whose tags are touched.
        this.toolbarIvPublish.setTag(null);
        this.hitchLlSharing.setTag(null);
        this.hitchLlLuggage.setTag(null);
        this.hitchLlRouteRemark.setTag(null);
        this.hitchIvSelectTime.setTag(null);
        this.hitchBtnPublish.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.mitania.homelib.generated.callback.OnClickListener(this, 1);
        // Like mCallback1, each listener is built with this binding and a fixed source id. The id,
        // not the view, decides which handler method runs, so mCallback1 on toolbarIvPublish leads
        // to click.back().
        mCallback2 = new com.mitania.homelib.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.mitania.homelib.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.mitania.homelib.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.mitania.homelib.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.mitania.homelib.generated.callback.OnClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, not 0x1, because 0x2 is the bit executeBindings tests
                // before attaching the listeners. It replaces the all-ones field value that stood
                // before the constructor called this.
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
        // Returns true only for BR.click; any other id leaves the binding unchanged and returns
        // false. A value of the wrong type for BR.click fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.mitania.homelib.ui.fragment.PassengerPublishTripFragment.HitchPublishProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.mitania.homelib.ui.fragment.PassengerPublishTripFragment.HitchPublishProxyClick Click) {
        // A null handler is allowed; clicks are then dropped by the null check in
        // _internalCallbackOnClick.
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 marks the handler as changed, but executeBindings never tests it, so the
            // rebind requested below attaches no listeners and only clears the flags.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers registered on this binding that the click property changed.
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setClick from another thread during
        // the rest of this method is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the click listeners read mClick when clicked, so they are set once
        if ((dirtyFlags & 0x2L) != 0) {
            this.toolbarIvPublish.setOnClickListener(mCallback1);
            this.hitchLlSharing.setOnClickListener(mCallback2);
            this.hitchLlLuggage.setOnClickListener(mCallback3);
            this.hitchLlRouteRemark.setOnClickListener(mCallback4);
            this.hitchIvSelectTime.setOnClickListener(mCallback5);
            this.hitchBtnPublish.setOnClickListener(mCallback6);
        }
        // batch finished
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.mitania.homelib.ui.fragment.PassengerPublishTripFragment.HitchPublishProxyClick click = mClick;
        // A click before any handler is set, or after setClick(null), does nothing.
        if (click == null) {
            return;
        }
        // Each id from 1 to 6 maps to one handler method, and this mapping must stay in step with
        // the view that each mCallback is attached to in executeBindings.
        switch(sourceId) {
            case 1: {
                click.back();
                break;
            }
            case 2: {
                click.sharingCar();
                break;
            }
            case 3: {
                click.luggageNumb();
                break;
            }
            case 4: {
                click.routeRemark();
                break;
            }
            case 5: {
                click.selectTime();
                break;
            }
            case 6: {
                click.publish();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
