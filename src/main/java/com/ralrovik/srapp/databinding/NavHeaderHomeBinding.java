/*
 * Binds nav_header_home, a LinearLayout with one image and two text views whose fields are named
 * isMainDealer and isUsername. inflate builds the layout and passes its root to bind. bind finds
 * the three views by id and throws with the missing view's name if any is absent.
 */
package com.ralrovik.srapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrovik.srapp.R;

public final class NavHeaderHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * This field is a TextView reference, not a flag, whatever its prefix suggests.
   */
  @NonNull
  public final TextView isMainDealer;

  @NonNull
  public final TextView isUsername;

  private NavHeaderHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView isMainDealer, @NonNull TextView isUsername) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.isMainDealer = isMainDealer;
    this.isUsername = isUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching leave placing the root, for example in a navigation drawer
    // header, to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header_home, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order imageView, isMainDealer, isUsername, and id is updated before each
    // one, so the first missing view is the one reported.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.isMainDealer;
      TextView isMainDealer = rootView.findViewById(id);
      if (isMainDealer == null) {
        break missingId;
      }

      id = R.id.isUsername;
      TextView isUsername = rootView.findViewById(id);
      if (isUsername == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view that is not a
      // LinearLayout.
      return new NavHeaderHomeBinding((LinearLayout) rootView, imageView, isMainDealer, isUsername);
    }
    // getResourceName converts the stored id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
