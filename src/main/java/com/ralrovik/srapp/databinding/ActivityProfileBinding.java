/*
 * Binds the views of the activity_profile layout to typed fields, so callers reach the logout
 * button, two images and five text views without their own lookups. A caller either uses one of
 * the two inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind searches the root for every view by id and refuses to build an instance if any one is
 * absent. As a result, each public field is non-null once an object exists.
 */
package com.ralrovik.srapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrovik.srapp.R;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final ImageView icNetwork;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView tvConnectionStatus;

  @NonNull
  public final TextView tvMaindealer;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvUserFullName;

  @NonNull
  public final TextView tvUserName;

  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogout,
      @NonNull ImageView icNetwork, @NonNull ImageView imageView2,
      @NonNull TextView tvConnectionStatus, @NonNull TextView tvMaindealer,
      @NonNull TextView tvPeriod, @NonNull TextView tvUserFullName, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.icNetwork = icNetwork;
    this.imageView2 = imageView2;
    this.tvConnectionStatus = tvConnectionStatus;
    this.tvMaindealer = tvMaindealer;
    this.tvPeriod = tvPeriod;
    this.tvUserFullName = tvUserFullName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same LinearLayout passed to bind, so it is the view a caller would hand to
    // setContentView or add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout parameters from a container and is
    // attached nowhere; the caller does any attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Here parent
    // only supplies layout parameters for the root, and the attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching. Breaking out of this block therefore leaves
    // id holding the first view, in the listed order, that was not found, and the code after the
    // block reports that one.
    missingId: {
      id = R.id.btn_logout;
      Button btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.ic_network;
      ImageView icNetwork = rootView.findViewById(id);
      if (icNetwork == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.tv_connectionStatus;
      TextView tvConnectionStatus = rootView.findViewById(id);
      if (tvConnectionStatus == null) {
        break missingId;
      }

      id = R.id.tv_maindealer;
      TextView tvMaindealer = rootView.findViewById(id);
      if (tvMaindealer == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = rootView.findViewById(id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvUserFullName;
      TextView tvUserFullName = rootView.findViewById(id);
      if (tvUserFullName == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout, for
      // example a root taken from a different layout.
      return new ActivityProfileBinding((LinearLayout) rootView, btnLogout, icNetwork, imageView2,
          tvConnectionStatus, tvMaindealer, tvPeriod, tvUserFullName, tvUserName);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // tv_period yields a message ending in id/tv_period.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
