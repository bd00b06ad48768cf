/*
 * Binds the views of the activity_capture_image_event layout to typed fields for a screen built
 * from six image cards. inflate creates the layout, optionally attaches it, and passes the root to
 * bind, which is the single place where views are found. bind splits the views into two groups.
 * Required views (six cards, the grid, six image views) are checked in order, and the first
 * missing one aborts with an exception. Optional views (save button, close icons, upload progress
 * bars, labels, overall progress bar) are looked up without a check, so they may be null, and
 * callers must test them before use.
 */
package com.ralrovik.srapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ralrovik.srapp.R;

public final class ActivityCaptureImageEventBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * May be null because bind looks it up without a check; any code that wires a click on it needs
   * a null test.
   */
  @Nullable
  public final Button btnSave;

  /**
   * Not a separate child: bind assigns the root itself here, so this field and getRoot return the
   * same ScrollView.
   */
  @NonNull
  public final ScrollView containerScrollView;

  @NonNull
  public final CardView cv1;

  @NonNull
  public final CardView cv2;

  @NonNull
  public final CardView cv3;

  @NonNull
  public final CardView cv4;

  @NonNull
  public final CardView cv5;

  @NonNull
  public final CardView cv6;

  /**
   * Declared as plain View, so callers that need grid-specific methods must cast it themselves.
   */
  @NonNull
  public final View gridLayout;

  /**
   * The six close icons share one rule: each may be null independently of the others, and of its
   * matching card and image view.
   */
  @Nullable
  public final ImageView img1Close;

  @Nullable
  public final ImageView img2Close;

  @Nullable
  public final ImageView img3Close;

  @Nullable
  public final ImageView img4Close;

  @Nullable
  public final ImageView img5Close;

  @Nullable
  public final ImageView img6Close;

  /**
   * The six image views are required, so indexes 1 to 6 are always present whenever the cards are.
   */
  @NonNull
  public final ImageView ivImg1;

  @NonNull
  public final ImageView ivImg2;

  @NonNull
  public final ImageView ivImg3;

  @NonNull
  public final ImageView ivImg4;

  @NonNull
  public final ImageView ivImg5;

  @NonNull
  public final ImageView ivImg6;

  /**
   * The per-image upload bars are optional, so a present ivImgN does not guarantee a present
   * pbUploadImgN.
   */
  @Nullable
  public final ProgressBar pbUploadImg1;

  @Nullable
  public final ProgressBar pbUploadImg2;

  @Nullable
  public final ProgressBar pbUploadImg3;

  @Nullable
  public final ProgressBar pbUploadImg4;

  @Nullable
  public final ProgressBar pbUploadImg5;

  @Nullable
  public final ProgressBar pbUploadImg6;

  @Nullable
  public final ProgressBar progressBar;

  /**
   * Labels are optional as well; setting text on one without a null test can throw.
   */
  @Nullable
  public final TextView tvLabelImg1;

  @Nullable
  public final TextView tvLabelImg2;

  @Nullable
  public final TextView tvLabelImg3;

  @Nullable
  public final TextView tvLabelImg4;

  @Nullable
  public final TextView tvLabelImg5;

  @Nullable
  public final TextView tvLabelImg6;

  private ActivityCaptureImageEventBinding(@NonNull ScrollView rootView,
      @Nullable Button btnSave, @NonNull ScrollView containerScrollView, @NonNull CardView cv1,
      @NonNull CardView cv2, @NonNull CardView cv3, @NonNull CardView cv4, @NonNull CardView cv5,
      @NonNull CardView cv6, @NonNull View gridLayout, @Nullable ImageView img1Close,
      @Nullable ImageView img2Close, @Nullable ImageView img3Close, @Nullable ImageView img4Close,
      @Nullable ImageView img5Close, @Nullable ImageView img6Close, @NonNull ImageView ivImg1,
      @NonNull ImageView ivImg2, @NonNull ImageView ivImg3, @NonNull ImageView ivImg4,
      @NonNull ImageView ivImg5, @NonNull ImageView ivImg6, @Nullable ProgressBar pbUploadImg1,
      @Nullable ProgressBar pbUploadImg2, @Nullable ProgressBar pbUploadImg3,
      @Nullable ProgressBar pbUploadImg4, @Nullable ProgressBar pbUploadImg5,
      @Nullable ProgressBar pbUploadImg6, @Nullable ProgressBar progressBar,
      @Nullable TextView tvLabelImg1, @Nullable TextView tvLabelImg2, @Nullable TextView tvLabelImg3,
      @Nullable TextView tvLabelImg4, @Nullable TextView tvLabelImg5, @Nullable TextView tvLabelImg6) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.containerScrollView = containerScrollView;
    this.cv1 = cv1;
    this.cv2 = cv2;
    this.cv3 = cv3;
    this.cv4 = cv4;
    this.cv5 = cv5;
    this.cv6 = cv6;
    this.gridLayout = gridLayout;
    this.img1Close = img1Close;
    this.img2Close = img2Close;
    this.img3Close = img3Close;
    this.img4Close = img4Close;
    this.img5Close = img5Close;
    this.img6Close = img6Close;
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.ivImg3 = ivImg3;
    this.ivImg4 = ivImg4;
    this.ivImg5 = ivImg5;
    this.ivImg6 = ivImg6;
    this.pbUploadImg1 = pbUploadImg1;
    this.pbUploadImg2 = pbUploadImg2;
    this.pbUploadImg3 = pbUploadImg3;
    this.pbUploadImg4 = pbUploadImg4;
    this.pbUploadImg5 = pbUploadImg5;
    this.pbUploadImg6 = pbUploadImg6;
    this.progressBar = progressBar;
    this.tvLabelImg1 = tvLabelImg1;
    this.tvLabelImg2 = tvLabelImg2;
    this.tvLabelImg3 = tvLabelImg3;
    this.tvLabelImg4 = tvLabelImg4;
    this.tvLabelImg5 = tvLabelImg5;
    this.tvLabelImg6 = tvLabelImg6;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureImageEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters have nothing to resolve against, as in the
    // two-argument inflate of other bindings.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureImageEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false and handled below, so the root is never added twice; a
    // true flag with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_capture_image_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureImageEventBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed required lookup breaks out of this block, and id then names the view that was
    // missing.
    missingId: {
      // Optional lookups pass the resource ID straight to findViewById and never assign id, so a
      // missing optional view cannot be blamed in the error message.
      Button btnSave = rootView.findViewById(R.id.btn_save);

      // The root doubles as containerScrollView, so no lookup is made; a root of another class
      // throws ClassCastException here before any view is checked.
      ScrollView containerScrollView = (ScrollView) rootView;

      // Required checks run cv_1 to cv_6, then gridLayout, then iv_img1 to iv_img6, so when
      // several are missing the first in this order is the one reported.
      id = R.id.cv_1;
      CardView cv1 = rootView.findViewById(id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.cv_2;
      CardView cv2 = rootView.findViewById(id);
      if (cv2 == null) {
        break missingId;
      }

      id = R.id.cv_3;
      CardView cv3 = rootView.findViewById(id);
      if (cv3 == null) {
        break missingId;
      }

      id = R.id.cv_4;
      CardView cv4 = rootView.findViewById(id);
      if (cv4 == null) {
        break missingId;
      }

      id = R.id.cv_5;
      CardView cv5 = rootView.findViewById(id);
      if (cv5 == null) {
        break missingId;
      }

      id = R.id.cv_6;
      CardView cv6 = rootView.findViewById(id);
      if (cv6 == null) {
        break missingId;
      }

      // gridLayout is the only required view fetched as plain View, so any view class carrying
      // this ID passes.
      id = R.id.gridLayout;
      View gridLayout = rootView.findViewById(id);
      if (gridLayout == null) {
        break missingId;
      }

      // A null result for any close icon is stored as is and does not stop the binding.
      ImageView img1Close = rootView.findViewById(R.id.img1Close);

      ImageView img2Close = rootView.findViewById(R.id.img2Close);

      ImageView img3Close = rootView.findViewById(R.id.img3Close);

      ImageView img4Close = rootView.findViewById(R.id.img4Close);

      ImageView img5Close = rootView.findViewById(R.id.img5Close);

      ImageView img6Close = rootView.findViewById(R.id.img6Close);

      // The image views are checked only after the cards and grid, so a layout missing both cv_3
      // and iv_img3 reports cv_3.
      id = R.id.iv_img1;
      ImageView ivImg1 = rootView.findViewById(id);
      if (ivImg1 == null) {
        break missingId;
      }

      id = R.id.iv_img2;
      ImageView ivImg2 = rootView.findViewById(id);
      if (ivImg2 == null) {
        break missingId;
      }

      id = R.id.iv_img3;
      ImageView ivImg3 = rootView.findViewById(id);
      if (ivImg3 == null) {
        break missingId;
      }

      id = R.id.iv_img4;
      ImageView ivImg4 = rootView.findViewById(id);
      if (ivImg4 == null) {
        break missingId;
      }

      id = R.id.iv_img5;
      ImageView ivImg5 = rootView.findViewById(id);
      if (ivImg5 == null) {
        break missingId;
      }

      id = R.id.iv_img6;
      ImageView ivImg6 = rootView.findViewById(id);
      if (ivImg6 == null) {
        break missingId;
      }

      // Upload bars, the overall progress bar and labels below are optional; any of them may be
      // null in the finished binding.
      ProgressBar pbUploadImg1 = rootView.findViewById(R.id.pbUploadImg1);

      ProgressBar pbUploadImg2 = rootView.findViewById(R.id.pbUploadImg2);

      ProgressBar pbUploadImg3 = rootView.findViewById(R.id.pbUploadImg3);

      ProgressBar pbUploadImg4 = rootView.findViewById(R.id.pbUploadImg4);

      ProgressBar pbUploadImg5 = rootView.findViewById(R.id.pbUploadImg5);

      ProgressBar pbUploadImg6 = rootView.findViewById(R.id.pbUploadImg6);

      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);

      TextView tvLabelImg1 = rootView.findViewById(R.id.tvLabelImg1);

      TextView tvLabelImg2 = rootView.findViewById(R.id.tvLabelImg2);

      TextView tvLabelImg3 = rootView.findViewById(R.id.tvLabelImg3);

      TextView tvLabelImg4 = rootView.findViewById(R.id.tvLabelImg4);

      TextView tvLabelImg5 = rootView.findViewById(R.id.tvLabelImg5);

      TextView tvLabelImg6 = rootView.findViewById(R.id.tvLabelImg6);

      // Reached only when all thirteen required views were found; the root is cast again because
      // the constructor stores it as a ScrollView.
      return new ActivityCaptureImageEventBinding((ScrollView) rootView, btnSave,
          containerScrollView, cv1, cv2, cv3, cv4, cv5, cv6, gridLayout, img1Close, img2Close,
          img3Close, img4Close, img5Close, img6Close, ivImg1, ivImg2, ivImg3, ivImg4, ivImg5,
          ivImg6, pbUploadImg1, pbUploadImg2, pbUploadImg3, pbUploadImg4, pbUploadImg5, pbUploadImg6,
          progressBar, tvLabelImg1, tvLabelImg2, tvLabelImg3, tvLabelImg4, tvLabelImg5, tvLabelImg6);
    }
    // id holds the last required ID tried, which is the one that failed, because only required
    // lookups assign it.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout without iv_img4 gives "Missing required view with ID: " joined with the
    // resource name for iv_img4.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
