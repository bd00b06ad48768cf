/*
 * Has the same shape as the spinner item binding, but for item_spinner_dropdown. The root view is
 * the only text view, so bind casts it once and stores it both as the root and as tvText, and no
 * search by id takes place.
 */
package com.ralrovik.srapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ralrovik.srapp.R;

public final class ItemSpinnerDropdownBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvText;

  private ItemSpinnerDropdownBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; when attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.item_spinner_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerDropdownBinding bind(@NonNull View rootView) {
    // Fails early with a NullPointerException carrying the message "rootView", since the cast on
    // the next lines would accept null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object ends up in both fields; the cast throws ClassCastException if the root is
    // not an AppCompatTextView.
    AppCompatTextView tvText = (AppCompatTextView) rootView;

    return new ItemSpinnerDropdownBinding((AppCompatTextView) rootView, tvText);
  }
}
