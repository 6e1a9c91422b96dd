/*
 * Keeps typed references to the views of the main_home_fragment layout: one button, one circular
 * progress indicator, one image view, five constraint layouts and seventeen text views, so callers
 * can reach them without repeated lookups. An instance comes from inflate, which inflates the
 * layout and hands its root to bind, or from bind alone on a tree that already exists. bind
 * resolves each id in a fixed order. It either returns an object with every field set or throws
 * naming the first id it could not find, so a returned binding never holds a null view.
 */
package com.beldetec.jieyandaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldetec.jieyandaka.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class MainHomeFragmentBinding implements ViewBinding {
  /**
   * The root is kept private and typed as ConstraintLayout. bind casts the view it receives to
   * this type, so a root of any other type fails with ClassCastException before an instance
   * exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCommit;

  @NonNull
  public final CircularProgressIndicator cpi;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final ConstraintLayout layout4;

  @NonNull
  public final ConstraintLayout layout5;

  @NonNull
  public final MaterialTextView tv1;

  @NonNull
  public final MaterialTextView tv1Tag;

  @NonNull
  public final MaterialTextView tv2;

  @NonNull
  public final MaterialTextView tv2Tag;

  @NonNull
  public final MaterialTextView tv3Tag;

  @NonNull
  public final MaterialTextView tv4Tag;

  @NonNull
  public final MaterialTextView tvHours;

  @NonNull
  public final MaterialTextView tvHoursTag;

  @NonNull
  public final MaterialTextView tvMinutes;

  @NonNull
  public final MaterialTextView tvMinutesTag;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvProgress;

  @NonNull
  public final MaterialTextView tvSeconds;

  @NonNull
  public final MaterialTextView tvSecondsTag;

  @NonNull
  public final MaterialTextView tvTodayCount;

  @NonNull
  public final MaterialTextView tvTodayPrice;

  @NonNull
  public final MaterialTextView tvTodayTar;

  private MainHomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCommit, @NonNull CircularProgressIndicator cpi,
      @NonNull AppCompatImageView ivSetting, @NonNull ConstraintLayout layout1,
      @NonNull ConstraintLayout layout2, @NonNull ConstraintLayout layout3,
      @NonNull ConstraintLayout layout4, @NonNull ConstraintLayout layout5,
      @NonNull MaterialTextView tv1, @NonNull MaterialTextView tv1Tag,
      @NonNull MaterialTextView tv2, @NonNull MaterialTextView tv2Tag,
      @NonNull MaterialTextView tv3Tag, @NonNull MaterialTextView tv4Tag,
      @NonNull MaterialTextView tvHours, @NonNull MaterialTextView tvHoursTag,
      @NonNull MaterialTextView tvMinutes, @NonNull MaterialTextView tvMinutesTag,
      @NonNull MaterialTextView tvName, @NonNull MaterialTextView tvProgress,
      @NonNull MaterialTextView tvSeconds, @NonNull MaterialTextView tvSecondsTag,
      @NonNull MaterialTextView tvTodayCount, @NonNull MaterialTextView tvTodayPrice,
      @NonNull MaterialTextView tvTodayTar) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.cpi = cpi;
    this.ivSetting = ivSetting;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.tv1 = tv1;
    this.tv1Tag = tv1Tag;
    this.tv2 = tv2;
    this.tv2Tag = tv2Tag;
    this.tv3Tag = tv3Tag;
    this.tv4Tag = tv4Tag;
    this.tvHours = tvHours;
    this.tvHoursTag = tvHoursTag;
    this.tvMinutes = tvMinutes;
    this.tvMinutesTag = tvMinutesTag;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvSeconds = tvSeconds;
    this.tvSecondsTag = tvSecondsTag;
    this.tvTodayCount = tvTodayCount;
    this.tvTodayPrice = tvTodayPrice;
    this.tvTodayTar = tvTodayTar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere, so
    // adding it to the screen is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while attachment
    // stays under this method's control. The inflated root itself is returned, not parent.
    View root = inflater.inflate(R.layout.main_home_fragment, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. The view is added before bind runs, so if bind then throws, the view stays
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout holding all 25 listed ids. Lookups search
   * within rootView, so ids such as layout_1 or tv_1 that other layouts also use resolve only to
   * views in this tree.
   */
  @NonNull
  public static MainHomeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Labeled block. Any failed lookup breaks straight to the error path below, skipping the
    // constructor and every later lookup. Because the checks run in the order written, if both
    // tv_hours and tv_name are missing, tv_hours is the one reported.
    missingId: {
      id = R.id.btn_commit;
      MaterialButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.cpi;
      CircularProgressIndicator cpi = ViewBindings.findChildViewById(rootView, id);
      if (cpi == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.layout_1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_3;
      ConstraintLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout_4;
      ConstraintLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout_5;
      ConstraintLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      MaterialTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_1_tag;
      MaterialTextView tv1Tag = ViewBindings.findChildViewById(rootView, id);
      if (tv1Tag == null) {
        break missingId;
      }

      id = R.id.tv_2;
      MaterialTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_2_tag;
      MaterialTextView tv2Tag = ViewBindings.findChildViewById(rootView, id);
      if (tv2Tag == null) {
        break missingId;
      }

      id = R.id.tv_3_tag;
      MaterialTextView tv3Tag = ViewBindings.findChildViewById(rootView, id);
      if (tv3Tag == null) {
        break missingId;
      }

      id = R.id.tv_4_tag;
      MaterialTextView tv4Tag = ViewBindings.findChildViewById(rootView, id);
      if (tv4Tag == null) {
        break missingId;
      }

      id = R.id.tv_hours;
      MaterialTextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tv_hours_tag;
      MaterialTextView tvHoursTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHoursTag == null) {
        break missingId;
      }

      id = R.id.tv_minutes;
      MaterialTextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tv_minutes_tag;
      MaterialTextView tvMinutesTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutesTag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      MaterialTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_seconds;
      MaterialTextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      id = R.id.tv_seconds_tag;
      MaterialTextView tvSecondsTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondsTag == null) {
        break missingId;
      }

      id = R.id.tv_today_count;
      MaterialTextView tvTodayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayCount == null) {
        break missingId;
      }

      id = R.id.tv_today_price;
      MaterialTextView tvTodayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayPrice == null) {
        break missingId;
      }

      id = R.id.tv_today_tar;
      MaterialTextView tvTodayTar = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayTar == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned a view. Each typed local was also cast on
      // assignment, so a view declared with an incompatible class fails there with
      // ClassCastException.
      return new MainHomeFragmentBinding((ConstraintLayout) rootView, btnCommit, cpi, ivSetting,
          layout1, layout2, layout3, layout4, layout5, tv1, tv1Tag, tv2, tv2Tag, tv3Tag, tv4Tag,
          tvHours, tvHoursTag, tvMinutes, tvMinutesTag, tvName, tvProgress, tvSeconds, tvSecondsTag,
          tvTodayCount, tvTodayPrice, tvTodayTar);
    }
    // id still holds the last value assigned, which is the id whose lookup returned null.
    // getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets either a complete binding or this exception, never a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
