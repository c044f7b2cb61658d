/*
 * Gives typed access to the views of the picture editing layout: an image area with its image and
 * sticker view, filter and sticker lists, a bottom bar with cut, filter, paster and save text
 * views, a Flow helper and a title bar. inflate builds the view tree and hands it to bind. bind
 * resolves twelve children by ID in declaration order, casts the root for main, and only then
 * calls the private constructor, so every public field is set once and is non-null on a returned
 * instance. A missing child ends binding with an exception naming it.
 */
package com.lansadex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.lib_base.widget.TitleBar;
import com.lansadex.lib_base.widget.sticker.StickerView;
import com.lansadex.module_home.R;

public final class ActivityPictureEditeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  /**
   * The Flow helper is a child with its own ID, so it is looked up and required like any other
   * view.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final ConstraintLayout imgLayout;

  @NonNull
  public final ImageView ivImg;

  /**
   * Same object as the root: bind takes it by casting rootView, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final RecyclerView rvSticker;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final TitleBar tb;

  @NonNull
  public final TextView tvCut;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvPaster;

  @NonNull
  public final TextView tvSave;

  private ActivityPictureEditeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull Flow flow, @NonNull ConstraintLayout imgLayout,
      @NonNull ImageView ivImg, @NonNull ConstraintLayout main, @NonNull RecyclerView rvFilter,
      @NonNull RecyclerView rvSticker, @NonNull StickerView stickerView, @NonNull TitleBar tb,
      @NonNull TextView tvCut, @NonNull TextView tvFilter, @NonNull TextView tvPaster,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.flow = flow;
    this.imgLayout = imgLayout;
    this.ivImg = ivImg;
    this.main = main;
    this.rvFilter = rvFilter;
    this.rvSticker = rvSticker;
    this.stickerView = stickerView;
    this.tb = tb;
    this.tvCut = tvCut;
    this.tvFilter = tvFilter;
    this.tvPaster = tvPaster;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureEditeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureEditeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout parameters here. The view is added below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_picture_edite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureEditeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID first and breaks out of this block on a null result, so after the
    // block id names the first missing view. With both cl_bottom and tv_save absent, only
    // cl_bottom is reported because the checks stop at the first failure.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.imgLayout;
      ConstraintLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // Casting here means a root of another type throws ClassCastException after the first four
      // children are found, instead of the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rv_filter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.rv_sticker;
      RecyclerView rvSticker = ViewBindings.findChildViewById(rootView, id);
      if (rvSticker == null) {
        break missingId;
      }

      id = R.id.stickerView;
      StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.tb;
      TitleBar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.tv_cut;
      TextView tvCut = ViewBindings.findChildViewById(rootView, id);
      if (tvCut == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_paster;
      TextView tvPaster = ViewBindings.findChildViewById(rootView, id);
      if (tvPaster == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the root is cast again to fill the private
      // rootView field.
      return new ActivityPictureEditeBinding((ConstraintLayout) rootView, clBottom, flow, imgLayout,
          ivImg, main, rvFilter, rvSticker, stickerView, tb, tvCut, tvFilter, tvPaster, tvSave);
    }
    // getResourceName gives the readable package:type/entry form of the failing ID for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
