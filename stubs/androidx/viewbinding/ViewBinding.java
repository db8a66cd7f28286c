// Stand-in for androidx.databinding:viewbinding, which no registry here serves: the one member the
// generated bindings call.
package androidx.viewbinding;

import android.view.View;

/**
 * A binding of a layout to its views.
 */
public interface ViewBinding {

    /**
     * The layout's outermost view.
     */
    View getRoot();
}
