package com.lansadex.test;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowView;

/** Stands in for the host's image decoding of ImageView URIs, which legacy graphics lacks for API 35's ImageDecoder. */
@Implements(ImageView.class)
public class ShadowImageViewUri extends ShadowView {
  @Implementation
  protected Drawable getDrawableFromUri(Uri uri) {
    return new BitmapDrawable(realView.getResources(), BitmapFactory.decodeFile(uri.getPath()));
  }
}
