/*
 * Binds the five required views of text_activity below a LinearLayout root: ivCover, toolbar,
 * tvTitle, tvViews and webView. bind looks them up one after another in that order and returns a
 * binding only when all five exist. The first absent view ends the labelled block, and the thrown
 * NullPointerException names its resource id. The inflate overloads only create the layout and
 * feed its root to bind.
 */
package com.beldetec.jieyandaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldetec.jieyandaka.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of text_activity. Every field is non-null once bind returns.
 */
public final class TextActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView tvViews;

  @NonNull
  public final WebView webView;

  private TextActivityBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivCover,
      @NonNull Toolbar toolbar, @NonNull MaterialTextView tvTitle,
      @NonNull MaterialTextView tvViews, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvViews = tvViews;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The explicit addView after it attaches only when
    // asked, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.text_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the throw below reports the view whose lookup returned null. For
    // example, a layout lacking tv_title stops at the third lookup and the message names tv_title,
    // even if web_view is absent too.
    int id;
    missingId: {
      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_views;
      MaterialTextView tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new TextActivityBinding((LinearLayout) rootView, ivCover, toolbar, tvTitle, tvViews,
          webView);
    }
    // getResourceName turns the numeric id into its full package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
