/*
 * Keeps typed references to the main_mine_item layout: one image view and three text views under a
 * ConstraintLayout root. inflate creates the tree and passes it to bind. bind checks the four ids
 * in order and throws, naming the first missing one, rather than returning a partial object.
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
import com.google.android.material.textview.MaterialTextView;

public final class MainMineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iv1;

  @NonNull
  public final MaterialTextView tvPrice;

  @NonNull
  public final MaterialTextView tvTar;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private MainMineItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iv1,
      @NonNull MaterialTextView tvPrice, @NonNull MaterialTextView tvTar,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.tvPrice = tvPrice;
    this.tvTar = tvTar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params. Attaching happens separately below and requires
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.main_mine_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A null lookup breaks to the error path, and later ids are not searched. If iv_1 and tv_title
    // are both missing, only iv_1 is reported.
    missingId: {
      id = R.id.iv_1;
      AppCompatImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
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

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only once all four views are found. The cast throws ClassCastException unless the
      // root is a ConstraintLayout.
      return new MainMineItemBinding((ConstraintLayout) rootView, iv1, tvPrice, tvTar, tvTitle);
    }
    // id is the one whose lookup failed, turned into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
