/*
 * Binds the activity_splash layout: a loading spinner, a version text, a wait text and two logo
 * images that may or may not exist in the inflated layout. The inflate methods create the layout
 * and hand its root to bind, which collects the views. The two logo fields are filled without any
 * check and can be null, while the spinner and both text views must be present or bind throws. The
 * root itself is exposed twice, through getRoot and through splashLayout.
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
import com.github.ybq.android.spinkit.SpinKitView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final ImageView ivLogo;

  @Nullable
  public final ImageView logo;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final LinearLayout splashLayout;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvWait;

  private ActivitySplashBinding(@NonNull LinearLayout rootView, @Nullable ImageView ivLogo,
      @Nullable ImageView logo, @NonNull SpinKitView spinKit, @NonNull LinearLayout splashLayout,
      @NonNull TextView tvVersion, @NonNull TextView tvWait) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.logo = logo;
    this.spinKit = spinKit;
    this.splashLayout = splashLayout;
    this.tvVersion = tvVersion;
    this.tvWait = tvWait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout parameters and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The logo views are optional in this layout
      ImageView ivLogo = rootView.findViewById(R.id.iv_logo);

      // findViewById returns null when no view has the id, so on a layout without this image the
      // field stays null and callers must check it before use.
      ImageView logo = rootView.findViewById(R.id.logo);

      id = R.id.spin_kit;
      SpinKitView spinKit = rootView.findViewById(id);
      if (spinKit == null) {
        break missingId;
      }

      // No lookup is made here. The root is cast and reused, so splashLayout and getRoot return
      // the same object, and the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout splashLayout = (LinearLayout) rootView;

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_wait;
      TextView tvWait = rootView.findViewById(id);
      if (tvWait == null) {
        break missingId;
      }

      return new ActivitySplashBinding((LinearLayout) rootView, ivLogo, logo, spinKit,
          splashLayout, tvVersion, tvWait);
    }
    // Only the spinner or one of the two text views can lead here; id then holds the first of them
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
