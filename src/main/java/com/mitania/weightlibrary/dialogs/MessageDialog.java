/*
 * Builds and shows a message dialog with confirm and cancel buttons. Builder collects texts,
 * colours and an OnListener. create() inflates dialog_weight_message into a new BaseDialog, fills
 * its four text views and wires both buttons. show() calls create() only when no dialog is stored
 * yet, so setter calls made afterwards do not change a dialog already built unless create() is
 * called again.
 */
package com.mitania.weightlibrary.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mitania.weightlibrary.R;

/**
 * A message with a title and the buttons cancel and confirm. Either button closes the dialog and
 * then tells the listener. An empty title or cancel text leaves that part out.
 */
public final class MessageDialog {

    /**
     * Not instantiable; the class only groups OnListener and Builder.
     */
    private MessageDialog() {
    }

    public interface OnListener {
        void onConfirm(BaseDialog dialog);

        /**
         * A no-op by default, so a listener needs only onConfirm and can be written as a lambda.
         */
        default void onCancel(BaseDialog dialog) {
        }
    }

    public static final class Builder {
        private final Context context;
        private String title;
        private String message;
        private String confirm;
        private String cancel;
        /**
         * Boxed, so null means the colour from the layout is kept.
         */
        private Integer confirmColor;
        private Integer cancelColor;
        private OnListener listener;
        private BaseDialog dialog;

        public Builder(Context context) {
            this.context = context;
            // Both buttons start with default labels. Calling setCancel with null or an empty
            // string hides the cancel button.
            confirm = context.getString(R.string.weight_dialog_confirm);
            cancel = context.getString(R.string.weight_dialog_cancel);
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setConfirm(String confirm) {
            this.confirm = confirm;
            return this;
        }

        public Builder setCancel(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setConfirmColor(int color) {
            confirmColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        public BaseDialog create() {
            // Inflated with no parent; BaseDialog then sets the window width and height.
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_weight_message, null);
            final BaseDialog created = new BaseDialog(context, view);
            TextView titleView = view.findViewById(R.id.message_tv_title);
            TextView messageView = view.findViewById(R.id.message_tv_message);
            TextView confirmView = view.findViewById(R.id.message_tv_confirm);
            TextView cancelView = view.findViewById(R.id.message_tv_cancel);
            titleView.setText(title);
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            messageView.setText(message);
            confirmView.setText(confirm);
            cancelView.setText(cancel);
            // The divider is hidden together with the cancel button. An empty confirm text is
            // never hidden.
            if (TextUtils.isEmpty(cancel)) {
                cancelView.setVisibility(View.GONE);
                view.findViewById(R.id.message_v_line).setVisibility(View.GONE);
            }
            if (confirmColor != null) confirmView.setTextColor(confirmColor);
            if (cancelColor != null) cancelView.setTextColor(cancelColor);
            // Dismisses the dialog before calling back, so the listener sees it already closed and
            // may show another.
            confirmView.setOnClickListener(v -> {
                created.dismiss();
                if (listener != null) listener.onConfirm(created);
            });
            cancelView.setOnClickListener(v -> {
                created.dismiss();
                if (listener != null) listener.onCancel(created);
            });
            // Each create() builds a new dialog and replaces the stored one, which show() and
            // isShowing then use.
            dialog = created;
            return created;
        }

        /** Shows the dialog, built on the first call and reused after. */
        public BaseDialog show() {
            if (dialog == null) {
                create();
            }
            dialog.show();
            return dialog;
        }

        public boolean isShowing() {
            // False until create() or show() has run.
            return dialog != null && dialog.isShowing();
        }
    }
}
