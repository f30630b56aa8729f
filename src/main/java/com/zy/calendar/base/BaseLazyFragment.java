package com.zy.calendar.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Base tab page: inflates the binding named by the type argument, init(view) once the view exists, and
 * loadData() once, at the first onResume.
 */
public abstract class BaseLazyFragment<VB extends ViewBinding> extends Fragment {
    public VB viewBinding;
    private boolean loaded;

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = (VB) BasicBaseActivity.inflateBinding(getClass(),
                new Class<?>[]{LayoutInflater.class, ViewGroup.class, boolean.class}, inflater, container, false);
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            loadData();
        }
    }

    // the container a page offers for a native ad; none by default
    public ViewGroup getNativeView() {
        return null;
    }

    public abstract void init(View view);

    public abstract void loadData();
}
