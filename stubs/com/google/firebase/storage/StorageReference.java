// Stand-in for Firebase Storage's StorageReference: one file under the storage folder. Copies
// run in the calling thread; the returned tasks call their listeners on the main thread.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
    public final File file;

    StorageReference(File file) {
        this.file = file;
    }

    public StorageReference child(String path) {
        return new StorageReference(new File(file, path));
    }

    public UploadTask putFile(Uri uri) {
        try {
            long bytes = copy(new File(uri.getPath()), file);
            return new UploadTask(new UploadTask.TaskSnapshot(bytes), null);
        } catch (IOException e) {
            return new UploadTask(null, e);
        }
    }

    public FileDownloadTask getFile(File destination) {
        try {
            long bytes = copy(file, destination);
            return new FileDownloadTask(new FileDownloadTask.TaskSnapshot(bytes), null);
        } catch (IOException e) {
            return new FileDownloadTask(null, e);
        }
    }

    public Task<StorageMetadata> getMetadata() {
        if (!file.isFile()) {
            return new Task<>(null, new FileNotFoundException("no object at " + file));
        }
        // The file's last-modified time stands in for the creation time that Firebase reports.
        return new Task<>(new StorageMetadata(file.lastModified()), null);
    }

    private static long copy(File from, File to) throws IOException {
        if (!from.isFile()) {
            throw new FileNotFoundException("no file at " + from);
        }
        File parent = to.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return to.length();
    }
}
