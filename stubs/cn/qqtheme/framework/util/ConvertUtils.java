// Stands in for AndroidPicker's ConvertUtils: reads a stream as UTF-8 text.
package cn.qqtheme.framework.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

public class ConvertUtils {
    public static String toString(InputStream in) throws IOException {
        try (Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return scanner.hasNext() ? scanner.next() : "";
        }
    }
}
