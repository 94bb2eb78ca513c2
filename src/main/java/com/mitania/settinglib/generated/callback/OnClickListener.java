/*
 * Sends each click to a shared Listener along with the sourceId this instance was built with, so
 * one listener can serve many views and know which one fired.
 */
package com.mitania.settinglib.generated.callback;

import android.view.View;

import androidx.annotation.Nullable;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;

    final int mSourceId;

    public OnClickListener(@Nullable Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener._internalCallbackOnClick(mSourceId, view);
    }

    public static interface Listener {

        void _internalCallbackOnClick(int sourceId, View callbackArg);
    }

}
