/*
 * Reflectively walks the layout keys that DataBinderMapperImpl holds and derives each binding
 * class name from its key. It inflates each binding and compares its declared fields with the
 * inflated view tree. The final count fixes the number of bound layouts at 17.
 */
package com.zy.calendar.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zy.calendar.DataBinderMapperImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    // Each layout DataBinderMapperImpl names inflates through XBinding.inflate into its XBindingImpl,
    // and every view field holds the view of the same id under the root.
    @Test
    public void everyLayoutBindsItsViews() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LayoutInflater inflater = LayoutInflater.from(context);
        int checked = 0;
        for (String tag : DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.keySet()) {
            // Strips the "layout/" prefix and the key's last two characters, so "layout/item_sx_0"
            // gives item_sx.
            String name = tag.substring("layout/".length(), tag.length() - 2);
            StringBuilder cls = new StringBuilder();
            for (String part : name.split("_")) {
                // Capitalises each underscore-separated part and joins them, so item_sx becomes
                // ItemSx and the class is ItemSxBinding.
                cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            Class<?> type = Class.forName("com.zy.calendar.databinding." + cls + "Binding");
            ViewDataBinding binding = (ViewDataBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertEquals(type.getName() + "Impl", binding.getClass().getName());
            View root = binding.getRoot();
            // Only fields declared on the binding class itself are read, each cast to View. Fields
            // of the Impl subclass are not read.
            for (Field f : type.getDeclaredFields()) {
                View view = (View) f.get(binding);
                assertNotNull(name + "." + f.getName(), view);
                // The resource entry name is the id as written in the layout, so a field whose
                // name differs from its id fails here.
                assertEquals(name, f.getName(), context.getResources().getResourceEntryName(view.getId()));
                assertSame(name + "." + f.getName(), view, root.findViewById(view.getId()));
            }
            checked++;
        }
        // Adding or removing a bound layout changes this count.
        assertEquals(17, checked);
        assertNotNull(ItemSxBinding.inflate(inflater).ivBg);
    }
}
