// Rewrites each "from:to" archive of $JETIFY from the old support library to AndroidX, as a Gradle build would.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.*;
var processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
for (String pair : System.getenv("JETIFY").split(" ")) {
    String[] files = pair.split(":");
    processor.transform2(Set.of(new FileMapping(new File(files[0]), new File(files[1]))), true, false);
}
/exit
