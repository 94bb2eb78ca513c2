// Stand-in for XPopup (com.lxj.xpopup): builds the app's popups, shown as plain Android dialogs.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public final class XPopup {

    private XPopup() {
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** The view the popup belongs to; a plain dialog shows centred, so it is not needed. */
        public Builder atView(View view) {
            return this;
        }

        /** A list of items to pick one from; iconIds (may be null) are not shown by the stand-in. */
        public AttachListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener listener) {
            return new AttachListPopupView(context, data, listener);
        }
    }
}
