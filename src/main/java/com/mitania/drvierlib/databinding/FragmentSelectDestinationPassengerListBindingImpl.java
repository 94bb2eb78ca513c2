/*
 * Implements the passenger-list binding: it looks up the seven views, keeps the ProxyClick
 * handler, and wires the back image and the change text to it. Two click listeners, one per view,
 * are made once in the constructor and route every click to _internalCallbackOnClick with their
 * source id, which reads the current handler at click time. Two dirty bits track state: 0x1 marks
 * a new handler and 0x2 marks a full rebind. executeBindings attaches the listeners only on the
 * full-rebind bit, so replacing the handler never re-attaches them, yet the next click still
 * reaches the new handler.
 */
package com.mitania.drvierlib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mitania.drvierlib.BR;
import com.mitania.drvierlib.R;
import com.mitania.drvierlib.generated.callback.OnClickListener;
import com.mitania.drvierlib.ui.fragment.SelectDestinationPassengerListFragment;
import com.mitania.weightlibrary.MultipleStatusView;

public class FragmentSelectDestinationPassengerListBindingImpl extends FragmentSelectDestinationPassengerListBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the five views without bound expressions are listed; slots 1 and 2, the back image and
     * the change text, are not in this map and are found by mapBindings through their tags. The
     * array has 8 slots, the root at 0 plus 1 to 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hitch_select_destination_tv_origin, 3);
        sViewsWithIds.put(R.id.hitch_select_destination_tv_title, 4);
        sViewsWithIds.put(R.id.hitch_select_destination_srl, 5);
        sViewsWithIds.put(R.id.hitch_select_destination_hl, 6);
        sViewsWithIds.put(R.id.hitch_select_destination_rv, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Created once and kept for the binding's lifetime; each wraps this binding plus a fixed
     * source id.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public FragmentSelectDestinationPassengerListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSelectDestinationPassengerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MultipleStatusView) bindings[6]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[7]
            , (SwipeRefreshLayout) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Removes the lookup tags from the two bound views and, below, from the root once mapping
        // is done.
        this.hitchSelectDestinationIvBack.setTag(null);
        this.hitchSelectDestinationTvChange.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 match the case labels in _internalCallbackOnClick.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Replaces the all-ones initial flags with just 0x2, the bit that makes the first pass
        // attach the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // For example, after setOnclick alone the flags are 0x1, which still counts as pending
            // even though executeBindings changes no view for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the onclick variable is known; any other id returns false so the caller can tell it
        // was not applied, and a value of the wrong type fails the cast with ClassCastException.
        if (BR.onclick == variableId) {
            setOnclick((SelectDestinationPassengerListFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnclick(@Nullable SelectDestinationPassengerListFragment.ProxyClick Onclick) {
        this.mOnclick = Onclick;
        synchronized(this) {
            // Sets only the handler bit; the listener bit 0x2 stays clear, so the next pass does
            // not re-attach listeners.
            mDirtyFlags |= 0x1L;
        }
        // Tells any registered property-change callbacks about BR.onclick before the rebind is
        // requested.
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
            // Copies and clears the flags under the lock, so a change made during this pass sets
            // bits anew and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectDestinationPassengerListFragment.ProxyClick onclick = mOnclick;
        // Example: after the constructor the flags are 0x2, so both listeners are attached; a
        // later setOnclick leaves 0x1, which skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.hitchSelectDestinationIvBack.setOnClickListener(mCallback1);
            this.hitchSelectDestinationTvChange.setOnClickListener(mCallback2);
        }
    }

    // sourceId 1: back button, sourceId 2: change button
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Any other source id matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // Reads the field at click time, so whichever handler was set last gets the call.
                SelectDestinationPassengerListFragment.ProxyClick onclick = mOnclick;
                boolean onclickJavaLangObjectNull = false;

                // A null handler turns the click into a no-op, so clicks before setOnclick or
                // after setOnclick(null) are ignored.
                onclickJavaLangObjectNull = (onclick) != (null);
                if (onclickJavaLangObjectNull) {

                    onclick.exit();
                }
                break;
            }
            case 2: {
                // Same null guard as case 1, but calls change instead of exit.
                SelectDestinationPassengerListFragment.ProxyClick onclick = mOnclick;
                boolean onclickJavaLangObjectNull = false;

                onclickJavaLangObjectNull = (onclick) != (null);
                if (onclickJavaLangObjectNull) {

                    onclick.change();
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
