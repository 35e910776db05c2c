import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Collections;

/**
 * Build step, run by build/android.sh: rewrites AARs built against the Android support library
 * (uCrop, Grantor) to AndroidX in place, as Gradle's Jetifier does, with Jetifier's own processor
 * and its default mapping.
 */
public class Jetify {
    public static void main(String[] aars) {
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, true, null);
        for (String aar : aars) {
            File from = new File(aar);
            File to = new File(aar + ".jetified");
            processor.transform2(Collections.singleton(new FileMapping(from, to)), true, false);
            if (!to.renameTo(from)) {
                throw new IllegalStateException("cannot replace " + from);
            }
        }
    }
}
