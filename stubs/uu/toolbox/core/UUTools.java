// Replacement of the unserved uu.toolbox library: only the members the app calls.
package uu.toolbox.core;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import uu.toolbox.logging.UULog;

public class UUTools {
    public static void copyFile(String source, String destination) {
        try {
            Files.copy(Paths.get(source), Paths.get(destination), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            UULog.error(UUTools.class, "copyFile", e);
        }
    }
}
