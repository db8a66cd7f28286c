/*
 * Holds typed references to the views of the create_app layout: a RelativeLayout root, six
 * buttons, two image views, a LinearLayout, three SeekBars and two included sub-layouts. inflate
 * builds the layout and hands its root to bind. bind looks up each required view in a fixed order,
 * wraps the two include roots in their own ShortcutIconLabelBinding and TextColorLayoutBinding,
 * and uses the root itself as rlCreate. If any lookup returns null, bind throws a
 * NullPointerException naming that id instead of returning a partial binding.
 */
package com.melnevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnevan.R;

public final class CreateAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddBtn;

  @NonNull
  public final Button btnAddHome;

  @NonNull
  public final Button btnAddMoney;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnEdittextColor;

  @NonNull
  public final Button btnModify;

  /**
   * Nested binding built from the view found under include_shortcut_icon_label, which gives access
   * to that include's own children.
   */
  @NonNull
  public final ShortcutIconLabelBinding includeShortcutIconLabel;

  @NonNull
  public final TextColorLayoutBinding includeTextColor;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llFunctionBtn;

  /**
   * Same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout rlCreate;

  @NonNull
  public final SeekBar sbBtnHeight;

  @NonNull
  public final SeekBar sbBtnWidth;

  @NonNull
  public final SeekBar sbMoneySize;

  /**
   * The constructor is private, so instances come only from bind, after every required lookup has
   * succeeded.
   */
  private CreateAppBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAddBtn,
      @NonNull Button btnAddHome, @NonNull Button btnAddMoney, @NonNull Button btnDone,
      @NonNull Button btnEdittextColor, @NonNull Button btnModify,
      @NonNull ShortcutIconLabelBinding includeShortcutIconLabel,
      @NonNull TextColorLayoutBinding includeTextColor, @NonNull ImageView ivChange,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llFunctionBtn,
      @NonNull RelativeLayout rlCreate, @NonNull SeekBar sbBtnHeight, @NonNull SeekBar sbBtnWidth,
      @NonNull SeekBar sbMoneySize) {
    this.rootView = rootView;
    this.btnAddBtn = btnAddBtn;
    this.btnAddHome = btnAddHome;
    this.btnAddMoney = btnAddMoney;
    this.btnDone = btnDone;
    this.btnEdittextColor = btnEdittextColor;
    this.btnModify = btnModify;
    this.includeShortcutIconLabel = includeShortcutIconLabel;
    this.includeTextColor = includeTextColor;
    this.ivChange = ivChange;
    this.ivDelete = ivDelete;
    this.llFunctionBtn = llFunctionBtn;
    this.rlCreate = rlCreate;
    this.sbBtnHeight = sbBtnHeight;
    this.sbBtnWidth = sbBtnWidth;
    this.sbMoneySize = sbMoneySize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without the view
    // being added to it. When attachToParent is true, the code adds the view itself, and that
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.create_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in declaration order, and the first one that returns null breaks out of this
    // labeled block with its id still in id. For example, if btn_done is absent, the three earlier
    // buttons are found, id becomes R.id.btn_done, and the throw below names btn_done.
    missingId: {
      id = R.id.btn_add_btn;
      Button btnAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBtn == null) {
        break missingId;
      }

      id = R.id.btn_add_home;
      Button btnAddHome = ViewBindings.findChildViewById(rootView, id);
      if (btnAddHome == null) {
        break missingId;
      }

      id = R.id.btn_add_money;
      Button btnAddMoney = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMoney == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_edittext_color;
      Button btnEdittextColor = ViewBindings.findChildViewById(rootView, id);
      if (btnEdittextColor == null) {
        break missingId;
      }

      id = R.id.btn_modify;
      Button btnModify = ViewBindings.findChildViewById(rootView, id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.include_shortcut_icon_label;
      View includeShortcutIconLabel = ViewBindings.findChildViewById(rootView, id);
      if (includeShortcutIconLabel == null) {
        break missingId;
      }
      // The include's root goes to ShortcutIconLabelBinding.bind, which checks that include's own
      // children and throws with its own missing id before this method continues.
      ShortcutIconLabelBinding binding_includeShortcutIconLabel = ShortcutIconLabelBinding.bind(includeShortcutIconLabel);

      id = R.id.include_text_color;
      View includeTextColor = ViewBindings.findChildViewById(rootView, id);
      if (includeTextColor == null) {
        break missingId;
      }
      // Built the same way as the include above, from the view found under include_text_color.
      TextColorLayoutBinding binding_includeTextColor = TextColorLayoutBinding.bind(includeTextColor);

      id = R.id.iv_change;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_function_btn;
      LinearLayout llFunctionBtn = ViewBindings.findChildViewById(rootView, id);
      if (llFunctionBtn == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, after the earlier lookups and before the
      // SeekBars. A root of another type therefore fails with ClassCastException rather than with
      // the missing-view exception.
      RelativeLayout rlCreate = (RelativeLayout) rootView;

      id = R.id.sb_btn_height;
      SeekBar sbBtnHeight = ViewBindings.findChildViewById(rootView, id);
      if (sbBtnHeight == null) {
        break missingId;
      }

      id = R.id.sb_btn_width;
      SeekBar sbBtnWidth = ViewBindings.findChildViewById(rootView, id);
      if (sbBtnWidth == null) {
        break missingId;
      }

      id = R.id.sb_money_size;
      SeekBar sbMoneySize = ViewBindings.findChildViewById(rootView, id);
      if (sbMoneySize == null) {
        break missingId;
      }

      return new CreateAppBinding((RelativeLayout) rootView, btnAddBtn, btnAddHome, btnAddMoney,
          btnDone, btnEdittextColor, btnModify, binding_includeShortcutIconLabel,
          binding_includeTextColor, ivChange, ivDelete, llFunctionBtn, rlCreate, sbBtnHeight,
          sbBtnWidth, sbMoneySize);
    }
    // For example "com.melnevan:id/sb_money_size" when only the last SeekBar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Every null lookup above ends here, so no field is left null because a view could not be
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
