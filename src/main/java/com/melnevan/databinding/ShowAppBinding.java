/*
 * Holds typed references to the show_app views: the ImageView img_show and the RelativeLayout
 * root, which is also exposed as rlCreate. inflate builds the layout and calls bind. bind returns
 * a binding once img_show is found and otherwise throws a NullPointerException naming its id.
 */
package com.melnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnevan.R;

public final class ShowAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgShow;

  /**
   * Same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout rlCreate;

  private ShowAppBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgShow,
      @NonNull RelativeLayout rlCreate) {
    this.rootView = rootView;
    this.imgShow = imgShow;
    this.rlCreate = rlCreate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. The view is added to parent below when
    // attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.show_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // img_show is the only lookup, so a thrown message always names img_show.
    missingId: {
      id = R.id.img_show;
      ImageView imgShow = ViewBindings.findChildViewById(rootView, id);
      if (imgShow == null) {
        break missingId;
      }

      RelativeLayout rlCreate = (RelativeLayout) rootView;

      return new ShowAppBinding((RelativeLayout) rootView, imgShow, rlCreate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
