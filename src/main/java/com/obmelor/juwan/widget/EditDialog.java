/*
 * Builds a text-input dialog. The Builder collects button labels and a listener, and create
 * inflates the layout, wires both buttons and returns the dialog, which the caller must still
 * show. Confirming never dismisses, so the listener needs its own reference to the returned dialog
 * to close it.
 */
package com.obmelor.juwan.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obmelor.juwan.R;

/**
 * Text input dialog with a left (cancel) and a right (confirm) button. The left button dismisses
 * it; the right one hands the typed text to the listener, which dismisses it when the text is
 * accepted.
 */
public class EditDialog extends Dialog {

    /**
     * Assigned by create; null on a dialog built without the Builder.
     */
    public EditText etContent;

    public EditDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        public final Context context;
        public String left;
        public String right;
        public MyDialogListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLeft(String left) {
            this.left = left;
            return this;
        }

        public Builder setRight(String right) {
            this.right = right;
            return this;
        }

        public Builder setDialogListener(MyDialogListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Labels are copied into the views here, but the listener field is read at click time, so
         * setDialogListener still takes effect after create.
         */
        public EditDialog create() {
            final EditDialog dialog = new EditDialog(context, R.style.custom_dialog);
            // Inflated without a parent; setContentView below attaches it to the dialog.
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit, null);
            dialog.etContent = view.findViewById(R.id.et_content);
            TextView tvLeft = view.findViewById(R.id.tv_left);
            TextView tvRight = view.findViewById(R.id.tv_right);
            tvLeft.setText(left);
            tvRight.setText(right);
            tvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener the confirm button does nothing; the text is trimmed, so
                    // input of only spaces arrives as an empty string.
                    if (listener != null) {
                        listener.onConfirm(dialog.etContent.getText().toString().trim());
                    }
                }
            });
            dialog.setContentView(view);
            return dialog;
        }
    }
}
