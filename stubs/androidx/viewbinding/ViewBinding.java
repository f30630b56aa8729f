// Stands in for androidx.viewbinding.ViewBinding (not served): a binding gives its layout's root.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
