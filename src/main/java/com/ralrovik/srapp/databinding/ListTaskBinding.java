/*
 * Binds list_task, a task row with a ConstraintLayout container and five text views for event
 * name, date and location, tv_id and tv_jenis_kegiatan. inflate creates the layout and calls bind.
 * bind searches under the root in the order tid, date, location, name, tv_id, tv_jenis_kegiatan.
 * The first view that is absent stops it with a NullPointerException naming that view, so a
 * returned object has every field set.
 */
package com.ralrovik.srapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralrovik.srapp.R;

public final class ListTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is a ConstraintLayout, while item_task_event binds the same id as a LinearLayout.
   * Both classes can coexist because each one searches only its own inflated tree.
   */
  @NonNull
  public final ConstraintLayout tid;

  @NonNull
  public final TextView tvEventDate;

  @NonNull
  public final TextView tvEventLocation;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvJenisKegiatan;

  private ListTaskBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout tid,
      @NonNull TextView tvEventDate, @NonNull TextView tvEventLocation,
      @NonNull TextView tvEventName, @NonNull TextView tvId, @NonNull TextView tvJenisKegiatan) {
    this.rootView = rootView;
    this.tid = tid;
    this.tvEventDate = tvEventDate;
    this.tvEventLocation = tvEventLocation;
    this.tvEventName = tvEventName;
    this.tvId = tvId;
    this.tvJenisKegiatan = tvJenisKegiatan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachToParent with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.list_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before each search, a break leaves it naming the missing view. For
    // example, if only tv_id is absent, the first four lookups succeed and the block is left with
    // id equal to R.id.tv_id.
    missingId: {
      id = R.id.tid;
      ConstraintLayout tid = rootView.findViewById(id);
      if (tid == null) {
        break missingId;
      }

      id = R.id.tv_event_date;
      TextView tvEventDate = rootView.findViewById(id);
      if (tvEventDate == null) {
        break missingId;
      }

      id = R.id.tv_event_location;
      TextView tvEventLocation = rootView.findViewById(id);
      if (tvEventLocation == null) {
        break missingId;
      }

      id = R.id.tv_event_name;
      TextView tvEventName = rootView.findViewById(id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_jenis_kegiatan;
      TextView tvJenisKegiatan = rootView.findViewById(id);
      if (tvJenisKegiatan == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives a view whose type is not
      // LinearLayout.
      return new ListTaskBinding((LinearLayout) rootView, tid, tvEventDate, tvEventLocation,
          tvEventName, tvId, tvJenisKegiatan);
    }
    // The message carries the resource name rather than the raw integer, so a missing view can be
    // identified from a log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
