/*
 * Connects the ID, name and phone views to three StringLiveData values on the account model: name
 * and phone are one-way, and the ID field is two-way. setAccount and LiveData changes each set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears the bits under
 * the lock and refreshes only the views whose masks match. The first pass, started by
 * invalidateAll in the constructor, also installs a text watcher on the ID field whose listener
 * copies typed text back into account.id.
 */
package com.mitania.settinglib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitania.mvvmlib.callback.livedata.StringLiveData;
import com.mitania.settinglib.BR;
import com.mitania.settinglib.R;
import com.mitania.settinglib.viewmodel.InputPayInfoViewModel;

/**
 * Shows account.name and account.phone; the ID field shows account.id and writes what is typed
 * back into it.
 */
public class FragmentInputPayInfoBindingImpl extends FragmentInputPayInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the button is found by id, at slot 4. Slots 1 to 3 are the bound views, matched by
        // their binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.pay_pwd_btn_enter, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // writes the typed ID number back into account.id
    private InverseBindingListener payPwdEtIdCardandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(payPwdEtIdCard);
            InputPayInfoViewModel account = mAccount;
            // If the model or its id LiveData is null, the typed text is dropped silently; the
            // watcher stays installed either way.
            if (account != null && account.getId() != null) {
                account.getId().setValue(text);
            }
        }
    };

    public FragmentInputPayInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentInputPayInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves one observer slot per LiveData registered in executeBindings: 0 for name, 1
        // for id, 2 for phone.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.payPwdEtIdCard.setTag(null);
        this.payPwdTvName.setTag(null);
        this.payPwdTvPhone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, and every mask in executeBindings includes it, so
                // a full pass refreshes all three views and reinstalls the watcher.
                mDirtyFlags = 0x10L;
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
        if (BR.account == variableId) {
            setAccount((InputPayInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccount(@Nullable InputPayInfoViewModel Account) {
        this.mAccount = Account;
        synchronized(this) {
            // 0x8 marks that the model itself changed. Every LiveData mask includes it, so a new
            // model re-reads and re-registers all three values, but the watcher, which is keyed
            // only to 0x10, is left alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.account);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object notifications for the three registered slots count; any other field id
        // or slot leaves the flags alone and returns false.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized(this) {
            // field 0 account.name (0x1), 1 account.id (0x2), 2 account.phone (0x4)
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InputPayInfoViewModel account = mAccount;
        StringLiveData accountName = null;
        StringLiveData accountId = null;
        StringLiveData accountPhone = null;
        String name = null;
        String id = null;
        String phone = null;

        // 0x19 is 0x10 | 0x8 | 0x1, meaning a full pass, a new model or a name change. For
        // example, a phone update sets only 0x4, so this block and the id block are skipped.
        if ((dirtyFlags & 0x19L) != 0) {
            if (account != null) {
                accountName = account.getName();
            }
            // Registering null drops the observer on the old LiveData, so a replaced or missing
            // model stops driving this slot.
            updateLiveDataRegistration(0, accountName);
            if (accountName != null) {
                name = accountName.getValue();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            if (account != null) {
                accountId = account.getId();
            }
            updateLiveDataRegistration(1, accountId);
            if (accountId != null) {
                id = accountId.getValue();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            if (account != null) {
                accountPhone = account.getPhone();
            }
            updateLiveDataRegistration(2, accountPhone);
            if (accountPhone != null) {
                phone = accountPhone.getValue();
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.payPwdTvName, name);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.payPwdEtIdCard, id);
        }
        // Runs only on the first pass and after invalidateAll, since setAccount and field changes
        // never set 0x10.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.payPwdEtIdCard, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, payPwdEtIdCardandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.payPwdTvPhone, phone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): account.name
        flag 1 (0x2L): account.id
        flag 2 (0x4L): account.phone
        flag 3 (0x8L): account
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
