/*
 * Wraps the event review layout, rooted on a ConstraintLayout, in one object holding three
 * buttons, two linear layouts, a progress bar and seven text views. inflate builds the tree from
 * the layout resource and hands it to bind. bind looks up the 13 children by ID, stops at the
 * first one missing, and otherwise passes them all to the private constructor. The activeEvent
 * field is not looked up: bind fills it with the root itself, so activeEvent and getRoot return
 * the same view.
 */
package com.ralrovik.srapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralrovik.srapp.R;

public final class ActivityEventReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so any change made through it, such as its visibility or padding,
   * applies to the whole layout root.
   */
  @NonNull
  public final ConstraintLayout activeEvent;

  @NonNull
  public final Button btnCapture;

  @NonNull
  public final Button btnDetailEventInfo;

  @NonNull
  public final Button btnSubmitEvent;

  @NonNull
  public final LinearLayout llActionInfoCapture;

  @NonNull
  public final LinearLayout llEventReview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvEventDate;

  @NonNull
  public final TextView tvEventLocation;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvRatioBudget;

  @NonNull
  public final TextView tvTotalImage;

  @NonNull
  public final TextView tvTotalImgTaken;

  /**
   * Seven TextView parameters sit in a row, so only the argument order in bind keeps each field on
   * the right view; a swap would compile unnoticed.
   */
  private ActivityEventReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activeEvent, @NonNull Button btnCapture,
      @NonNull Button btnDetailEventInfo, @NonNull Button btnSubmitEvent,
      @NonNull LinearLayout llActionInfoCapture, @NonNull LinearLayout llEventReview,
      @NonNull ProgressBar progressBar, @NonNull TextView textView, @NonNull TextView tvEventDate,
      @NonNull TextView tvEventLocation, @NonNull TextView tvEventName,
      @NonNull TextView tvRatioBudget, @NonNull TextView tvTotalImage,
      @NonNull TextView tvTotalImgTaken) {
    this.rootView = rootView;
    this.activeEvent = activeEvent;
    this.btnCapture = btnCapture;
    this.btnDetailEventInfo = btnDetailEventInfo;
    this.btnSubmitEvent = btnSubmitEvent;
    this.llActionInfoCapture = llActionInfoCapture;
    this.llEventReview = llEventReview;
    this.progressBar = progressBar;
    this.textView = textView;
    this.tvEventDate = tvEventDate;
    this.tvEventLocation = tvEventLocation;
    this.tvEventName = tvEventName;
    this.tvRatioBudget = tvRatioBudget;
    this.tvTotalImage = tvTotalImage;
    this.tvTotalImgTaken = tvTotalImgTaken;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attaching later lets the parent shape the root's layout params, while the
    // returned View stays the layout root for bind.
    View root = inflater.inflate(R.layout.activity_event_review, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventReviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // Cast from the root before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here, ahead of any missing-ID report.
      ConstraintLayout activeEvent = (ConstraintLayout) rootView;

      id = R.id.btn_capture;
      // The lookups run in this order, and the first null decides which ID the error names.
      Button btnCapture = rootView.findViewById(id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.btn_detail_event_info;
      Button btnDetailEventInfo = rootView.findViewById(id);
      if (btnDetailEventInfo == null) {
        break missingId;
      }

      id = R.id.btn_submit_event;
      Button btnSubmitEvent = rootView.findViewById(id);
      if (btnSubmitEvent == null) {
        break missingId;
      }

      id = R.id.llActionInfoCapture;
      LinearLayout llActionInfoCapture = rootView.findViewById(id);
      if (llActionInfoCapture == null) {
        break missingId;
      }

      id = R.id.llEventReview;
      LinearLayout llEventReview = rootView.findViewById(id);
      if (llEventReview == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_event_date;
      TextView tvEventDate = rootView.findViewById(id);
      if (tvEventDate == null) {
        break missingId;
      }

      id = R.id.tvEventLocation;
      TextView tvEventLocation = rootView.findViewById(id);
      if (tvEventLocation == null) {
        break missingId;
      }

      id = R.id.tvEventName;
      TextView tvEventName = rootView.findViewById(id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tv_ratio_budget;
      TextView tvRatioBudget = rootView.findViewById(id);
      if (tvRatioBudget == null) {
        break missingId;
      }

      id = R.id.tv_total_image;
      TextView tvTotalImage = rootView.findViewById(id);
      if (tvTotalImage == null) {
        break missingId;
      }

      id = R.id.tv_total_img_taken;
      TextView tvTotalImgTaken = rootView.findViewById(id);
      if (tvTotalImgTaken == null) {
        break missingId;
      }

      // Reached only after all 13 child lookups succeed; rootView is cast again for the private
      // root field.
      return new ActivityEventReviewBinding((ConstraintLayout) rootView, activeEvent, btnCapture,
          btnDetailEventInfo, btnSubmitEvent, llActionInfoCapture, llEventReview, progressBar,
          textView, tvEventDate, tvEventLocation, tvEventName, tvRatioBudget, tvTotalImage,
          tvTotalImgTaken);
    }
    // id still holds the ID that failed, because each break follows its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
