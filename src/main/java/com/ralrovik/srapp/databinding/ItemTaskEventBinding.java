/*
 * Binds item_task_event, a row whose root LinearLayout holds a container with id tid and three
 * text views for an event's name, date and location. The inflate methods produce the root and pass
 * it to bind. bind takes the root itself as llEvent and finds the other four views by id, throwing
 * on the first one missing, so every field is non-null in a built instance.
 */
package com.ralrovik.srapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrovik.srapp.R;

public final class ItemTaskEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object that getRoot returns, not a separate child.
   */
  @NonNull
  public final LinearLayout llEvent;

  @NonNull
  public final LinearLayout tid;

  @NonNull
  public final TextView tvEventDate;

  @NonNull
  public final TextView tvEventLocation;

  @NonNull
  public final TextView tvEventName;

  private ItemTaskEventBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEvent,
      @NonNull LinearLayout tid, @NonNull TextView tvEventDate, @NonNull TextView tvEventLocation,
      @NonNull TextView tvEventName) {
    this.rootView = rootView;
    this.llEvent = llEvent;
    this.tid = tid;
    this.tvEventDate = tvEventDate;
    this.tvEventLocation = tvEventLocation;
    this.tvEventName = tvEventName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_task_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskEventBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This is not a lookup but a cast of the root. A root that is not a LinearLayout throws
      // ClassCastException before any id check, and id has not yet been assigned at this point.
      LinearLayout llEvent = (LinearLayout) rootView;

      id = R.id.tid;
      // list_task uses this same id for a ConstraintLayout. Here the view found is assigned to a
      // LinearLayout, so a view of another type fails with ClassCastException rather than reaching
      // the null check.
      LinearLayout tid = rootView.findViewById(id);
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

      return new ItemTaskEventBinding((LinearLayout) rootView, llEvent, tid, tvEventDate,
          tvEventLocation, tvEventName);
    }
    // id holds the first of tid, tv_event_date, tv_event_location and tv_event_name that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
