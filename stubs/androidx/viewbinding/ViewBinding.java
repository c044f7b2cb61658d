// Stand-in for androidx.viewbinding.ViewBinding (viewbinding library).
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
