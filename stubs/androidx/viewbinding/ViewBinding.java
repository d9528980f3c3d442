// Stand-in for androidx.databinding:viewbinding, which no registry here serves: the one type the
// generated bindings implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
