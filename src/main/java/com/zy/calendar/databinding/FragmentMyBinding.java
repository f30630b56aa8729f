/*
 * Gives typed access to the views of the fragment_my layout; each public field holds one view with
 * a matching id and is set once by the constructor. Callers get an instance from inflate, which
 * builds the layout, or from bind, which wraps a tree already built from it. FragmentMyBindingImpl
 * looks the views up and passes them to this constructor.
 */
package com.zy.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zy.calendar.R;

public abstract class FragmentMyBinding extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final TextView btnIcp;
    public final ImageView iv1;
    public final ImageView iv2;
    public final LinearLayout ll1;
    public final LinearLayout ll2;
    public final LinearLayout ll3;
    public final LinearLayout ll4;
    public final LinearLayout ll5;
    public final LinearLayout ll6;

    /**
     * Takes the views in the order the subclass pulls them from its bindings array;
     * localFieldCount is how many observable fields the base class tracks.
     */
    protected FragmentMyBinding(DataBindingComponent component, View root, int localFieldCount,
            FrameLayout adContainer, TextView btnIcp, ImageView iv1, ImageView iv2, LinearLayout ll1,
            LinearLayout ll2, LinearLayout ll3, LinearLayout ll4, LinearLayout ll5, LinearLayout ll6) {
        super(component, root, localFieldCount);
        this.adContainer = adContainer;
        this.btnIcp = btnIcp;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.ll3 = ll3;
        this.ll4 = ll4;
        this.ll5 = ll5;
        this.ll6 = ll6;
    }

    public static FragmentMyBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so the root gets no parent layout params and the caller must
        // add it to a container itself.
        return inflate(inflater, null, false);
    }

    public static FragmentMyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the layout is added to parent, but the returned binding still
        // points at the layout's own root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_my, parent, attachToParent);
    }

    public static FragmentMyBinding bind(View view) {
        // The view must be the root of a tree inflated from fragment_my.
        return DataBindingUtil.bind(view);
    }
}
