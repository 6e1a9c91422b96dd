/*
 * Keeps typed references to the views of the main_mine_fragment layout, whose root is a
 * CoordinatorLayout: a DateView, two constraint layouts, a RecyclerView and eight text views.
 * inflate inflates the layout and passes its root to bind. bind looks up each of the twelve ids in
 * turn and either builds the object with all of them or throws naming the first absent id.
 */
package com.beldetec.jieyandaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldetec.jieyandaka.R;
import com.google.android.material.textview.MaterialTextView;
import com.draromex.education.widget.DateView;

public final class MainMineFragmentBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, unlike the ConstraintLayout roots of the other bindings. getRoot
   * hands back this exact object, and bind's cast requires the layout's root to be of this type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final DateView dateView;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  /**
   * Only the RecyclerView itself is bound. Its adapter and layout manager are not set anywhere in
   * this class.
   */
  @NonNull
  public final RecyclerView rvSmoke;

  @NonNull
  public final MaterialTextView tv1;

  @NonNull
  public final MaterialTextView tv2;

  @NonNull
  public final MaterialTextView tvCount;

  @NonNull
  public final MaterialTextView tvMonth;

  @NonNull
  public final MaterialTextView tvNext;

  @NonNull
  public final MaterialTextView tvPrevious;

  @NonNull
  public final MaterialTextView tvPrice;

  @NonNull
  public final MaterialTextView tvTar;

  /**
   * Private and called only from bind, after every argument has been found non-null.
   */
  private MainMineFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull DateView dateView, @NonNull ConstraintLayout layout1,
      @NonNull ConstraintLayout layout2, @NonNull RecyclerView rvSmoke,
      @NonNull MaterialTextView tv1, @NonNull MaterialTextView tv2,
      @NonNull MaterialTextView tvCount, @NonNull MaterialTextView tvMonth,
      @NonNull MaterialTextView tvNext, @NonNull MaterialTextView tvPrevious,
      @NonNull MaterialTextView tvPrice, @NonNull MaterialTextView tvTar) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.rvSmoke = rvSmoke;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCount = tvCount;
    this.tvMonth = tvMonth;
    this.tvNext = tvNext;
    this.tvPrevious = tvPrevious;
    this.tvPrice = tvPrice;
    this.tvTar = tvTar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment. The caller places the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater derive layout params from parent.
    // Attaching is done just below and only on request.
    View root = inflater.inflate(R.layout.main_mine_fragment, parent, false);
    // parent must be non-null here because addView is called on it directly. Attachment happens
    // before bind, so a bind failure leaves the view already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block to the error path, and the lookups after it
    // never run. The reported id is therefore the first missing one in this order: for example,
    // date_view is named before rv_smoke if both are absent.
    missingId: {
      id = R.id.date_view;
      DateView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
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

      id = R.id.rv_smoke;
      RecyclerView rvSmoke = ViewBindings.findChildViewById(rootView, id);
      if (rvSmoke == null) {
        break missingId;
      }

      id = R.id.tv_1;
      MaterialTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      MaterialTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_count;
      MaterialTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_month;
      MaterialTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_next;
      MaterialTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_previous;
      MaterialTextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.tv_price;
      MaterialTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tar;
      MaterialTextView tvTar = ViewBindings.findChildViewById(rootView, id);
      if (tvTar == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed. The cast throws ClassCastException if the
      // inflated root is not a CoordinatorLayout.
      return new MainMineFragmentBinding((CoordinatorLayout) rootView, dateView, layout1, layout2,
          rvSmoke, tv1, tv2, tvCount, tvMonth, tvNext, tvPrevious, tvPrice, tvTar);
    }
    // id holds the value whose lookup just failed, and getResourceName renders it as a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
