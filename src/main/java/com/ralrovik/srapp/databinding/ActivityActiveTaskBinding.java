/*
 * Binds the views of the activity_active_task layout to typed fields so callers need no
 * findViewById of their own. inflate builds the layout without attaching it, optionally adds it to
 * a parent, and then hands the root to bind. bind looks up each required view in a fixed order and
 * either returns a binding holding all of them or throws naming the first ID that could not be
 * found. Every field is required, so a binding that exists always has every view set.
 */
package com.ralrovik.srapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralrovik.srapp.R;

public final class ActivityActiveTaskBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, typed as LinearLayout because bind
   * casts the inflated root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCreateTask;

  @NonNull
  public final ListView lvData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvEventList;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvUserFullName;

  private ActivityActiveTaskBinding(@NonNull LinearLayout rootView, @NonNull Button btnCreateTask,
      @NonNull ListView lvData, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvEventList, @NonNull TextView textView1, @NonNull TextView textView3,
      @NonNull TextView tvDone, @NonNull TextView tvProgress, @NonNull TextView tvTarget,
      @NonNull TextView tvUserFullName) {
    this.rootView = rootView;
    this.btnCreateTask = btnCreateTask;
    this.lvData = lvData;
    this.progressBar = progressBar;
    this.rvEventList = rvEventList;
    this.textView1 = textView1;
    this.textView3 = textView3;
    this.tvDone = tvDone;
    this.tvProgress = tvProgress;
    this.tvTarget = tvTarget;
    this.tvUserFullName = tvUserFullName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActiveTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so layout parameters from the root element
    // get no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActiveTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false and handled below, so the root is added at
    // most once.
    View root = inflater.inflate(R.layout.activity_active_task, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActiveTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that failed, so a
    // single throw after the block serves every view.
    missingId: {
      // id is updated before each lookup; if btnCreateTask is missing, the error names
      // R.id.btnCreateTask.
      id = R.id.btnCreateTask;
      Button btnCreateTask = rootView.findViewById(id);
      if (btnCreateTask == null) {
        break missingId;
      }

      id = R.id.lv_data;
      ListView lvData = rootView.findViewById(id);
      if (lvData == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_event_list;
      RecyclerView rvEventList = rootView.findViewById(id);
      if (rvEventList == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = rootView.findViewById(id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tvUserFullName;
      TextView tvUserFullName = rootView.findViewById(id);
      if (tvUserFullName == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root is cast to LinearLayout, which
      // throws ClassCastException if the layout's root element has another class.
      return new ActivityActiveTaskBinding((LinearLayout) rootView, btnCreateTask, lvData,
          progressBar, rvEventList, textView1, textView3, tvDone, tvProgress, tvTarget,
          tvUserFullName);
    }
    // getResourceName gives "package:type/entry", so the message reads like
    // "com.ralrovik.srapp:id/lv_data".
    String missingId = rootView.getResources().getResourceName(id);
    // concat joins the fixed prefix with the resource name, giving a message such as "Missing
    // required view with ID: com.ralrovik.srapp:id/lv_data".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
