/*
 * Concrete binding for the match driver list layout. mapBindings fills a 25-slot array: slot 0
 * gets the root LinearLayout, slots 1 to 4 the four clickable views, and slots 5 to 24 the
 * children listed in sViewsWithIds. The constructor casts these into the parent's fields and
 * builds one OnClickListener per clickable view, each tagged with a source id. invalidateAll then
 * sets flag 0x2 so the first executeBindings attaches the listeners. A tap lands in
 * _internalCallbackOnClick, which reads the current handler and calls the method matching the
 * source id, or nothing if the handler is null.
 */
package com.mitania.homelib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mitania.homelib.BR;
import com.mitania.homelib.R;
import com.mitania.homelib.generated.callback.OnClickListener;
import com.mitania.homelib.ui.fragment.MatchDriverListFragment;
import com.mitania.weightlibrary.MultipleStatusView;

public class FragmentHitchMatchDriverListBindingImpl extends FragmentHitchMatchDriverListBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Gives slots 5 to 24 by view id; slots 0 to 4 are the root and the four views that get
        // listeners, which the constructor untags.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.toolbar_iv_exit, 6);
        sViewsWithIds.put(R.id.toolbar_rl_menu, 7);
        sViewsWithIds.put(R.id.hitch_match_ll, 8);
        sViewsWithIds.put(R.id.hitch_match_iv_agree, 9);
        sViewsWithIds.put(R.id.hitch_match_tv_agree, 10);
        sViewsWithIds.put(R.id.hitch_match_ll_location, 11);
        sViewsWithIds.put(R.id.hitch_match_tv_start, 12);
        sViewsWithIds.put(R.id.hitch_match_tv_end, 13);
        sViewsWithIds.put(R.id.hitch_match_ll_share, 14);
        sViewsWithIds.put(R.id.hitch_match_tv_time, 15);
        sViewsWithIds.put(R.id.hitch_match_iv_time, 16);
        sViewsWithIds.put(R.id.hitch_match_tv_carpool, 17);
        sViewsWithIds.put(R.id.hitch_match_iv_bags, 18);
        sViewsWithIds.put(R.id.hitch_match_tv_bags, 19);
        sViewsWithIds.put(R.id.hitch_match_iv_reamerks, 20);
        sViewsWithIds.put(R.id.hitch_match_tv_remarks, 21);
        sViewsWithIds.put(R.id.hitch_match_srl, 22);
        sViewsWithIds.put(R.id.hitch_match_hl, 23);
        sViewsWithIds.put(R.id.hitch_match_rv, 24);
    }
    /**
     * Root LinearLayout from slot 0, kept so its tag can be cleared; it is not exposed to callers.
     */
    @NonNull
    private final LinearLayout mboundView0;
    // click callbacks, each forwarding its source id to _internalCallbackOnClick
    @Nullable
    private final View.OnClickListener mCallback15;
    @Nullable
    private final View.OnClickListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback16;
    @Nullable
    private final View.OnClickListener mCallback14;

    public FragmentHitchMatchDriverListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: the root, four clickable views and twenty views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentHitchMatchDriverListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MultipleStatusView) bindings[23]
            , (ImageView) bindings[9]
            , (ImageView) bindings[18]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[20]
            , (ImageView) bindings[16]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[14]
            , (RecyclerView) bindings[24]
            , (SwipeRefreshLayout) bindings[22]
            , (TextView) bindings[10]
            , (TextView) bindings[19]
            , (TextView) bindings[17]
            , (TextView) bindings[13]
            , (TextView) bindings[21]
            , (TextView) bindings[12]
            , (TextView) bindings[15]
            , (Toolbar) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[7]
            );
        // Clears the tags the runtime used to find these five views, before setRootTag records
        // this binding on root.
        this.hitchMatchIvExpandArrow.setTag(null);
        this.hitchMatchIvFoldArrow.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarIvMenu.setTag(null);
        this.toolbarRlBack.setTag(null);
        setRootTag(root);
        // Source ids tie each listener to one handler method: 1 exit, 2 menu, 3 expandArrow, 4
        // closeArrow. The listeners exist before invalidateAll schedules the pass that attaches
        // them.
        mCallback15 = new OnClickListener(this, 3);
        mCallback13 = new OnClickListener(this, 1);
        mCallback16 = new OnClickListener(this, 4);
        mCallback14 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2), which attaches the listeners, and not flag 0 (0x1), the
                // onclick flag.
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
        // Any variable id other than BR.onclick is rejected with false.
        if (BR.onclick == variableId) {
            setOnclick((MatchDriverListFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only flag 0x1 is set, so the next pass does not reattach listeners; none is needed, as each
     * tap reads mOnclick afresh. Example: setOnclick(p) sets 0x1, and executeBindings copies and
     * clears the flags. Since 0x1 & 0x2 is 0, nothing is reattached, and a later tap on
     * toolbarRlBack fires mCallback13 with id 1 and calls p.exit().
     */
    public void setOnclick(@Nullable MatchDriverListFragment.ProxyClick Onclick) {
        this.mOnclick = Onclick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of onclick before the rebind is scheduled.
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
        // Copies and clears the flags under the lock, so flags set by another thread during this
        // pass stay for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MatchDriverListFragment.ProxyClick onclick = mOnclick;
        // Listeners go on only after a full invalidation, that is, the constructor's first pass or
        // a later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.hitchMatchIvExpandArrow.setOnClickListener(mCallback15);
            this.hitchMatchIvFoldArrow.setOnClickListener(mCallback16);
            this.toolbarIvMenu.setOnClickListener(mCallback14);
            this.toolbarRlBack.setOnClickListener(mCallback13);
        }
    }
    /**
     * Receives the source id from each OnClickListener; the view argument is not used.
     */
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
        case 3: {
            // localize variables for thread safety
            MatchDriverListFragment.ProxyClick onclick = mOnclick;
            boolean onclickExpandArrowJavaLangObjectNull = false;



            // A null handler turns the tap into a no-op rather than a crash; the other cases guard
            // the same way.
            onclickExpandArrowJavaLangObjectNull = (onclick) != (null);
            if (onclickExpandArrowJavaLangObjectNull) {


                onclick.expandArrow();
            }
            break;
        }
        case 1: {
            // localize variables for thread safety
            MatchDriverListFragment.ProxyClick onclick = mOnclick;
            boolean onclickExitJavaLangObjectNull = false;



            onclickExitJavaLangObjectNull = (onclick) != (null);
            if (onclickExitJavaLangObjectNull) {


                onclick.exit();
            }
            break;
        }
        case 4: {
            // localize variables for thread safety
            MatchDriverListFragment.ProxyClick onclick = mOnclick;
            boolean onclickCloseArrowJavaLangObjectNull = false;



            onclickCloseArrowJavaLangObjectNull = (onclick) != (null);
            if (onclickCloseArrowJavaLangObjectNull) {


                onclick.closeArrow();
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            MatchDriverListFragment.ProxyClick onclick = mOnclick;
            boolean onclickMenuJavaLangObjectNull = false;



            onclickMenuJavaLangObjectNull = (onclick) != (null);
            if (onclickMenuJavaLangObjectNull) {


                onclick.menu();
            }
            break;
        }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onclick
        flag 1 (0x2L): null
    flag mapping end*/
}
