/*
 * Declares byte-level save, read and delete operations keyed by a file path string, each allowed
 * to throw IOException; delete also reports a boolean.
 */
package com.ixneria.android.core.interactors.common.managers.system;

import java.io.IOException;

public interface FileSystemManager {
    void saveFile(String filePath, byte[] data) throws IOException;
    byte[] readFile(String filePath) throws IOException;
    boolean deleteFile(String filePath) throws IOException;
}
