// Stand-in for Firebase Storage's FileDownloadTask: a finished download (see StorageReference.getFile).
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

/**
 * Finished when created, unlike Firebase's asynchronous download task.
 */
public class FileDownloadTask extends Task<FileDownloadTask.TaskSnapshot> {

    FileDownloadTask(TaskSnapshot snapshot, Exception exception) {
        super(snapshot, exception);
    }

    public static class TaskSnapshot {
        public final long bytesTransferred;

        TaskSnapshot(long bytesTransferred) {
            this.bytesTransferred = bytesTransferred;
        }
    }
}
