/*
 * Exposes the three views of the activity_web layout, one of them a WebView, as public final
 * fields filled once through the protected constructor. The static inflate and bind methods create
 * or recover the binding through DataBindingUtil.
 */
package com.zy.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zy.calendar.R;

public abstract class ActivityWebBinding extends ViewDataBinding {
    public final ImageView ivL;
    public final TextView tvTitle;
    public final WebView webView;

    protected ActivityWebBinding(DataBindingComponent component, View root, int localFieldCount,
            ImageView ivL, TextView tvTitle, WebView webView) {
        super(component, root, localFieldCount);
        this.ivL = ivL;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

    public static ActivityWebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_web, parent, attachToParent);
    }

    /**
     * Returns the binding already stored on the view if there is one. Otherwise DataBindingUtil
     * builds a binding from the view's layout tag and throws IllegalArgumentException when the
     * view has no such tag.
     */
    public static ActivityWebBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
