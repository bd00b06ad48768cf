/*
 * Binds the views of the activity_main layout to typed fields, so each child view is looked up by
 * resource id once and then read as a field. Both inflate methods inflate the layout and hand its
 * root to bind. bind looks up every child, fills the private constructor, and returns the finished
 * binding. If a required view cannot be found, bind throws a NullPointerException that names the
 * missing id. Fields marked Nullable are stored as found and may be null, so callers must check
 * them. The layout root must be a LinearLayout, because bind casts it to that type.
 */
package com.ralrovik.srapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralrovik.srapp.R;

/**
 * Instances never change after construction because every field is final. The private constructor
 * is reached only through bind, so every NonNull field holds a view that bind actually found under
 * the root.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * This is the object that getRoot returns. It is typed LinearLayout because bind casts the
   * passed root to that class before calling the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The twelve badgeCounter views are required. bind checks each one and throws if any of them is
   * absent from the inflated layout.
   */
  @NonNull
  public final TextView badgeCounterCommunity;

  @NonNull
  public final TextView badgeCounterConductMd;

  @NonNull
  public final TextView badgeCounterExhibition;

  @NonNull
  public final TextView badgeCounterGoverment;

  @NonNull
  public final TextView badgeCounterGymkhana;

  @NonNull
  public final TextView badgeCounterMcUser;

  @NonNull
  public final TextView badgeCounterNonedu;

  @NonNull
  public final TextView badgeCounterPolice;

  @NonNull
  public final TextView badgeCounterPrivateCompany;

  @NonNull
  public final TextView badgeCounterSeminar;

  @NonNull
  public final TextView badgeCounterSeniorHighSchool;

  @NonNull
  public final TextView badgeCounterUnderHighSchool;

  /**
   * The ConstraintLayout fields without a Nullable mark are required. Any one of them missing
   * makes bind fail with its id.
   */
  @NonNull
  public final ConstraintLayout clCommunity;

  @NonNull
  public final ConstraintLayout clConductMd;

  /**
   * clEmpty10 through clEmpty17 are eight separate required containers. bind checks each of them
   * in number order, the same way as the named containers.
   */
  @NonNull
  public final ConstraintLayout clEmpty10;

  @NonNull
  public final ConstraintLayout clEmpty11;

  @NonNull
  public final ConstraintLayout clEmpty12;

  @NonNull
  public final ConstraintLayout clEmpty13;

  @NonNull
  public final ConstraintLayout clEmpty14;

  @NonNull
  public final ConstraintLayout clEmpty15;

  @NonNull
  public final ConstraintLayout clEmpty16;

  @NonNull
  public final ConstraintLayout clEmpty17;

  @NonNull
  public final ConstraintLayout clExhibition;

  @NonNull
  public final ConstraintLayout clGoverment;

  @NonNull
  public final ConstraintLayout clGymkhana;

  @NonNull
  public final ConstraintLayout clMcUser;

  /**
   * bind stores whatever findViewById returns here without a null check. The field can therefore
   * be null, and code that uses it must test it first.
   */
  @Nullable
  public final ConstraintLayout clNonEducation;

  /**
   * This field is also optional and unchecked, so it may be null on a root that lacks cl_nonedu.
   */
  @Nullable
  public final ConstraintLayout clNonedu;

  @NonNull
  public final ConstraintLayout clPolice;

  @NonNull
  public final ConstraintLayout clPrivateCompany;

  @NonNull
  public final ConstraintLayout clSeminar;

  /**
   * This field is optional like clNonEducation, and null when cl_seniorHighSchool is not under the
   * root.
   */
  @Nullable
  public final ConstraintLayout clSeniorHighSchool;

  /**
   * This field is optional and may be null when the root has no cl_shs child.
   */
  @Nullable
  public final ConstraintLayout clShs;

  /**
   * This field is optional and may be null when the root has no cl_uhs child.
   */
  @Nullable
  public final ConstraintLayout clUhs;

  /**
   * This field is optional and may be null when the root has no cl_underSeniorHighSchool child.
   */
  @Nullable
  public final ConstraintLayout clUnderSeniorHighSchool;

  /**
   * The ImageView fields are required. The field name icCoductMd matches the resource id
   * ic_coduct_md as written, so renaming either side needs the other changed too.
   */
  @NonNull
  public final ImageView icCoductMd;

  @NonNull
  public final ImageView icCommunity;

  @NonNull
  public final ImageView icExhibition;

  @NonNull
  public final ImageView icGoverment;

  @NonNull
  public final ImageView icGymkhana;

  @NonNull
  public final ImageView icMcUser;

  @NonNull
  public final ImageView icNetwork;

  @NonNull
  public final ImageView icNonedu;

  @NonNull
  public final ImageView icPolice;

  @NonNull
  public final ImageView icPrivateCompany;

  @NonNull
  public final ImageView icSeminar;

  @NonNull
  public final ImageView icUnderHighSchool;

  /**
   * imageView2 and imageView4 are required like the other images. bind reports their ids if they
   * are absent.
   */
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView4;

  /**
   * The progress bar is optional. bind leaves this field null when the root has no progressBar id.
   */
  @Nullable
  public final ProgressBar progressBar;

  /**
   * The scroll view is optional. bind leaves this field null when the root has no svContent id.
   */
  @Nullable
  public final ScrollView svContent;

  /**
   * The tv TextView fields are all required. bind checks each one and throws on the first that is
   * absent.
   */
  @NonNull
  public final TextView tvCommunity;

  @NonNull
  public final TextView tvConductByMaindealer;

  /**
   * This view is required in the same way as the other labels, even though its text is set by
   * callers rather than by the layout.
   */
  @NonNull
  public final TextView tvConnectionStatus;

  @NonNull
  public final TextView tvExhibition;

  @NonNull
  public final TextView tvGoverment;

  @NonNull
  public final TextView tvGymkhana;

  @NonNull
  public final TextView tvMaindealer;

  @NonNull
  public final TextView tvMcUser;

  @NonNull
  public final TextView tvNonedu;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvPolice;

  @NonNull
  public final TextView tvPrivateCompany;

  @NonNull
  public final TextView tvSeminar;

  @NonNull
  public final TextView tvSenior;

  @NonNull
  public final TextView tvUnderSeniorHighSchool;

  /**
   * The parameter order must match the argument order in bind. Many parameters share the types
   * TextView, ConstraintLayout or ImageView, so swapping two of them would still compile and would
   * silently bind the wrong views.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull TextView badgeCounterCommunity, @NonNull TextView badgeCounterConductMd,
      @NonNull TextView badgeCounterExhibition, @NonNull TextView badgeCounterGoverment,
      @NonNull TextView badgeCounterGymkhana, @NonNull TextView badgeCounterMcUser,
      @NonNull TextView badgeCounterNonedu, @NonNull TextView badgeCounterPolice,
      @NonNull TextView badgeCounterPrivateCompany, @NonNull TextView badgeCounterSeminar,
      @NonNull TextView badgeCounterSeniorHighSchool,
      @NonNull TextView badgeCounterUnderHighSchool, @NonNull ConstraintLayout clCommunity,
      @NonNull ConstraintLayout clConductMd, @NonNull ConstraintLayout clEmpty10,
      @NonNull ConstraintLayout clEmpty11, @NonNull ConstraintLayout clEmpty12,
      @NonNull ConstraintLayout clEmpty13, @NonNull ConstraintLayout clEmpty14,
      @NonNull ConstraintLayout clEmpty15, @NonNull ConstraintLayout clEmpty16,
      @NonNull ConstraintLayout clEmpty17, @NonNull ConstraintLayout clExhibition,
      @NonNull ConstraintLayout clGoverment, @NonNull ConstraintLayout clGymkhana,
      @NonNull ConstraintLayout clMcUser, @Nullable ConstraintLayout clNonEducation,
      @Nullable ConstraintLayout clNonedu, @NonNull ConstraintLayout clPolice,
      @NonNull ConstraintLayout clPrivateCompany, @NonNull ConstraintLayout clSeminar,
      @Nullable ConstraintLayout clSeniorHighSchool, @Nullable ConstraintLayout clShs,
      @Nullable ConstraintLayout clUhs, @Nullable ConstraintLayout clUnderSeniorHighSchool,
      @NonNull ImageView icCoductMd, @NonNull ImageView icCommunity,
      @NonNull ImageView icExhibition, @NonNull ImageView icGoverment, @NonNull ImageView icGymkhana,
      @NonNull ImageView icMcUser, @NonNull ImageView icNetwork, @NonNull ImageView icNonedu,
      @NonNull ImageView icPolice, @NonNull ImageView icPrivateCompany,
      @NonNull ImageView icSeminar, @NonNull ImageView icUnderHighSchool,
      @NonNull ImageView imageView2, @NonNull ImageView imageView4,
      @Nullable ProgressBar progressBar, @Nullable ScrollView svContent, @NonNull TextView tvCommunity,
      @NonNull TextView tvConductByMaindealer, @NonNull TextView tvConnectionStatus,
      @NonNull TextView tvExhibition, @NonNull TextView tvGoverment, @NonNull TextView tvGymkhana,
      @NonNull TextView tvMaindealer, @NonNull TextView tvMcUser, @NonNull TextView tvNonedu,
      @NonNull TextView tvPeriod, @NonNull TextView tvPolice, @NonNull TextView tvPrivateCompany,
      @NonNull TextView tvSeminar, @NonNull TextView tvSenior,
      @NonNull TextView tvUnderSeniorHighSchool) {
    // Each assignment stores the view reference as passed. The fields therefore point at the live
    // children of rootView, and changes made through them show on screen.
    this.rootView = rootView;
    this.badgeCounterCommunity = badgeCounterCommunity;
    this.badgeCounterConductMd = badgeCounterConductMd;
    this.badgeCounterExhibition = badgeCounterExhibition;
    this.badgeCounterGoverment = badgeCounterGoverment;
    this.badgeCounterGymkhana = badgeCounterGymkhana;
    this.badgeCounterMcUser = badgeCounterMcUser;
    this.badgeCounterNonedu = badgeCounterNonedu;
    this.badgeCounterPolice = badgeCounterPolice;
    this.badgeCounterPrivateCompany = badgeCounterPrivateCompany;
    this.badgeCounterSeminar = badgeCounterSeminar;
    this.badgeCounterSeniorHighSchool = badgeCounterSeniorHighSchool;
    this.badgeCounterUnderHighSchool = badgeCounterUnderHighSchool;
    this.clCommunity = clCommunity;
    this.clConductMd = clConductMd;
    this.clEmpty10 = clEmpty10;
    this.clEmpty11 = clEmpty11;
    this.clEmpty12 = clEmpty12;
    this.clEmpty13 = clEmpty13;
    this.clEmpty14 = clEmpty14;
    this.clEmpty15 = clEmpty15;
    this.clEmpty16 = clEmpty16;
    this.clEmpty17 = clEmpty17;
    this.clExhibition = clExhibition;
    this.clGoverment = clGoverment;
    this.clGymkhana = clGymkhana;
    this.clMcUser = clMcUser;
    this.clNonEducation = clNonEducation;
    this.clNonedu = clNonedu;
    this.clPolice = clPolice;
    this.clPrivateCompany = clPrivateCompany;
    this.clSeminar = clSeminar;
    this.clSeniorHighSchool = clSeniorHighSchool;
    this.clShs = clShs;
    this.clUhs = clUhs;
    this.clUnderSeniorHighSchool = clUnderSeniorHighSchool;
    this.icCoductMd = icCoductMd;
    this.icCommunity = icCommunity;
    this.icExhibition = icExhibition;
    this.icGoverment = icGoverment;
    this.icGymkhana = icGymkhana;
    this.icMcUser = icMcUser;
    this.icNetwork = icNetwork;
    this.icNonedu = icNonedu;
    this.icPolice = icPolice;
    this.icPrivateCompany = icPrivateCompany;
    this.icSeminar = icSeminar;
    this.icUnderHighSchool = icUnderHighSchool;
    this.imageView2 = imageView2;
    this.imageView4 = imageView4;
    this.progressBar = progressBar;
    this.svContent = svContent;
    this.tvCommunity = tvCommunity;
    this.tvConductByMaindealer = tvConductByMaindealer;
    this.tvConnectionStatus = tvConnectionStatus;
    this.tvExhibition = tvExhibition;
    this.tvGoverment = tvGoverment;
    this.tvGymkhana = tvGymkhana;
    this.tvMaindealer = tvMaindealer;
    this.tvMcUser = tvMcUser;
    this.tvNonedu = tvNonedu;
    this.tvPeriod = tvPeriod;
    this.tvPolice = tvPolice;
    this.tvPrivateCompany = tvPrivateCompany;
    this.tvSeminar = tvSeminar;
    this.tvSenior = tvSenior;
    this.tvUnderSeniorHighSchool = tvUnderSeniorHighSchool;
  }

  /**
   * This implements ViewBinding, so it returns the same LinearLayout that was passed to bind and
   * not a fresh view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The returned root is the object the layout was inflated into. For a binding from
    // inflate(inflater, parent, true) it is already a child of parent.
    return rootView;
  }

  /**
   * Inflating with no parent means layout parameters that depend on a parent are not resolved. The
   * root is returned detached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the two-argument form skips addView entirely, so it cannot
    // fail on the null parent.
    return inflate(inflater, null, false);
  }

  /**
   * Callers that pass attachToParent true must also pass a non-null parent, because parent is then
   * used directly.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater.inflate is always called with attachToRoot false. Its result is then the
    // layout's own root rather than the parent, which is what bind needs for its cast and lookups.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching is done by hand after inflation. If parent is null while attachToParent is true,
    // addView throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // addView runs before bind. If bind then throws for a missing view, the root has already been
    // added to parent and stays there.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. If it is not, every lookup can still succeed and the cast at
   * the constructor call then throws a ClassCastException.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first one missing is reported by its id.
    // Views that are absent in some layout variants are taken as found, without a check.
    int id;
    // The labeled block has one normal exit, the return at its end. Every break jumps past it to
    // the throw, with id still holding the id of the lookup that failed.
    missingId: {
      // id is set before each required lookup so that a break reports that exact view. For
      // example, if the twelve badge counters exist but cl_community does not, the break leaves id
      // equal to R.id.cl_community, and the exception names that resource.
      id = R.id.badge_counter_community;
      // findViewById searches rootView itself and all of its descendants, so a required view may
      // sit at any depth inside the layout.
      TextView badgeCounterCommunity = rootView.findViewById(id);
      if (badgeCounterCommunity == null) {
        break missingId;
      }

      id = R.id.badge_counter_conduct_md;
      TextView badgeCounterConductMd = rootView.findViewById(id);
      if (badgeCounterConductMd == null) {
        break missingId;
      }

      id = R.id.badge_counter_exhibition;
      TextView badgeCounterExhibition = rootView.findViewById(id);
      if (badgeCounterExhibition == null) {
        break missingId;
      }

      id = R.id.badge_counter_goverment;
      TextView badgeCounterGoverment = rootView.findViewById(id);
      if (badgeCounterGoverment == null) {
        break missingId;
      }

      id = R.id.badge_counter_gymkhana;
      TextView badgeCounterGymkhana = rootView.findViewById(id);
      if (badgeCounterGymkhana == null) {
        break missingId;
      }

      id = R.id.badge_counter_mc_user;
      TextView badgeCounterMcUser = rootView.findViewById(id);
      if (badgeCounterMcUser == null) {
        break missingId;
      }

      id = R.id.badge_counter_nonedu;
      TextView badgeCounterNonedu = rootView.findViewById(id);
      if (badgeCounterNonedu == null) {
        break missingId;
      }

      id = R.id.badge_counter_police;
      TextView badgeCounterPolice = rootView.findViewById(id);
      if (badgeCounterPolice == null) {
        break missingId;
      }

      id = R.id.badge_counter_private_company;
      TextView badgeCounterPrivateCompany = rootView.findViewById(id);
      if (badgeCounterPrivateCompany == null) {
        break missingId;
      }

      id = R.id.badge_counter_seminar;
      TextView badgeCounterSeminar = rootView.findViewById(id);
      if (badgeCounterSeminar == null) {
        break missingId;
      }

      id = R.id.badge_counter_senior_high_school;
      TextView badgeCounterSeniorHighSchool = rootView.findViewById(id);
      if (badgeCounterSeniorHighSchool == null) {
        break missingId;
      }

      id = R.id.badge_counter_under_high_school;
      TextView badgeCounterUnderHighSchool = rootView.findViewById(id);
      if (badgeCounterUnderHighSchool == null) {
        break missingId;
      }

      id = R.id.cl_community;
      ConstraintLayout clCommunity = rootView.findViewById(id);
      if (clCommunity == null) {
        break missingId;
      }

      id = R.id.cl_conduct_md;
      ConstraintLayout clConductMd = rootView.findViewById(id);
      if (clConductMd == null) {
        break missingId;
      }

      id = R.id.cl_empty_10;
      ConstraintLayout clEmpty10 = rootView.findViewById(id);
      if (clEmpty10 == null) {
        break missingId;
      }

      id = R.id.cl_empty_11;
      ConstraintLayout clEmpty11 = rootView.findViewById(id);
      if (clEmpty11 == null) {
        break missingId;
      }

      id = R.id.cl_empty_12;
      ConstraintLayout clEmpty12 = rootView.findViewById(id);
      if (clEmpty12 == null) {
        break missingId;
      }

      id = R.id.cl_empty_13;
      ConstraintLayout clEmpty13 = rootView.findViewById(id);
      if (clEmpty13 == null) {
        break missingId;
      }

      id = R.id.cl_empty_14;
      ConstraintLayout clEmpty14 = rootView.findViewById(id);
      if (clEmpty14 == null) {
        break missingId;
      }

      id = R.id.cl_empty_15;
      ConstraintLayout clEmpty15 = rootView.findViewById(id);
      if (clEmpty15 == null) {
        break missingId;
      }

      id = R.id.cl_empty_16;
      ConstraintLayout clEmpty16 = rootView.findViewById(id);
      if (clEmpty16 == null) {
        break missingId;
      }

      id = R.id.cl_empty_17;
      ConstraintLayout clEmpty17 = rootView.findViewById(id);
      if (clEmpty17 == null) {
        break missingId;
      }

      id = R.id.cl_exhibition;
      ConstraintLayout clExhibition = rootView.findViewById(id);
      if (clExhibition == null) {
        break missingId;
      }

      id = R.id.cl_goverment;
      ConstraintLayout clGoverment = rootView.findViewById(id);
      if (clGoverment == null) {
        break missingId;
      }

      id = R.id.cl_gymkhana;
      ConstraintLayout clGymkhana = rootView.findViewById(id);
      if (clGymkhana == null) {
        break missingId;
      }

      id = R.id.cl_mc_user;
      ConstraintLayout clMcUser = rootView.findViewById(id);
      if (clMcUser == null) {
        break missingId;
      }

      // Optional lookups pass the resource id directly and do not update id. This is harmless
      // because no break follows them, so the stale value of id is never reported.
      ConstraintLayout clNonEducation = rootView.findViewById(R.id.cl_nonEducation);

      ConstraintLayout clNonedu = rootView.findViewById(R.id.cl_nonedu);

      id = R.id.cl_police;
      ConstraintLayout clPolice = rootView.findViewById(id);
      if (clPolice == null) {
        break missingId;
      }

      id = R.id.cl_private_company;
      ConstraintLayout clPrivateCompany = rootView.findViewById(id);
      if (clPrivateCompany == null) {
        break missingId;
      }

      id = R.id.cl_seminar;
      ConstraintLayout clSeminar = rootView.findViewById(id);
      if (clSeminar == null) {
        break missingId;
      }

      // These four optional containers are read the same way. A null result is passed on to the
      // constructor as is.
      ConstraintLayout clSeniorHighSchool = rootView.findViewById(R.id.cl_seniorHighSchool);

      ConstraintLayout clShs = rootView.findViewById(R.id.cl_shs);

      ConstraintLayout clUhs = rootView.findViewById(R.id.cl_uhs);

      ConstraintLayout clUnderSeniorHighSchool = rootView.findViewById(R.id.cl_underSeniorHighSchool);

      id = R.id.ic_coduct_md;
      ImageView icCoductMd = rootView.findViewById(id);
      if (icCoductMd == null) {
        break missingId;
      }

      id = R.id.ic_community;
      ImageView icCommunity = rootView.findViewById(id);
      if (icCommunity == null) {
        break missingId;
      }

      id = R.id.ic_exhibition;
      ImageView icExhibition = rootView.findViewById(id);
      if (icExhibition == null) {
        break missingId;
      }

      id = R.id.ic_goverment;
      ImageView icGoverment = rootView.findViewById(id);
      if (icGoverment == null) {
        break missingId;
      }

      id = R.id.ic_gymkhana;
      ImageView icGymkhana = rootView.findViewById(id);
      if (icGymkhana == null) {
        break missingId;
      }

      id = R.id.ic_mc_user;
      ImageView icMcUser = rootView.findViewById(id);
      if (icMcUser == null) {
        break missingId;
      }

      id = R.id.ic_network;
      ImageView icNetwork = rootView.findViewById(id);
      if (icNetwork == null) {
        break missingId;
      }

      id = R.id.ic_nonedu;
      ImageView icNonedu = rootView.findViewById(id);
      if (icNonedu == null) {
        break missingId;
      }

      id = R.id.ic_police;
      ImageView icPolice = rootView.findViewById(id);
      if (icPolice == null) {
        break missingId;
      }

      id = R.id.ic_private_company;
      ImageView icPrivateCompany = rootView.findViewById(id);
      if (icPrivateCompany == null) {
        break missingId;
      }

      id = R.id.ic_seminar;
      ImageView icSeminar = rootView.findViewById(id);
      if (icSeminar == null) {
        break missingId;
      }

      id = R.id.ic_under_high_school;
      ImageView icUnderHighSchool = rootView.findViewById(id);
      if (icUnderHighSchool == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      // Both the progress bar and the scroll view are optional, so a missing one becomes a null
      // field rather than an error.
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);

      ScrollView svContent = rootView.findViewById(R.id.svContent);

      id = R.id.tv_community;
      TextView tvCommunity = rootView.findViewById(id);
      if (tvCommunity == null) {
        break missingId;
      }

      id = R.id.tv_conduct_by_maindealer;
      TextView tvConductByMaindealer = rootView.findViewById(id);
      if (tvConductByMaindealer == null) {
        break missingId;
      }

      // Required views of different types are checked in one sequence. The first missing view in
      // this fixed order is reported, even if later views are missing too.
      id = R.id.tv_connectionStatus;
      TextView tvConnectionStatus = rootView.findViewById(id);
      if (tvConnectionStatus == null) {
        break missingId;
      }

      id = R.id.tv_exhibition;
      TextView tvExhibition = rootView.findViewById(id);
      if (tvExhibition == null) {
        break missingId;
      }

      id = R.id.tv_goverment;
      TextView tvGoverment = rootView.findViewById(id);
      if (tvGoverment == null) {
        break missingId;
      }

      id = R.id.tv_gymkhana;
      TextView tvGymkhana = rootView.findViewById(id);
      if (tvGymkhana == null) {
        break missingId;
      }

      id = R.id.tv_maindealer;
      TextView tvMaindealer = rootView.findViewById(id);
      if (tvMaindealer == null) {
        break missingId;
      }

      id = R.id.tv_mc_user;
      TextView tvMcUser = rootView.findViewById(id);
      if (tvMcUser == null) {
        break missingId;
      }

      id = R.id.tv_nonedu;
      TextView tvNonedu = rootView.findViewById(id);
      if (tvNonedu == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = rootView.findViewById(id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_police;
      TextView tvPolice = rootView.findViewById(id);
      if (tvPolice == null) {
        break missingId;
      }

      id = R.id.tv_private_company;
      TextView tvPrivateCompany = rootView.findViewById(id);
      if (tvPrivateCompany == null) {
        break missingId;
      }

      id = R.id.tv_seminar;
      TextView tvSeminar = rootView.findViewById(id);
      if (tvSeminar == null) {
        break missingId;
      }

      id = R.id.tv_senior;
      TextView tvSenior = rootView.findViewById(id);
      if (tvSenior == null) {
        break missingId;
      }

      id = R.id.tv_under_senior_high_school;
      TextView tvUnderSeniorHighSchool = rootView.findViewById(id);
      if (tvUnderSeniorHighSchool == null) {
        break missingId;
      }

      // This is reached only when every required lookup returned non-null. The argument list must
      // keep the constructor's parameter order exactly.
      return new ActivityMainBinding((LinearLayout) rootView, badgeCounterCommunity,
          badgeCounterConductMd, badgeCounterExhibition, badgeCounterGoverment, badgeCounterGymkhana,
          badgeCounterMcUser, badgeCounterNonedu, badgeCounterPolice, badgeCounterPrivateCompany,
          badgeCounterSeminar, badgeCounterSeniorHighSchool, badgeCounterUnderHighSchool,
          clCommunity, clConductMd, clEmpty10, clEmpty11, clEmpty12, clEmpty13, clEmpty14,
          clEmpty15, clEmpty16, clEmpty17, clExhibition, clGoverment, clGymkhana, clMcUser,
          clNonEducation, clNonedu, clPolice, clPrivateCompany, clSeminar, clSeniorHighSchool,
          clShs, clUhs, clUnderSeniorHighSchool, icCoductMd, icCommunity, icExhibition, icGoverment,
          icGymkhana, icMcUser, icNetwork, icNonedu, icPolice, icPrivateCompany, icSeminar,
          icUnderHighSchool, imageView2, imageView4, progressBar, svContent, tvCommunity,
          tvConductByMaindealer, tvConnectionStatus, tvExhibition, tvGoverment, tvGymkhana,
          tvMaindealer, tvMcUser, tvNonedu, tvPeriod, tvPolice, tvPrivateCompany, tvSeminar,
          tvSenior, tvUnderSeniorHighSchool);
    }
    // getResourceName returns the full name in the form package:type/entry. The message therefore
    // shows the readable id name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException. Callers that want to handle a layout
    // missing a required view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
