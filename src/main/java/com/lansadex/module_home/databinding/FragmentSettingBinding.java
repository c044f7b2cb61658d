/*
 * Holds typed references to the setting fragment layout's root LinearLayout and to its five
 * TextView rows. Both inflate overloads inflate R.layout.fragment_setting unattached and then hand
 * the root to bind, which resolves each row by ID in a fixed order. The private constructor runs
 * only after every lookup succeeded, so all five fields are non-null on any instance. A layout
 * lacking any row makes bind throw, with a message naming the first ID that was missing.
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

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stAD;

  @NonNull
  public final TextView stGuanYu;

  @NonNull
  public final TextView stHuanCun;

  @NonNull
  public final TextView stYiJian;

  @NonNull
  public final TextView stYinSi;

  /**
   * Reached only from bind, after every view has been found.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView stAD,
      @NonNull TextView stGuanYu, @NonNull TextView stHuanCun, @NonNull TextView stYiJian,
      @NonNull TextView stYinSi) {
    this.rootView = rootView;
    this.stAD = stAD;
    this.stGuanYu = stGuanYu;
    this.stHuanCun = stHuanCun;
    this.stYiJian = stYiJian;
    this.stYinSi = stYinSi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout params are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the result is the layout root, not the parent; attaching
    // happens afterwards. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves the block with id set to the lookup that failed; e.g. when
    // st_huan_cun is absent, the first two rows are found and the error reports st_huan_cun, never
    // reaching later rows.
    missingId: {
      id = R.id.st_a_d;
      TextView stAD = ViewBindings.findChildViewById(rootView, id);
      if (stAD == null) {
        break missingId;
      }

      id = R.id.st_guan_yu;
      TextView stGuanYu = ViewBindings.findChildViewById(rootView, id);
      if (stGuanYu == null) {
        break missingId;
      }

      id = R.id.st_huan_cun;
      TextView stHuanCun = ViewBindings.findChildViewById(rootView, id);
      if (stHuanCun == null) {
        break missingId;
      }

      id = R.id.st_yi_jian;
      TextView stYiJian = ViewBindings.findChildViewById(rootView, id);
      if (stYiJian == null) {
        break missingId;
      }

      id = R.id.st_yin_si;
      TextView stYinSi = ViewBindings.findChildViewById(rootView, id);
      if (stYinSi == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentSettingBinding((LinearLayout) rootView, stAD, stGuanYu, stHuanCun,
          stYiJian, stYinSi);
    }
    // Resolves the ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
