/*
 * Gives typed fields for the views of the music play layout so callers need no lookups of their
 * own. Either inflate overload inflates R.layout.activity_music_play without attaching it, adds
 * the result to the parent when asked, and hands the root to bind. bind finds the five child views
 * by id and builds the binding through the private constructor. If any of the five is absent, bind
 * throws a NullPointerException that names the missing resource, so no partial binding is ever
 * returned.
 */
package com.galvivex.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvivex.module_music.R;

public final class ActivityMusicPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RecyclerView rvMusic;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  private ActivityMusicPlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivPlay, @NonNull RecyclerView rvMusic, @NonNull TextView tvCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.rvMusic = rvMusic;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent supply layout params, while bind still
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_music_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicPlayBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the view it was
    // after. One throw site below then reports the first missing view, checked in the order
    // iv_back, iv_play, rv_music, tv_count, tv_title.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.rv_music;
      RecyclerView rvMusic = ViewBindings.findChildViewById(rootView, id);
      if (rvMusic == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects the view passed to bind to be this layout's LinearLayout root; any other
      // view type throws ClassCastException here.
      return new ActivityMusicPlayBinding((LinearLayout) rootView, ivBack, ivPlay, rvMusic,
          tvCount, tvTitle);
    }
    // getResourceName turns the int id into its package:type/name form, so a missing title gives a
    // message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
