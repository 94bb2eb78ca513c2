/*
 * Binds the real-name verification screen: it maps the inflated layout into typed views, fills the
 * name, ID number and validity fields from the view model's realNameData LiveData, writes edits of
 * the two EditTexts back into that entity, and routes three clicks to the click handler. Setters
 * and LiveData changes OR bits into mDirtyFlags and request a rebind; executeBindings then reads
 * and clears the flags under the lock and updates only the views whose bits are set. The included
 * person_title binding follows along through invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings. The fields show data only once a view model is set and its LiveData holds a
 * value, and clicks do nothing until a click handler is set.
 */
package com.mitania.personalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitania.personalapp.BR;
import com.mitania.personalapp.R;
import com.mitania.personalapp.generated.callback.OnClickListener;

public class ActivityVerifedNameBindingImpl extends ActivityVerifedNameBinding implements com.mitania.personalapp.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one include in the 16-slot bindings array: the person_title layout, included
     * inside slot 0 (the root) and stored at slot 7.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"person_title"},
            new int[] {7},
            new int[] {R.layout.person_title});
        // Views that have ids but no bound expressions go to slots 8 to 15, so mapBindings can
        // find them by id; slots 0 to 7 hold the root, the bound views and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.name_verifed_nsv_content, 8);
        sViewsWithIds.put(R.id.verify_name_lcv_handheld, 9);
        sViewsWithIds.put(R.id.verify_name_lcv_front, 10);
        sViewsWithIds.put(R.id.verify_name_lcv_back, 11);
        sViewsWithIds.put(R.id.verify_name_tv_four, 12);
        sViewsWithIds.put(R.id.verify_name_tv_two, 13);
        sViewsWithIds.put(R.id.verify_name_tv_three, 14);
        sViewsWithIds.put(R.id.verify_name_tv_one, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    /**
     * Binding of the included person_title layout at slot 7; its lifecycle owner, invalidation,
     * pending check and execution are all driven from this class.
     */
    private final com.mitania.personalapp.databinding.PersonTitleBinding mboundView0;
    /**
     * RelativeLayout at slot 4; its click reaches nameValidity through callback id 2.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    /**
     * Click listeners built once in the constructor with ids 1, 2 and 3; each forwards its id to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse of nameViewModel.realNameData.getValue().fullName
    private androidx.databinding.InverseBindingListener verifyNameEtNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of the name EditText (the watcher is installed under flag 0x8)
        // and stores the text as fullName of the entity currently held by realNameData; if the
        // view model, the LiveData or its value is null the edit is dropped. The entity is changed
        // in place and setValue is not called, so this write triggers no rebind.
        @Override
        public void onChange() {
            java.lang.String nameText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(verifyNameEtName);
            com.mitania.personalapp.viewmodel.personal.VerifiedNameViewModel nameViewModel = mNameViewModel;
            if (nameViewModel != null) {
                androidx.lifecycle.MutableLiveData<com.mitania.personalapp.data.model.entity.ProfileRealNameEntity> nameViewModelRealNameData = nameViewModel.getRealNameData();
                if (nameViewModelRealNameData != null) {
                    com.mitania.personalapp.data.model.entity.ProfileRealNameEntity nameViewModelRealNameDataGetValue = nameViewModelRealNameData.getValue();
                    if (nameViewModelRealNameDataGetValue != null) {
                        nameViewModelRealNameDataGetValue.setFullName(nameText);
                    }
                }
            }
        }
    };
    // Inverse of nameViewModel.realNameData.getValue().idCard
    private androidx.databinding.InverseBindingListener verifyNameEtNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path as the name listener, writing the ID number EditText's text into idCard.
        @Override
        public void onChange() {
            java.lang.String numberText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(verifyNameEtNumber);
            com.mitania.personalapp.viewmodel.personal.VerifiedNameViewModel nameViewModel = mNameViewModel;
            if (nameViewModel != null) {
                androidx.lifecycle.MutableLiveData<com.mitania.personalapp.data.model.entity.ProfileRealNameEntity> nameViewModelRealNameData = nameViewModel.getRealNameData();
                if (nameViewModelRealNameData != null) {
                    com.mitania.personalapp.data.model.entity.ProfileRealNameEntity nameViewModelRealNameDataGetValue = nameViewModelRealNameData.getValue();
                    if (nameViewModelRealNameDataGetValue != null) {
                        nameViewModelRealNameDataGetValue.setIdCard(numberText);
                    }
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and fills a 16-slot array using sIncludes and sViewsWithIds;
     * the private constructor then unpacks that array.
     */
    public ActivityVerifedNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityVerifedNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the count of observable local fields; field 0 is the realNameData
        // LiveData registered in executeBindings. Each array slot is cast to the view type the
        // layout places there.
        super(bindingComponent, root, 1
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (com.mitania.personalapp.ui.view.LicenceCardView) bindings[11]
            , (com.mitania.personalapp.ui.view.LicenceCardView) bindings[10]
            , (com.mitania.personalapp.ui.view.LicenceCardView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (com.mitania.personalapp.databinding.PersonTitleBinding) bindings[7];
        // setContainedBinding links the include so its bindings run along with this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags left on each bound view after mapBindings has used them to locate the
        // views.
        this.mboundView01.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.verifyNameBtnSubmit.setTag(null);
        this.verifyNameEtName.setTag(null);
        this.verifyNameEtNumber.setTag(null);
        this.verifyNameTvGender.setTag(null);
        this.verifyNameTvValidity.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Sets flag 0x8 so the first executeBindings installs listeners and text watchers and
        // fills every text field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind flag: it matches both the 0xd mask for text and the 0x8
                // mask for listeners. Plain assignment replaces any earlier bits instead of ORing.
                mDirtyFlags = 0x8L;
        }
        // The include is invalidated too, so it rebinds in the same pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 from setClick, even though 0x2 alone
            // updates no view here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than click and nameViewModel, telling the caller the
        // variable is not handled by this layout.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.mitania.personalapp.ui.activity.VerifyNameActivity.ProxyVerifyNameClick) variable);
        }
        else if (BR.nameViewModel == variableId) {
            setNameViewModel((com.mitania.personalapp.viewmodel.personal.VerifiedNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.mitania.personalapp.ui.activity.VerifyNameActivity.ProxyVerifyNameClick Click) {
        this.mClick = Click;
        // Flag 0x2 lies outside both masks in executeBindings, so a new handler changes no view;
        // the click callbacks read mClick at the moment of the click.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setNameViewModel(@Nullable com.mitania.personalapp.viewmodel.personal.VerifiedNameViewModel NameViewModel) {
        this.mNameViewModel = NameViewModel;
        // Flag 0x4 falls inside mask 0xd, so the next pass rereads realNameData from the new view
        // model and moves the LiveData observer to it.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.nameViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the included layout observe its LiveData with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the realNameData LiveData registered by updateLiveDataRegistration(0,
        // ...); any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNameViewModelRealNameData((androidx.lifecycle.MutableLiveData<com.mitania.personalapp.data.model.entity.ProfileRealNameEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNameViewModelRealNameData(androidx.lifecycle.MutableLiveData<com.mitania.personalapp.data.model.entity.ProfileRealNameEntity> NameViewModelRealNameData, int fieldId) {
        // Only the whole-object notification counts: it sets flag 0x1, and returning true tells
        // the base class a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change arriving during this pass sets
        // fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nameViewModelRealNameDataGetValueIdCard = null;
        com.mitania.personalapp.ui.activity.VerifyNameActivity.ProxyVerifyNameClick click = mClick;
        androidx.lifecycle.MutableLiveData<com.mitania.personalapp.data.model.entity.ProfileRealNameEntity> nameViewModelRealNameData = null;
        com.mitania.personalapp.data.model.entity.ProfileRealNameEntity nameViewModelRealNameDataGetValue = null;
        java.lang.String nameViewModelRealNameDataGetValueStartDateAndroidxDatabindingViewDataBindingSafeUnboxNameViewModelRealNameDataGetValueEndDate = null;
        java.lang.String nameViewModelRealNameDataGetValueEndDate = null;
        java.lang.String nameViewModelRealNameDataGetValueFullName = null;
        java.lang.String nameViewModelRealNameDataGetValueStartDate = null;
        com.mitania.personalapp.viewmodel.personal.VerifiedNameViewModel nameViewModel = mNameViewModel;

        // Mask 0xd covers realNameData (0x1), nameViewModel (0x4) and full rebind (0x8). Example:
        // setNameViewModel sets 0x4, and 0x4 & 0xd = 0x4, so this branch runs; setClick sets 0x2,
        // and 0x2 & 0xd = 0, so it is skipped.
        if ((dirtyFlags & 0xdL) != 0) {



                if (nameViewModel != null) {
                    // read nameViewModel.realNameData
                    nameViewModelRealNameData = nameViewModel.getRealNameData();
                }
                // Called even when the LiveData is null, so the observer moves to the current
                // LiveData or is removed when there is none.
                updateLiveDataRegistration(0, nameViewModelRealNameData);


                if (nameViewModelRealNameData != null) {
                    // read nameViewModel.realNameData.getValue()
                    nameViewModelRealNameDataGetValue = nameViewModelRealNameData.getValue();
                }


                // Without a value all four strings stay null. The validity text is then start
                // date, the separator literal and end date joined in that order, e.g. start "A"
                // and end "B" give "A", the separator, then "B".
                if (nameViewModelRealNameDataGetValue != null) {
                    // read nameViewModel.realNameData.getValue().idCard
                    nameViewModelRealNameDataGetValueIdCard = nameViewModelRealNameDataGetValue.getIdCard();
                    // read nameViewModel.realNameData.getValue().startDate
                    nameViewModelRealNameDataGetValueStartDate = nameViewModelRealNameDataGetValue.getStartDate();
                    // read nameViewModel.realNameData.getValue().endDate
                    nameViewModelRealNameDataGetValueEndDate = nameViewModelRealNameDataGetValue.getEndDate();
                    // read nameViewModel.realNameData.getValue().fullName
                    nameViewModelRealNameDataGetValueFullName = nameViewModelRealNameDataGetValue.getFullName();
                }


                // read nameViewModel.realNameData.getValue().startDate + "至"
                nameViewModelRealNameDataGetValueStartDateAndroidxDatabindingViewDataBindingSafeUnboxNameViewModelRealNameDataGetValueEndDate = (nameViewModelRealNameDataGetValueStartDate) + ("至");


                // read (nameViewModel.realNameData.getValue().startDate + "至") + (nameViewModel.realNameData.getValue().endDate)
                nameViewModelRealNameDataGetValueStartDateAndroidxDatabindingViewDataBindingSafeUnboxNameViewModelRealNameDataGetValueEndDate = (nameViewModelRealNameDataGetValueStartDateAndroidxDatabindingViewDataBindingSafeUnboxNameViewModelRealNameDataGetValueEndDate) + (nameViewModelRealNameDataGetValueEndDate);
        }
        // Listeners and text watchers depend on no variable, so they are installed only under the
        // full-rebind flag 0x8, which the constructor sets.
        if ((dirtyFlags & 0x8L) != 0) {

            // Callback 2 goes on the RelativeLayout, 3 on the submit button and 1 on the gender
            // text.
            this.mboundView4.setOnClickListener(mCallback2);
            this.verifyNameBtnSubmit.setOnClickListener(mCallback3);
            // The watchers carry only the inverse listeners, so typing flows back through the name
            // and number listeners declared above.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verifyNameEtName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verifyNameEtNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verifyNameEtNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verifyNameEtNumberandroidTextAttrChanged);
            this.verifyNameTvGender.setOnClickListener(mCallback1);
        }
        // Text is refreshed when the view model, the LiveData value or everything changes; a
        // setClick alone never reaches this branch.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifyNameEtName, nameViewModelRealNameDataGetValueFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifyNameEtNumber, nameViewModelRealNameDataGetValueIdCard);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifyNameTvValidity, nameViewModelRealNameDataGetValueStartDateAndroidxDatabindingViewDataBindingSafeUnboxNameViewModelRealNameDataGetValueEndDate);
        }
        // The include is executed after this layout's own views, on every pass.
        executeBindingsOn(mboundView0);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.mitania.personalapp.ui.activity.VerifyNameActivity.ProxyVerifyNameClick click = mClick;



        // Ids match those given in the constructor: 1 is gender, 2 is the validity row, 3 is
        // submit. Any other id, or a null handler, does nothing.
        switch(sourceId) {
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.nameValidity();
                }
                break;
            }
            case 3: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.submit();
                }
                break;
            }
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.gender();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x8 before any
     * pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nameViewModel.realNameData
        flag 1 (0x2L): click
        flag 2 (0x4L): nameViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
