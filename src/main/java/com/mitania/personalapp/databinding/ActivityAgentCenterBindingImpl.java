/*
 * Fills twelve binding slots from the layout: the included title bar's binding goes in slot 1, the
 * views in slots 2 to 11, and the public ones are handed to the parent. One dirty bit tracks
 * everything. Setting the view model or a new agentcenter value sets that bit and asks for a
 * rebind, and executeBindings then writes all four totals and rebinds the title bar.
 */
package com.mitania.personalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitania.personalapp.BR;
import com.mitania.personalapp.R;

/**
 * Binds viewModel.agentcenter (award, persons, sub and sub-sub persons) to the total texts.
 */
public class ActivityAgentCenterBindingImpl extends ActivityAgentCenterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 is the root, 1 the include, and 2 to 11 the views with ids below; the
        // count passed to mapBindings must match.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The root's include of person_title goes to slot 1 and is built from that layout.
        sIncludes.setIncludes(0,
            new String[] {"person_title"},
            new int[] {1},
            new int[] {R.layout.person_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.agent_center_iv_invite, 2);
        sViewsWithIds.put(R.id.agent_iv_earning, 3);
        sViewsWithIds.put(R.id.agent_iv_peoples, 4);
        sViewsWithIds.put(R.id.agent_list_vp, 5);
        sViewsWithIds.put(R.id.agent_ll_earning, 6);
        sViewsWithIds.put(R.id.agent_ll_peoples, 7);
        sViewsWithIds.put(R.id.agent_tv_award, 8);
        sViewsWithIds.put(R.id.agent_tv_persons, 9);
        sViewsWithIds.put(R.id.agent_tv_sub_persons, 10);
        sViewsWithIds.put(R.id.agent_tv_sub_sub_persons, 11);
    }
    @NonNull
    private final android.widget.TextView agentTvAward;
    @NonNull
    private final android.widget.TextView agentTvPersons;
    @NonNull
    private final android.widget.TextView agentTvSubPersons;
    @NonNull
    private final android.widget.TextView agentTvSubSubPersons;

    public ActivityAgentCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAgentCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the agentcenter live data, registered at index 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.mitania.personalapp.databinding.PersonTitleBinding) bindings[1]
            );
        // Links the title bar's binding to this one as its container.
        setContainedBinding(this.personTitleBar);
        this.agentTvAward = (android.widget.TextView) bindings[8];
        this.agentTvPersons = (android.widget.TextView) bindings[9];
        this.agentTvSubPersons = (android.widget.TextView) bindings[10];
        this.agentTvSubSubPersons = (android.widget.TextView) bindings[11];
        setRootTag(root);
        // Schedules a first bind; with no view model yet, that bind leaves the texts as laid out.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The title bar is invalidated too, so a full rebind refreshes both.
        personTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or the title bar still has work.
        return personTitleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.viewModel == variableId) {
            setViewModel((com.mitania.personalapp.viewmodel.AgentCenterViewModel) variable);
            return true;
        }
        // Any other variable id is refused with false.
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.mitania.personalapp.viewmodel.AgentCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules the rebind that reads the new view model's agentcenter.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the title bar's own live data follow the same lifecycle.
        personTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A new value of a watched live data rebinds.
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
        synchronized(this) {
            // Cleared before values are read, so a change that arrives during this pass marks the
            // binding dirty again and gets its own rebind.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.mitania.personalapp.data.model.entity.AgentCenterEntity> agentcenter = mViewModel != null ? mViewModel.getAgentcenter() : null;
        // Watches the current live data at slot 0 and drops any earlier one; a null view model
        // leaves nothing watched.
        updateLiveDataRegistration(0, agentcenter);
        com.mitania.personalapp.data.model.entity.AgentCenterEntity center = agentcenter != null ? agentcenter.getValue() : null;
        // With no view model or no value yet, the texts keep what they last showed.
        if (center != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(agentTvAward, center.getAgentAwardStr());
            // Counts go through String.valueOf, so 25 shows as 25; the award is shown as its own
            // string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(agentTvPersons, String.valueOf(center.getPersons()));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(agentTvSubPersons, String.valueOf(center.getSubPersons()));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(agentTvSubSubPersons, String.valueOf(center.getSubSubPersons()));
        }
        executeBindingsOn(personTitleBar);
    }
    /**
     * Starts with all bits set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
