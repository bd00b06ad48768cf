/*
 * Wraps the event input form layout, rooted on a ScrollView, in one object of final references to
 * its 29 child views: a save button, ten text fields, twelve TextInputLayout wrappers, three
 * spinners, a progress bar and two text views. Callers get an instance from inflate, which builds
 * the view tree from the layout resource, or from bind when the tree already exists. Both routes
 * end in bind, which looks up every child by ID and calls the private constructor only once all of
 * them are found. After that the references never change, so each stays tied to the tree it was
 * found in.
 */
package com.ralrovik.srapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.ralrovik.srapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Gives callers direct handles to the form's views so they make no findViewById calls of their
 * own; every public field is non-null in an instance built through bind.
 */
public final class ActivityEventInputFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextInputEditText etActualBudget;

  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputEditText etBudget;

  @NonNull
  public final TextInputEditText etDISHUBSpeaker;

  @NonNull
  public final TextInputEditText etEventDate;

  @NonNull
  public final TextInputEditText etEventType;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etParticipant;

  @NonNull
  public final TextInputEditText etPoliceSpeaker;

  @NonNull
  public final TextInputEditText etRatioBudget;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatSpinner spCity;

  @NonNull
  public final AppCompatSpinner spLocation;

  @NonNull
  public final AppCompatSpinner spMaterial;

  /**
   * The TextInputLayout wrappers are looked up by their own IDs, separately from the text fields,
   * so a caller can reach a wrapper without going through a field.
   */
  @NonNull
  public final TextInputLayout tilActualBudget;

  @NonNull
  public final TextInputLayout tilAddress;

  @NonNull
  public final TextInputLayout tilBudget;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilDISHUBSpeaker;

  @NonNull
  public final TextInputLayout tilEventDate;

  @NonNull
  public final TextInputLayout tilEventType;

  @NonNull
  public final TextInputLayout tilMaterial;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilParticipant;

  @NonNull
  public final TextInputLayout tilPoliceSpeaker;

  @NonNull
  public final TextInputLayout tilRatioBudget;

  @NonNull
  public final TextView tvBudget;

  @NonNull
  public final TextView tvEvent;

  /**
   * Private, so instances come only from bind, which passes each view after checking it is
   * non-null. Many parameters share a type (ten TextInputEditText, twelve TextInputLayout), so a
   * swapped argument in bind would still compile but bind a field to the wrong view; the call must
   * keep this exact order.
   */
  private ActivityEventInputFormBinding(@NonNull ScrollView rootView, @NonNull Button btnSave,
      @NonNull TextInputEditText etActualBudget, @NonNull TextInputEditText etAddress,
      @NonNull TextInputEditText etBudget, @NonNull TextInputEditText etDISHUBSpeaker,
      @NonNull TextInputEditText etEventDate, @NonNull TextInputEditText etEventType,
      @NonNull TextInputEditText etName, @NonNull TextInputEditText etParticipant,
      @NonNull TextInputEditText etPoliceSpeaker, @NonNull TextInputEditText etRatioBudget,
      @NonNull ProgressBar progressBar, @NonNull AppCompatSpinner spCity,
      @NonNull AppCompatSpinner spLocation, @NonNull AppCompatSpinner spMaterial,
      @NonNull TextInputLayout tilActualBudget, @NonNull TextInputLayout tilAddress,
      @NonNull TextInputLayout tilBudget, @NonNull TextInputLayout tilCity,
      @NonNull TextInputLayout tilDISHUBSpeaker, @NonNull TextInputLayout tilEventDate,
      @NonNull TextInputLayout tilEventType, @NonNull TextInputLayout tilMaterial,
      @NonNull TextInputLayout tilName, @NonNull TextInputLayout tilParticipant,
      @NonNull TextInputLayout tilPoliceSpeaker, @NonNull TextInputLayout tilRatioBudget,
      @NonNull TextView tvBudget, @NonNull TextView tvEvent) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etActualBudget = etActualBudget;
    this.etAddress = etAddress;
    this.etBudget = etBudget;
    this.etDISHUBSpeaker = etDISHUBSpeaker;
    this.etEventDate = etEventDate;
    this.etEventType = etEventType;
    this.etName = etName;
    this.etParticipant = etParticipant;
    this.etPoliceSpeaker = etPoliceSpeaker;
    this.etRatioBudget = etRatioBudget;
    this.progressBar = progressBar;
    this.spCity = spCity;
    this.spLocation = spLocation;
    this.spMaterial = spMaterial;
    this.tilActualBudget = tilActualBudget;
    this.tilAddress = tilAddress;
    this.tilBudget = tilBudget;
    this.tilCity = tilCity;
    this.tilDISHUBSpeaker = tilDISHUBSpeaker;
    this.tilEventDate = tilEventDate;
    this.tilEventType = tilEventType;
    this.tilMaterial = tilMaterial;
    this.tilName = tilName;
    this.tilParticipant = tilParticipant;
    this.tilPoliceSpeaker = tilPoliceSpeaker;
    this.tilRatioBudget = tilRatioBudget;
    this.tvBudget = tvBudget;
    this.tvEvent = tvEvent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventInputFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventInputFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when a parent is given: the parent still shapes the root's
    // layout params, and the returned View stays the layout root that bind needs, rather than the
    // parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_event_input_form, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // From here the path is the same as binding an existing tree, so a layout missing any required
    // ID fails at this call.
    return bind(root);
  }

  @NonNull
  public static ActivityEventInputFormBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // Lookups run in a fixed order and stop at the first null, so only the first missing view is
    // reported: with both etBudget and tvEvent absent, id still holds R.id.etBudget at the break,
    // and the message names that one.
    missingId: {
      id = R.id.btn_save;
      // findViewById searches rootView and all its descendants, so a view with this ID nested
      // anywhere in the tree passes the check.
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etActualBudget;
      TextInputEditText etActualBudget = rootView.findViewById(id);
      if (etActualBudget == null) {
        break missingId;
      }

      id = R.id.etAddress;
      TextInputEditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etBudget;
      TextInputEditText etBudget = rootView.findViewById(id);
      if (etBudget == null) {
        break missingId;
      }

      id = R.id.etDISHUBSpeaker;
      TextInputEditText etDISHUBSpeaker = rootView.findViewById(id);
      if (etDISHUBSpeaker == null) {
        break missingId;
      }

      id = R.id.etEventDate;
      TextInputEditText etEventDate = rootView.findViewById(id);
      if (etEventDate == null) {
        break missingId;
      }

      id = R.id.etEventType;
      TextInputEditText etEventType = rootView.findViewById(id);
      if (etEventType == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etParticipant;
      TextInputEditText etParticipant = rootView.findViewById(id);
      if (etParticipant == null) {
        break missingId;
      }

      id = R.id.etPoliceSpeaker;
      TextInputEditText etPoliceSpeaker = rootView.findViewById(id);
      if (etPoliceSpeaker == null) {
        break missingId;
      }

      id = R.id.etRatioBudget;
      TextInputEditText etRatioBudget = rootView.findViewById(id);
      if (etRatioBudget == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sp_city;
      AppCompatSpinner spCity = rootView.findViewById(id);
      if (spCity == null) {
        break missingId;
      }

      id = R.id.sp_location;
      AppCompatSpinner spLocation = rootView.findViewById(id);
      if (spLocation == null) {
        break missingId;
      }

      id = R.id.sp_material;
      AppCompatSpinner spMaterial = rootView.findViewById(id);
      if (spMaterial == null) {
        break missingId;
      }

      id = R.id.tilActualBudget;
      TextInputLayout tilActualBudget = rootView.findViewById(id);
      if (tilActualBudget == null) {
        break missingId;
      }

      id = R.id.tilAddress;
      TextInputLayout tilAddress = rootView.findViewById(id);
      if (tilAddress == null) {
        break missingId;
      }

      id = R.id.tilBudget;
      TextInputLayout tilBudget = rootView.findViewById(id);
      if (tilBudget == null) {
        break missingId;
      }

      id = R.id.tilCity;
      TextInputLayout tilCity = rootView.findViewById(id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.tilDISHUBSpeaker;
      TextInputLayout tilDISHUBSpeaker = rootView.findViewById(id);
      if (tilDISHUBSpeaker == null) {
        break missingId;
      }

      id = R.id.tilEventDate;
      TextInputLayout tilEventDate = rootView.findViewById(id);
      if (tilEventDate == null) {
        break missingId;
      }

      id = R.id.tilEventType;
      TextInputLayout tilEventType = rootView.findViewById(id);
      if (tilEventType == null) {
        break missingId;
      }

      id = R.id.tilMaterial;
      TextInputLayout tilMaterial = rootView.findViewById(id);
      if (tilMaterial == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = rootView.findViewById(id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tilParticipant;
      TextInputLayout tilParticipant = rootView.findViewById(id);
      if (tilParticipant == null) {
        break missingId;
      }

      id = R.id.tilPoliceSpeaker;
      TextInputLayout tilPoliceSpeaker = rootView.findViewById(id);
      if (tilPoliceSpeaker == null) {
        break missingId;
      }

      id = R.id.tilRatioBudget;
      TextInputLayout tilRatioBudget = rootView.findViewById(id);
      if (tilRatioBudget == null) {
        break missingId;
      }

      id = R.id.tvBudget;
      TextView tvBudget = rootView.findViewById(id);
      if (tvBudget == null) {
        break missingId;
      }

      id = R.id.tvEvent;
      TextView tvEvent = rootView.findViewById(id);
      if (tvEvent == null) {
        break missingId;
      }

      // Reached only when all 29 lookups returned non-null views; the cast is the one point where
      // the root's type is checked.
      return new ActivityEventInputFormBinding((ScrollView) rootView, btnSave, etActualBudget,
          etAddress, etBudget, etDISHUBSpeaker, etEventDate, etEventType, etName, etParticipant,
          etPoliceSpeaker, etRatioBudget, progressBar, spCity, spLocation, spMaterial,
          tilActualBudget, tilAddress, tilBudget, tilCity, tilDISHUBSpeaker, tilEventDate,
          tilEventType, tilMaterial, tilName, tilParticipant, tilPoliceSpeaker, tilRatioBudget,
          tvBudget, tvEvent);
    }
    // Control gets here only through a break, with id left at the ID whose lookup returned null,
    // since each break follows its own assignment; getResourceName turns that ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name, so a layout and this binding that
    // disagree fail as soon as bind runs, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
