package com.zy.calendar.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base screen: inflates the binding named by the type argument, shows it, then initData() and setListener().
 */
public abstract class BasicBaseActivity<VB extends ViewBinding> extends FragmentActivity {
    public VB viewBinding;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = (VB) inflateBinding(getClass(), new Class<?>[]{LayoutInflater.class}, getLayoutInflater());
        setContentView(viewBinding.getRoot());
        initData();
        setListener();
    }

    public abstract void initData();

    public abstract void setListener();

    /**
     * Calls the static inflate(types) of the binding class that is the first type argument of owner's generic base.
     */
    static Object inflateBinding(Class<?> owner, Class<?>[] types, Object... args) {
        Type type = owner.getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        Class<?> binding = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
        try {
            return binding.getMethod("inflate", types).invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot inflate " + binding.getName(), e);
        }
    }
}
