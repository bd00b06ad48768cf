/*
 * Wraps the login layout, rooted on a ConstraintLayout, in one object holding the login button,
 * username and password fields, a logo image, a linear layout and a progress bar. inflate creates
 * the tree and passes it to bind, which checks five required children by ID and then calls the
 * private constructor. The btnSubmitEvent field is the root itself, and progressBar may be null,
 * so callers must check it before use.
 */
package com.ralrovik.srapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralrovik.srapp.R;
import com.ralrovik.srapp.util.ShowHidePasswordEditText;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  /**
   * Holds the root view itself, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout btnSubmitEvent;

  @NonNull
  public final ShowHidePasswordEditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout linearLayout8;

  /**
   * Nullable, unlike the other fields: bind stores whatever findViewById returns for this ID
   * without checking it.
   */
  @Nullable
  public final ProgressBar progressBar;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull ConstraintLayout btnSubmitEvent, @NonNull ShowHidePasswordEditText etPassword,
      @NonNull EditText etUsername, @NonNull ImageView ivLogo,
      @NonNull LinearLayout linearLayout8, @Nullable ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnSubmitEvent = btnSubmitEvent;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.ivLogo = ivLogo;
    this.linearLayout8 = linearLayout8;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      // This cast comes after btn_login is found, so a missing btn_login is reported before a root
      // that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout btnSubmitEvent = (ConstraintLayout) rootView;

      id = R.id.et_password;
      // The assignment casts the found view to ShowHidePasswordEditText and throws
      // ClassCastException if the layout puts another view type under this ID.
      ShowHidePasswordEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = rootView.findViewById(id);
      if (linearLayout8 == null) {
        break missingId;
      }

      // Optional view: may be absent from some layout variants.
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);

      // progressBar goes in as found, possibly null, and never reaches the missing-ID path.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, btnSubmitEvent,
          etPassword, etUsername, ivLogo, linearLayout8, progressBar);
    }
    // Reached only through a break, with id left at the required ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
