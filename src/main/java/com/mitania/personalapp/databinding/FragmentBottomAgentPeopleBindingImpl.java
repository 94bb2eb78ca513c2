/*
 * Shows the sub-agent summary from the view model, putting the award string and the person count
 * into two TextViews. executeBindings reads viewModel.subAgentSumInfo, registers that
 * MutableLiveData in observable slot 0 and copies its current value. A later value set on the live
 * data comes back through onFieldChange, which sets the dirty bit and queues another pass.
 * Replacing the view model also marks the binding dirty, and the next pass moves the registration
 * to the new model's live data.
 */
package com.mitania.personalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitania.personalapp.BR;
import com.mitania.personalapp.R;

/**
 * Binds viewModel.subAgentSumInfo (the member's award and persons) to the summary texts.
 */
public class FragmentBottomAgentPeopleBindingImpl extends FragmentBottomAgentPeopleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Eight ids map to slots 1 to 8; slot 0 is the root ConstraintLayout, which the
        // constructor also passes on.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.agent_bottom_iv_type, 1);
        sViewsWithIds.put(R.id.agent_bottom_rv, 2);
        sViewsWithIds.put(R.id.agent_bottom_tv_hint, 3);
        sViewsWithIds.put(R.id.agent_bottom_tv_name, 4);
        sViewsWithIds.put(R.id.agent_bottom_tv_title, 5);
        sViewsWithIds.put(R.id.agent_people_tv_money, 6);
        sViewsWithIds.put(R.id.agent_people_tv_number, 7);
        sViewsWithIds.put(R.id.constraint_layout, 8);
    }

    public FragmentBottomAgentPeopleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 9 slots: the root plus the eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentBottomAgentPeopleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots, which is the one live data registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            );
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
        if (BR.viewModel == variableId) {
            setViewModel((com.mitania.personalapp.viewmodel.AgentCenterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.mitania.personalapp.viewmodel.AgentCenterViewModel ViewModel) {
        // Stored before the dirty bit is raised, so the queued pass reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A new value of a watched live data rebinds.
        if (fieldId == BR._all) {
            // Marks the whole binding dirty; returning true makes the library request a rebind.
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // A null view model gives null here, and the registration below then drops any live data
        // watched before.
        androidx.lifecycle.MutableLiveData<com.mitania.personalapp.data.model.entity.AgentSubSumInfoEntity> sums = mViewModel != null ? mViewModel.getSubAgentSumInfo() : null;
        // Watches this live data in slot 0, replacing whatever was there before; it is observed
        // only while the binding has a lifecycle owner set.
        updateLiveDataRegistration(0, sums);
        com.mitania.personalapp.data.model.entity.AgentSubSumInfoEntity sum = sums != null ? sums.getValue() : null;
        // With no value yet, the two texts keep what they already show. For example, a value with
        // award string "12.50" and 3 persons sets the texts to "12.50" and "3".
        if (sum != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(agentPeopleTvMoney, sum.getAgentAwardStr());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(agentPeopleTvNumber, String.valueOf(sum.getSubPersons()));
        }
    }
    /**
     * All bits are set at the start. Each setter call and each live data change ORs in 0x1, and
     * each pass resets the flags to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
