/*
 * Gives typed access to the views of the diary writing layout. Its root is a scroll container
 * holding a content card with an input field, photo views, date and input-length text, a save
 * button, a title bar and a plain view. inflate creates the tree and bind looks up nine children
 * by ID. Only if all of them exist does bind create the instance through the private constructor.
 * A missing child makes bind throw with that child's resource name.
 */
package com.lansadex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeTextView;
import com.lansadex.lib_base.widget.TitleBar;
import com.lansadex.module_home.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityWriteDiaryBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ShapeConstraintLayout clContent;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ShapeableImageView ivInputPhotoBg;

  @NonNull
  public final ImageView ivPickerPhoto;

  /**
   * Refers to the root scroll view itself, the same object getRoot returns.
   */
  @NonNull
  public final NestedScrollView main;

  @NonNull
  public final TitleBar tb;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInputLength;

  @NonNull
  public final ShapeTextView tvSave;

  /**
   * Declared as a plain View, so any view type with this ID satisfies the lookup.
   */
  @NonNull
  public final View v1;

  private ActivityWriteDiaryBinding(@NonNull NestedScrollView rootView,
      @NonNull ShapeConstraintLayout clContent, @NonNull EditText etContent,
      @NonNull ShapeableImageView ivInputPhotoBg, @NonNull ImageView ivPickerPhoto,
      @NonNull NestedScrollView main, @NonNull TitleBar tb, @NonNull TextView tvDate,
      @NonNull TextView tvInputLength, @NonNull ShapeTextView tvSave, @NonNull View v1) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.etContent = etContent;
    this.ivInputPhotoBg = ivInputPhotoBg;
    this.ivPickerPhoto = ivPickerPhoto;
    this.main = main;
    this.tb = tb;
    this.tvDate = tvDate;
    this.tvInputLength = tvInputLength;
    this.tvSave = tvSave;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below, not by the inflater, so a true
    // value with a null parent calls addView on null.
    View root = inflater.inflate(R.layout.activity_write_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteDiaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup id takes the next ID, so a break carries the failing one out. If
    // everything up to tv_date exists but tv_input_length does not, the exception names
    // tv_input_length.
    missingId: {
      id = R.id.cl_content;
      ShapeConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_input_photo_bg;
      ShapeableImageView ivInputPhotoBg = ViewBindings.findChildViewById(rootView, id);
      if (ivInputPhotoBg == null) {
        break missingId;
      }

      id = R.id.iv_picker_photo;
      ImageView ivPickerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPickerPhoto == null) {
        break missingId;
      }

      // Unlike the other fields, main is not searched for: the root is cast, and a root of another
      // type throws ClassCastException here.
      NestedScrollView main = (NestedScrollView) rootView;

      id = R.id.tb;
      TitleBar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_input_length;
      TextView tvInputLength = ViewBindings.findChildViewById(rootView, id);
      if (tvInputLength == null) {
        break missingId;
      }

      id = R.id.tv_save;
      // The result is cast to ShapeTextView on assignment, so a view with this ID of another type
      // throws ClassCastException rather than the missing-view error.
      ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      return new ActivityWriteDiaryBinding((NestedScrollView) rootView, clContent, etContent,
          ivInputPhotoBg, ivPickerPhoto, main, tb, tvDate, tvInputLength, tvSave, v1);
    }
    // Converts the stored ID to its package:type/entry name so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
