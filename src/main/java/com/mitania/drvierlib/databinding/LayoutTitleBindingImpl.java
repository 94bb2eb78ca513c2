/*
 * Implements the title-bar binding: it maps the toolbar's six child views by id, hands them and
 * the Toolbar root to the parent constructor, and keeps the single dirty bit the base class
 * checks. With nothing to bind, each binding pass only clears that bit.
 */
package com.mitania.drvierlib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitania.drvierlib.R;

public class LayoutTitleBindingImpl extends LayoutTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each child id to its array slot; mapBindings is given 7 slots, slot 0 being the Toolbar
     * root and 1 to 6 the listed children.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_rl_back, 1);
        sViewsWithIds.put(R.id.toolbar_iv_exit, 2);
        sViewsWithIds.put(R.id.toolbar_tv_title, 3);
        sViewsWithIds.put(R.id.toolbar_rl_menu, 4);
        sViewsWithIds.put(R.id.toolbar_iv_menu, 5);
        sViewsWithIds.put(R.id.toolbar_tv_menu, 6);
    }

    public LayoutTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The Toolbar is cast from slot 0, so the root of layout_title must be a Toolbar or the
        // cast fails.
        super(bindingComponent, root, 0
            , (Toolbar) bindings[0]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            );
        // The root is the Toolbar, so clearing its tag here covers the root; no separate root
        // field is kept.
        this.toolbar.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1, replacing the all-ones initial value, and schedules the first
        // pass.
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
            // True from construction or invalidateAll until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole pass; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
