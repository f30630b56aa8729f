package com.zy.calendar.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.zy.calendar.R;

/**
 * Shown at the top while the system asks for location: says why it is needed. A tap closes it
 * and calls setData.
 */
public class TopPerDialog extends Dialog {
    public interface OnViewClickListener {
        void setData();
    }

    public TopPerDialog(Context context, OnViewClickListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_top_permission);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.TOP);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.dlgPermissionText).setOnClickListener(v -> {
            dismiss();
            listener.setData();
        });
    }
}
