/*
 * Binds the alert_confirm layout, giving typed access to an information text, OK and cancel
 * buttons, and a plain view with id dvd. inflate creates the layout without letting the inflater
 * attach it, then calls bind. bind looks the four views up under the root in a fixed order and
 * throws on the first one not found, so an instance always holds all four.
 */
package com.ralrovik.srapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrovik.srapp.R;

public final class AlertConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  /**
   * This field is typed as a plain View, so only base View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View dvd;

  @NonNull
  public final TextView tvInformation;

  private AlertConfirmBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull View dvd, @NonNull TextView tvInformation) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.dvd = dvd;
    this.tvInformation = tvInformation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must place the returned root, for
    // example as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_confirm, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its lookup, so id names the missing view when the block is left
    // early. For example, if btnOk is absent, the block is left with id set to R.id.btnOk after
    // btnCancel was already found.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.dvd;
      View dvd = rootView.findViewById(id);
      if (dvd == null) {
        break missingId;
      }

      id = R.id.tvInformation;
      TextView tvInformation = rootView.findViewById(id);
      if (tvInformation == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the view passed to bind is not a
      // LinearLayout.
      return new AlertConfirmBinding((LinearLayout) rootView, btnCancel, btnOk, dvd, tvInformation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
