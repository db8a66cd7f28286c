/*
 * Holds typed references to the popup_layout views: the LinearLayout root, the button pop_btn and
 * the text view pop_tv_tittle. inflate builds the layout and passes the root to bind. bind finds
 * the two children and returns a binding, or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.melnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnevan.R;

public final class PopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button popBtn;

  @NonNull
  public final TextView popTvTittle;

  private PopupLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button popBtn,
      @NonNull TextView popTvTittle) {
    this.rootView = rootView;
    this.popBtn = popBtn;
    this.popTvTittle = popTvTittle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here. The view is added to parent below only on request, and in
    // that case parent must not be null.
    View root = inflater.inflate(R.layout.popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id holds the id being searched, and a null result breaks out of the block with it still set.
    // Because pop_btn is checked first, the message names pop_btn when both views are missing.
    missingId: {
      id = R.id.pop_btn;
      Button popBtn = ViewBindings.findChildViewById(rootView, id);
      if (popBtn == null) {
        break missingId;
      }

      id = R.id.pop_tv_tittle;
      TextView popTvTittle = ViewBindings.findChildViewById(rootView, id);
      if (popTvTittle == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; any other type makes it throw
      // ClassCastException.
      return new PopupLayoutBinding((LinearLayout) rootView, popBtn, popTvTittle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
