// Stand-in for XPopup (com.lxj.xpopup.impl): a list popup, shown as a plain Android list dialog;
// picking an item closes it and calls the OnSelectListener.
package com.lxj.xpopup.impl;

import android.app.AlertDialog;
import android.content.Context;

import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView {

    private final AlertDialog dialog;

    public AttachListPopupView(Context context, String[] data, OnSelectListener listener) {
        dialog = new AlertDialog.Builder(context)
                .setItems(data, (d, which) -> {
                    if (listener != null) {
                        listener.onSelect(which, data[which]);
                    }
                })
                .create();
    }

    public AttachListPopupView show() {
        dialog.show();
        return this;
    }
}
