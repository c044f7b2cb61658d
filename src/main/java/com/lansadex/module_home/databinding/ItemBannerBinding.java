/*
 * Holds typed references to the views of the item_banner layout so callers can reach them without
 * repeated lookups. Either inflate overload creates the layout and hands its root to bind, which
 * finds all fourteen child views by id and builds the binding. bind can also be called directly on
 * a view that is already inflated. Every field is final, so one binding reflects one inflated view
 * tree for its whole life.
 */
package com.lansadex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeConstraintLayout;
import com.lansadex.module_home.R;
import com.lansadex.module_home.widget.CustomTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clHad;

  @NonNull
  public final ConstraintLayout clNo;

  @NonNull
  public final ImageView ivEntry;

  @NonNull
  public final ShapeableImageView ivImg;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final CustomTextView tvLine1;

  @NonNull
  public final TextView tvLine2;

  @NonNull
  public final TextView tvLine3;

  @NonNull
  public final TextView tvNoDay;

  @NonNull
  public final TextView tvNoMonth;

  @NonNull
  public final TextView tvYearMonth;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private ItemBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeConstraintLayout clHad,
      @NonNull ConstraintLayout clNo, @NonNull ImageView ivEntry,
      @NonNull ShapeableImageView ivImg, @NonNull TextView tvDay, @NonNull CustomTextView tvLine1,
      @NonNull TextView tvLine2, @NonNull TextView tvLine3, @NonNull TextView tvNoDay,
      @NonNull TextView tvNoMonth, @NonNull TextView tvYearMonth, @NonNull View v1,
      @NonNull View v2, @NonNull View v3) {
    this.rootView = rootView;
    this.clHad = clHad;
    this.clNo = clNo;
    this.ivEntry = ivEntry;
    this.ivImg = ivImg;
    this.tvDay = tvDay;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
    this.tvLine3 = tvLine3;
    this.tvNoDay = tvNoDay;
    this.tvNoMonth = tvNoMonth;
    this.tvYearMonth = tvYearMonth;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and no container supplies its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by the explicit addView below, so
    // parent must be non-null whenever attachToParent is true or addView throws. The parent is
    // still passed so the inflater can build layout params suited to that container.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, when a lookup fails and the block is left, it
    // still holds the id of the view that was not found.
    int id;
    // A break out of this labeled block skips the return and falls through to the exception; the
    // end of the block is never reached without returning.
    missingId: {
      id = R.id.cl_had;
      // Lookups run in declaration order and stop at the first failure. For example, if cl_had is
      // present but cl_no is absent, the second check breaks and the error names cl_no, whatever
      // the state of the later ids.
      ShapeConstraintLayout clHad = ViewBindings.findChildViewById(rootView, id);
      if (clHad == null) {
        break missingId;
      }

      id = R.id.cl_no;
      ConstraintLayout clNo = ViewBindings.findChildViewById(rootView, id);
      if (clNo == null) {
        break missingId;
      }

      id = R.id.iv_entry;
      ImageView ivEntry = ViewBindings.findChildViewById(rootView, id);
      if (ivEntry == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ShapeableImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_line1;
      CustomTextView tvLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tv_line2;
      TextView tvLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2 == null) {
        break missingId;
      }

      id = R.id.tv_line3;
      TextView tvLine3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine3 == null) {
        break missingId;
      }

      id = R.id.tv_no_day;
      TextView tvNoDay = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDay == null) {
        break missingId;
      }

      id = R.id.tv_no_month;
      TextView tvNoMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMonth == null) {
        break missingId;
      }

      id = R.id.tv_year_month;
      TextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonth == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a ConstraintLayout, even when
      // every child id was found.
      return new ItemBannerBinding((ConstraintLayout) rootView, clHad, clNo, ivEntry, ivImg, tvDay,
          tvLine1, tvLine2, tvLine3, tvNoDay, tvNoMonth, tvYearMonth, v1, v2, v3);
    }
    // getResourceName turns the numeric id into its full resource name for the message; this runs
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
