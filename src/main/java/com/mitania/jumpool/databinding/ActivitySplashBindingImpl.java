/*
 * Maps the activity_splash view tree once, in the constructor, into seven slots. It hands the six
 * id-carrying views to the parent's fields and keeps slot 0, the FrameLayout root, for itself. It
 * then schedules one rebind, which only clears the dirty flag because the layout declares no
 * variables.
 */
package com.mitania.jumpool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitania.jumpool.R;

/**
 * No expressions in this layout: the binding only finds the views.
 */
public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets a fixed slot from 1 to 6, and the constructor reads the views back by these
        // slot numbers, so any change here must be matched there.
        sViewsWithIds.put(R.id.splash_iv_background_image, 1);
        sViewsWithIds.put(R.id.splash_iv_foreground_image, 2);
        sViewsWithIds.put(R.id.splash_title, 3);
        sViewsWithIds.put(R.id.splash_hint, 4);
        sViewsWithIds.put(R.id.banner_view, 5);
        sViewsWithIds.put(R.id.welcome_join, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root plus the six ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order. bannerView is slot
        // 5 and comes first, and splashHint (slot 4) comes before splashTitle (slot 3).
        super(bindingComponent, root, 0
            , (com.zhpan.bannerview.BannerViewPager) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Raises the dirty flag and requests a rebind, so executeBindings runs once with nothing
        // to bind.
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
        // No variable id is accepted, so every setVariable call reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
