/*
 * Inflates or wraps the text_color_layout view tree and holds typed references to its five color
 * ImageViews and its root LinearLayout. Both inflate overloads end in bind, which looks up each
 * child by ID in a fixed order and throws NullPointerException naming the first ID it cannot find.
 * The root view is stored twice, as rootView and as llTextColor, so the layout's root must be a
 * LinearLayout.
 */
package com.melnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnevan.R;

public final class TextColorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTextColorBlack;

  @NonNull
  public final ImageView ivTextColorDarkGray;

  @NonNull
  public final ImageView ivTextColorGreen;

  @NonNull
  public final ImageView ivTextColorRed;

  @NonNull
  public final ImageView ivTextColorWhite;

  /**
   * Same object as the root view: bind assigns it from the cast of rootView.
   */
  @NonNull
  public final LinearLayout llTextColor;

  private TextColorLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTextColorBlack,
      @NonNull ImageView ivTextColorDarkGray, @NonNull ImageView ivTextColorGreen,
      @NonNull ImageView ivTextColorRed, @NonNull ImageView ivTextColorWhite,
      @NonNull LinearLayout llTextColor) {
    this.rootView = rootView;
    this.ivTextColorBlack = ivTextColorBlack;
    this.ivTextColorDarkGray = ivTextColorDarkGray;
    this.ivTextColorGreen = ivTextColorGreen;
    this.ivTextColorRed = ivTextColorRed;
    this.ivTextColorWhite = ivTextColorWhite;
    this.llTextColor = llTextColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextColorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated view stays detached, and the caller must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextColorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches afterwards with addView, so the
    // returned binding wraps the inflated layout rather than the parent; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.text_color_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextColorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found; the code after the block runs only on such a miss, since success returns inside
    // it.
    missingId: {
      id = R.id.iv_text_color_black;
      ImageView ivTextColorBlack = ViewBindings.findChildViewById(rootView, id);
      if (ivTextColorBlack == null) {
        break missingId;
      }

      id = R.id.iv_text_color_dark_gray;
      ImageView ivTextColorDarkGray = ViewBindings.findChildViewById(rootView, id);
      if (ivTextColorDarkGray == null) {
        break missingId;
      }

      id = R.id.iv_text_color_green;
      ImageView ivTextColorGreen = ViewBindings.findChildViewById(rootView, id);
      if (ivTextColorGreen == null) {
        break missingId;
      }

      id = R.id.iv_text_color_red;
      ImageView ivTextColorRed = ViewBindings.findChildViewById(rootView, id);
      if (ivTextColorRed == null) {
        break missingId;
      }

      id = R.id.iv_text_color_white;
      ImageView ivTextColorWhite = ViewBindings.findChildViewById(rootView, id);
      if (ivTextColorWhite == null) {
        break missingId;
      }

      // The root view itself serves as llTextColor, so a root of any other type throws
      // ClassCastException here, after all five lookups have succeeded.
      LinearLayout llTextColor = (LinearLayout) rootView;

      return new TextColorLayoutBinding((LinearLayout) rootView, ivTextColorBlack,
          ivTextColorDarkGray, ivTextColorGreen, ivTextColorRed, ivTextColorWhite, llTextColor);
    }
    // id holds the last ID tried: if black and dark gray are found but green is missing, the
    // message names the resource for iv_text_color_green.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
