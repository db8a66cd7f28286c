/*
 * Holds typed references to the shortcut_icon_label views: three buttons, an EditText, an
 * ImageView and the LinearLayout root, which also serves as llShortcutIconLabel. A binding is made
 * either by inflate, which builds the layout, or by bind on an existing view; CreateAppBinding
 * uses bind to wrap its included copy. bind checks the five children in order and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.melnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnevan.R;

public final class ShortcutIconLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnChooseIcon;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText editShortcutLabel;

  @NonNull
  public final ImageView ivShortcutIcon;

  /**
   * Same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout llShortcutIconLabel;

  private ShortcutIconLabelBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnChooseIcon, @NonNull Button btnConfirm,
      @NonNull EditText editShortcutLabel, @NonNull ImageView ivShortcutIcon,
      @NonNull LinearLayout llShortcutIconLabel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnChooseIcon = btnChooseIcon;
    this.btnConfirm = btnConfirm;
    this.editShortcutLabel = editShortcutLabel;
    this.ivShortcutIcon = ivShortcutIcon;
    this.llShortcutIconLabel = llShortcutIconLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortcutIconLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortcutIconLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout parameters without
    // adding it. The addView below does the adding and fails if parent is null.
    View root = inflater.inflate(R.layout.shortcut_icon_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortcutIconLabelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup breaks out with that id left in id and skips the return. For example, when
    // edit_shortcut_label is absent, the three buttons are found first and the exception names
    // edit_shortcut_label.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_choose_icon;
      Button btnChooseIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseIcon == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edit_shortcut_label;
      EditText editShortcutLabel = ViewBindings.findChildViewById(rootView, id);
      if (editShortcutLabel == null) {
        break missingId;
      }

      id = R.id.iv_shortcut_icon;
      ImageView ivShortcutIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShortcutIcon == null) {
        break missingId;
      }

      // No lookup is done for this field; the root is cast instead, so bind requires a
      // LinearLayout root and throws ClassCastException otherwise.
      LinearLayout llShortcutIconLabel = (LinearLayout) rootView;

      return new ShortcutIconLabelBinding((LinearLayout) rootView, btnCancel, btnChooseIcon,
          btnConfirm, editShortcutLabel, ivShortcutIcon, llShortcutIconLabel);
    }
    // The resource name names the missing view, for example "com.melnevan:id/btn_confirm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
