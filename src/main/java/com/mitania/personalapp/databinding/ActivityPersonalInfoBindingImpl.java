/*
 * Routes taps on five rows of the personal info screen to the click proxy. The constructor finds
 * ten views by id, keeps three rows the base class does not expose, and creates five click
 * listeners numbered 1 to 5. Each binding pass attaches those listeners to the header, nickname,
 * member, real-name and car rows. A tap comes back to _internalCallbackOnClick with the listener's
 * number, which picks the proxy method. The proxy is read at tap time, so setClick can be called
 * before or after the first pass.
 */
package com.mitania.personalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitania.personalapp.BR;
import com.mitania.personalapp.R;

/**
 * Sends the taps on the avatar, nickname, member, real-name and car rows to the click proxy.
 */
public class ActivityPersonalInfoBindingImpl extends ActivityPersonalInfoBinding implements com.mitania.personalapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 7 go to the views the base class exposes, and slots 8 to 10 go to the rows
        // only this class uses.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.personal_civ_header, 1);
        sViewsWithIds.put(R.id.personal_rl_car_verified, 2);
        sViewsWithIds.put(R.id.personal_rl_name_verified, 3);
        sViewsWithIds.put(R.id.personal_tv_car_verified_status, 4);
        sViewsWithIds.put(R.id.personal_tv_member, 5);
        sViewsWithIds.put(R.id.personal_tv_name_verified_status, 6);
        sViewsWithIds.put(R.id.personal_tv_nicename, 7);
        sViewsWithIds.put(R.id.personal_rl_header, 8);
        sViewsWithIds.put(R.id.personal_rl_nicename, 9);
        sViewsWithIds.put(R.id.personal_rl_member, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout personalRlHeader;
    @NonNull
    private final android.widget.RelativeLayout personalRlNicename;
    @NonNull
    private final android.widget.RelativeLayout personalRlMember;
    /**
     * Built once in the constructor and reattached on each pass, so the listener objects are never
     * recreated.
     */
    private final android.view.View.OnClickListener mCallback1, mCallback2, mCallback3, mCallback4, mCallback5;

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Read once into a local, so one tap uses a single proxy even if setClick runs during the
        // dispatch.
        com.mitania.personalapp.ui.activity.PersonalInfoActivity.ProxyPersonClick click = mClick;
        // Before setClick, or after it is set to null, taps do nothing.
        if (click == null) {
            return;
        }
        // For example, a tap on the member row carries listener 3 and ends in click.member(); an
        // id outside 1 to 5 matches no case and is ignored.
        switch (sourceId) {
            case 1: click.civHeader(); break;
            case 2: click.niceName(); break;
            case 3: click.member(); break;
            case 4: click.nameVerified(); break;
            case 5: click.carVerified(); break;
        }
    }

    public ActivityPersonalInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 11 slots: the root plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.personalRlHeader = (android.widget.RelativeLayout) bindings[8];
        this.personalRlNicename = (android.widget.RelativeLayout) bindings[9];
        this.personalRlMember = (android.widget.RelativeLayout) bindings[10];
        // The second argument identifies the listener and must equal the case in
        // _internalCallbackOnClick for the intended method; changing it changes which proxy method
        // the row calls.
        mCallback1 = new com.mitania.personalapp.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.mitania.personalapp.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.mitania.personalapp.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.mitania.personalapp.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.mitania.personalapp.generated.callback.OnClickListener(this, 5);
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
        // Only BR.click is accepted; any other id returns false.
        if (BR.click == variableId) {
            setClick((com.mitania.personalapp.ui.activity.PersonalInfoActivity.ProxyPersonClick) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClick(@Nullable com.mitania.personalapp.ui.activity.PersonalInfoActivity.ProxyPersonClick Click) {
        // Stored before the dirty bit is set and the rebind is requested. The pass itself only
        // reattaches the listeners, because taps read mClick directly.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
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
        // Listeners are set on the row views, not on the avatar or the status texts.
        personalRlHeader.setOnClickListener(mCallback1);
        personalRlNicename.setOnClickListener(mCallback2);
        personalRlMember.setOnClickListener(mCallback3);
        personalRlNameVerified.setOnClickListener(mCallback4);
        personalRlCarVerified.setOnClickListener(mCallback5);
    }
    /**
     * All bits are set at the start; invalidateAll narrows them to 0x1, and each pass resets them
     * to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
