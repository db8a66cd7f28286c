/*
 * Holds typed references to the views of the activity_main layout. A caller either uses inflate,
 * which builds the layout and passes the new root to bind, or hands an existing root straight to
 * bind. bind looks up btn_mine, btn_start_create and image, and uses the root itself as llActvity.
 * It returns a binding only when all three are found; otherwise it throws a NullPointerException
 * that names the first missing id.
 */
package com.melnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnevan.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMine;

  @NonNull
  public final Button btnStartCreate;

  @NonNull
  public final ImageView image;

  /**
   * llActvity and rootView refer to the same LinearLayout object, because bind passes the root for
   * both.
   */
  @NonNull
  public final LinearLayout llActvity;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull Button btnMine,
      @NonNull Button btnStartCreate, @NonNull ImageView image, @NonNull LinearLayout llActvity) {
    this.rootView = rootView;
    this.btnMine = btnMine;
    this.btnStartCreate = btnStartCreate;
    this.image = image;
    this.llActvity = llActvity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the parent only supplies layout
    // parameters. Attaching is done by the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup leaves its id in id and breaks out of this labeled block, which skips the
    // return and reaches the throw below.
    missingId: {
      id = R.id.btn_mine;
      Button btnMine = ViewBindings.findChildViewById(rootView, id);
      if (btnMine == null) {
        break missingId;
      }

      id = R.id.btn_start_create;
      Button btnStartCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnStartCreate == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      LinearLayout llActvity = (LinearLayout) rootView;

      return new ActivityMainBinding((LinearLayout) rootView, btnMine, btnStartCreate, image,
          llActvity);
    }
    // getResourceName gives "package:type/name", for example "com.melnevan:id/btn_mine", which
    // names the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
