package androidx.viewbinding;

/**
 * Stand-in for androidx.databinding:viewbinding, which no registry here serves: the interface the
 * app's and the libraries' view binding classes implement.
 */
public interface ViewBinding {
    android.view.View getRoot();
}
