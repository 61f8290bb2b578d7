/*
 * Stores and reads byte arrays as files in the app's private internal storage, and resolves each
 * name through the Context given at construction. Saving overwrites any existing file of that
 * name, reading returns the whole content, and deleting removes the file from the same files
 * directory.
 */
package com.ixneria.android.managers.system;

import android.content.Context;

import com.ixneria.android.core.interactors.common.managers.system.FileSystemManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class AndroidFileSystemManager implements FileSystemManager {

    private Context context;

    public AndroidFileSystemManager(Context context) {
        this.context = context;
    }

    /**
     * The file is read in 8192-byte chunks until read returns -1, so a file of any length comes
     * back whole. A missing file makes openFileInput throw FileNotFoundException.
     */
    public byte[] readFile(String fileName) throws IOException {
        FileInputStream fis = context.openFileInput(fileName);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        int nRead;
        byte[] data = new byte[8192];

        while ((nRead = fis.read(data)) != -1) {
            buffer.write(data, 0 , nRead);
        }

        byte[] bytes = buffer.toByteArray();

        fis.close();

        return bytes;
    }

    /**
     * MODE_PRIVATE replaces earlier content rather than appending to it. The finally closes the
     * stream even when the write fails.
     */
    public void saveFile(String fileName, byte[] bytes) throws IOException {
        FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
        try {
            fos.write(bytes);
        } finally {
            fos.close();
        }
    }

    @Override
    public boolean deleteFile(String fileName) throws IOException {
        String path = context.getFilesDir().getAbsolutePath();
        File file = new File(path, fileName);
        return file.delete();
    }
}
