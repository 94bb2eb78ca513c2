/*
 * Builds and shows a pay-password dialog step by step. The Builder stores the title, subtitle,
 * amount and listener; show() inflates the layout, fills its three texts (the amount through a
 * formatted string resource), wires the close mark and the VerificationView, raises the keyboard
 * and shows the dialog. Both the close path and a completed entry dismiss the dialog first and
 * only then call the listener, so callbacks receive a dialog that is already closed.
 */
package com.mitania.weightlibrary.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.mitania.weightlibrary.R;
import com.mitania.weightlibrary.VerificationView;

import kotlin.Unit;

/**
 * Asks for the pay password under a title, what is paid for and the amount. When all digits are
 * in the dialog closes and hands the password to the listener; the close mark cancels.
 */
public final class PayPasswordDialog {

    /**
     * Never instantiated; only the nested types are used.
     */
    private PayPasswordDialog() {
    }

    public interface OnListener {
        void onCompleted(BaseDialog dialog, String password);

        void onCancel(BaseDialog dialog);
    }

    public static final class Builder {
        private final Context context;
        private String title;
        private String subTitle;
        private String money;
        private OnListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubTitle(String subTitle) {
            this.subTitle = subTitle;
            return this;
        }

        public Builder setMoney(String money) {
            this.money = money;
            return this;
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call inflates a fresh view and builds a new dialog, so calling show() twice gives
         * two independent dialogs.
         */
        public BaseDialog show() {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_weight_pay_password, null);
            final BaseDialog dialog = new BaseDialog(context, view);
            ((TextView) view.findViewById(R.id.pay_tv_title)).setText(title);
            ((TextView) view.findViewById(R.id.pay_tv_sub_title)).setText(subTitle);
            ((TextView) view.findViewById(R.id.pay_tv_money)).setText(context.getString(R.string.weight_pay_money, money));
            view.findViewById(R.id.pay_tv_close).setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) listener.onCancel(dialog);
            });
            VerificationView passwordView = view.findViewById(R.id.pay_v_password);
            // The callback gets the current input and a completion flag, and partial input is
            // ignored. Returning Unit.INSTANCE satisfies the Kotlin function type the listener
            // expects.
            passwordView.setListener((input, complete) -> {
                if (complete) {
                    dialog.dismiss();
                    if (listener != null) listener.onCompleted(dialog, input);
                }
                return Unit.INSTANCE;
            });
            passwordView.requestFocus();
            // The window can be null, hence the check. Together with requestFocus above, the
            // always-visible soft input mode brings the keyboard up as the dialog appears.
            if (dialog.getWindow() != null) {
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
            dialog.show();
            return dialog;
        }
    }
}
