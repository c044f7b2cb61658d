package com.lansadex.test;

import android.content.Context;
import com.alibaba.android.arouter.utils.ClassUtils;
import java.io.File;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stands in for the host's part: on a device ARouter finds its route classes by scanning the APK's dex. */
@Implements(ClassUtils.class)
public class ShadowClassUtils {
  @Implementation
  public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
    Set<String> names = new HashSet<>();
    for (URL url : Collections.list(ShadowClassUtils.class.getClassLoader().getResources(packageName.replace('.', '/')))) {
      for (File file : new File(url.toURI()).listFiles()) {
        if (file.getName().endsWith(".class")) {
          names.add(packageName + "." + file.getName().replace(".class", ""));
        }
      }
    }
    return names;
  }
}
