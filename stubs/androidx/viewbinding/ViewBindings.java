// Stand-in for androidx.databinding:viewbinding, which no registry here serves: the lookup the
// bindings make for each view.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public final class ViewBindings {
    private ViewBindings() {
    }

    /** The first view with this id below rootView, its direct children looked at before deeper ones. */
    @Nullable
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getId() == id) {
                @SuppressWarnings("unchecked") T found = (T) child;
                return found;
            }
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            T found = findChildViewById(group.getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
