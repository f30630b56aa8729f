/*
 * Shows the dialog_center_delete layout with no title; the confirm handler closes the dialog and
 * then runs the listener once, while cancel runs nothing.
 */
package com.zy.calendar.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.zy.calendar.R;

/**
 * Asks to confirm a delete: 确定 calls setData, 取消 only closes.
 */
public class CenterDeDialog extends Dialog {
    public interface OnViewClickListener {
        void setData();
    }

    public CenterDeDialog(Context context, OnViewClickListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_center_delete);
        findViewById(R.id.dlgDeleteCancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.dlgDeleteOk).setOnClickListener(v -> {
            // Dismissing first means the dialog is already closing when the listener's work
            // starts.
            dismiss();
            listener.setData();
        });
    }
}
