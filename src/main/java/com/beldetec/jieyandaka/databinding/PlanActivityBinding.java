/*
 * Keeps typed references to the plan_activity layout: one button, five
 * MaterialAutoCompleteTextView inputs, one Toolbar and four text views under a ConstraintLayout
 * root. Every instance is built by bind, either on an existing tree or after inflate creates one.
 * bind checks eleven ids in a fixed order and returns only when every one of them is found.
 */
package com.beldetec.jieyandaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldetec.jieyandaka.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;

public final class PlanActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCommit;

  @NonNull
  public final MaterialAutoCompleteTextView etCount;

  @NonNull
  public final MaterialAutoCompleteTextView etName;

  @NonNull
  public final MaterialAutoCompleteTextView etPrice;

  @NonNull
  public final MaterialAutoCompleteTextView etTar;

  @NonNull
  public final MaterialAutoCompleteTextView etUnitPrice;

  /**
   * This is the AndroidX appcompat Toolbar, not android.widget.Toolbar. The view with id toolbar
   * must be this class or a subclass, or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tv1;

  @NonNull
  public final MaterialTextView tv2;

  @NonNull
  public final MaterialTextView tv3;

  @NonNull
  public final MaterialTextView tvTop;

  /**
   * Private and reached only from bind, so all eleven views are known to be non-null when stored.
   */
  private PlanActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCommit, @NonNull MaterialAutoCompleteTextView etCount,
      @NonNull MaterialAutoCompleteTextView etName, @NonNull MaterialAutoCompleteTextView etPrice,
      @NonNull MaterialAutoCompleteTextView etTar, @NonNull MaterialAutoCompleteTextView etUnitPrice,
      @NonNull Toolbar toolbar, @NonNull MaterialTextView tv1, @NonNull MaterialTextView tv2,
      @NonNull MaterialTextView tv3, @NonNull MaterialTextView tvTop) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etCount = etCount;
    this.etName = etName;
    this.etPrice = etPrice;
    this.etTar = etTar;
    this.etUnitPrice = etUnitPrice;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the inflater take layout params from parent while this method
    // decides about attachment.
    View root = inflater.inflate(R.layout.plan_activity, parent, false);
    // parent must be non-null when attachToParent is true because addView is called on it
    // directly. The view is attached before bind, so a missing id still leaves it added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks to the error path, skipping the rest. Checks run in the order
    // written, so if et_count and tv_top are both missing, et_count is the one named.
    missingId: {
      id = R.id.btn_commit;
      MaterialButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_count;
      MaterialAutoCompleteTextView etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.et_name;
      MaterialAutoCompleteTextView etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_price;
      MaterialAutoCompleteTextView etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_tar;
      MaterialAutoCompleteTextView etTar = ViewBindings.findChildViewById(rootView, id);
      if (etTar == null) {
        break missingId;
      }

      id = R.id.et_unit_price;
      MaterialAutoCompleteTextView etUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (etUnitPrice == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      id = R.id.tv_3;
      MaterialTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_top;
      MaterialTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded. The cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      return new PlanActivityBinding((ConstraintLayout) rootView, btnCommit, etCount, etName,
          etPrice, etTar, etUnitPrice, toolbar, tv1, tv2, tv3, tvTop);
    }
    // id holds the failing lookup's value, converted to a package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
