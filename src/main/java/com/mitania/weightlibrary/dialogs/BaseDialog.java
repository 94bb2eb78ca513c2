package com.mitania.weightlibrary.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

/**
 * A dialog showing one content view, four fifths of the screen wide; the content draws its own
 * background.
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context, View contentView) {
        super(context);
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
