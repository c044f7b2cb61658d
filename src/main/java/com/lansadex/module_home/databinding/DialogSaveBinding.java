/*
 * Gives typed access to the views of the save dialog layout: a close icon, two text views and two
 * shaped buttons inside a shaped container. inflate creates the tree and passes it to bind. bind
 * requires five children by ID and builds the instance only when all are found; otherwise it
 * throws, naming the first absent one.
 */
package com.lansadex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeTextView;
import com.lansadex.module_home.R;

public final class DialogSaveBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeTextView tvGoDiary;

  @NonNull
  public final TextView tvHadSave;

  @NonNull
  public final TextView tvImgSave;

  @NonNull
  public final ShapeTextView tvOk;

  private DialogSaveBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ShapeTextView tvGoDiary, @NonNull TextView tvHadSave, @NonNull TextView tvImgSave,
      @NonNull ShapeTextView tvOk) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvGoDiary = tvGoDiary;
    this.tvHadSave = tvHadSave;
    this.tvImgSave = tvImgSave;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. With attachToParent true it is added below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID being looked up, so a break leaves it on the missing view. If only
    // tv_ok is absent, the first four lookups pass and the message names tv_ok.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_go_diary;
      ShapeTextView tvGoDiary = ViewBindings.findChildViewById(rootView, id);
      if (tvGoDiary == null) {
        break missingId;
      }

      id = R.id.tv_had_save;
      TextView tvHadSave = ViewBindings.findChildViewById(rootView, id);
      if (tvHadSave == null) {
        break missingId;
      }

      id = R.id.tv_img_save;
      TextView tvImgSave = ViewBindings.findChildViewById(rootView, id);
      if (tvImgSave == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      ShapeTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a
      // ShapeConstraintLayout throws ClassCastException instead of returning.
      return new DialogSaveBinding((ShapeConstraintLayout) rootView, ivClose, tvGoDiary, tvHadSave,
          tvImgSave, tvOk);
    }
    // Turns the numeric ID into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
