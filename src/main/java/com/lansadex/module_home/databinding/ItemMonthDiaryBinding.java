/*
 * Binds the item_month_diary layout, a LinearLayout root with two text views, tvCount and tvMonth,
 * so callers can set their text without doing their own lookups. inflate creates the tree and
 * passes it to bind, which resolves both children by id and throws if either is absent.
 */
package com.lansadex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.module_home.R;

public final class ItemMonthDiaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMonth;

  private ItemMonthDiaryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCount,
      @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. When attachToParent is true the root is added explicitly, so
    // parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_month_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthDiaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If tv_count is missing, the break fires here and tv_month is never looked up, so the
      // message names only tv_count.
      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      return new ItemMonthDiaryBinding((LinearLayout) rootView, tvCount, tvMonth);
    }
    // The message joins the fixed prefix with the missing view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
