/*
 * Backs up and restores the app's settings XML and its SQLite database in Firebase Storage, in a
 * folder named by the signed-in user's uid. upload and downloadFile each start an AsyncTask that
 * pauses one second per file and attaches toast listeners to the Firebase tasks. When the task
 * ends, the progress bar is hidden and getFileMeta shows the backup time in the given TextView.
 * The time field is written by several metadata callbacks.
 */
package morning.power.club.morningpower.controllers;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import morning.power.club.morningpower.R;

public class FileManager {

    private FirebaseUser currentUser;
    private FirebaseStorage storage;
    private StorageReference storageRef;
    private Context context;
    private TextView title;
    private ProgressBar progressBar;
    private String time;

    private static final String SETTING_FILE = "userSettings.xml";
    private static final String DATABASE_FILE = "morningPower.db";

    /**
     * Fixed absolute paths inside the app's private data folder; upload reads the files from here
     * and downloadFile writes them back to the same places.
     */
    private static final String SETTING_PATH = "/data/data/morning.power.club.morningpower/shared_prefs/";
    private static final String DATABASE_PATH = "/data/data/morning.power.club.morningpower/databases/";

    public FileManager(Context context, FirebaseUser currentUser, TextView title, ProgressBar bar) {
        this.context = context;
        this.currentUser = currentUser;
        this.title = title;
        this.progressBar = bar;
        storage = FirebaseStorage.getInstance();
        // currentUser must not be null. Every remote file sits under its uid, so each user has a
        // separate backup folder.
        storageRef = storage.getReference().child(currentUser.getUid());

    }

    public void upload() {

        // The settings file is uploaded first and the database second; the database's task is the
        // one the Upload task hands to onPostExecute.
        Uri[] file = {Uri.fromFile(new File(SETTING_PATH + SETTING_FILE)),
                Uri.fromFile(new File(DATABASE_PATH + DATABASE_FILE))};

        new Upload().execute(file);

    }

    public void downloadFile() {

        // Remote names match the local file names, so a download overwrites the files the app
        // reads.
        StorageReference settingsRef = storageRef.child(SETTING_FILE);
        StorageReference databaseRef = storageRef.child(DATABASE_FILE);
        File settingsLocalFile = new File(SETTING_PATH);
        // mkdirs creates any missing folders so getFile has a place to write each file.
        if (!settingsLocalFile.exists())
            settingsLocalFile.mkdirs();
        File dataBaseLocalFile = new File(DATABASE_PATH);
        if (!dataBaseLocalFile.exists())
            dataBaseLocalFile.mkdirs();

        File downloadFileSetting = new File(settingsLocalFile, SETTING_FILE);
        File downloadFileDataBase = new File(dataBaseLocalFile, DATABASE_FILE);

        // Calling getFile starts each download at once; the Download task only waits a second per
        // file and attaches listeners.
        FileDownloadTask[] downloadTask = {settingsRef.getFile(downloadFileSetting), databaseRef.getFile(downloadFileDataBase)};
        new Download().execute(downloadTask);
    }

    //getFile time metadate
    public void getFileMeta() {
        // Only the settings file's creation time is shown as the backup time; nothing is shown if
        // the metadata request fails.
        storageRef.child(SETTING_FILE).getMetadata().addOnSuccessListener(new OnSuccessListener<StorageMetadata>() {
            @Override
            public void onSuccess(StorageMetadata storageMetadata) {
                time = context.getString(R.string.title_text_last_backup) + " "
                        + formatDate(storageMetadata.getCreationTimeMillis());
                title.setText(time);
            }
        });

    }

    //Time format DateCreation
    private String formatDate(long millis) {
        // Formats the time as a short date and a short time in the device's default locale.
        return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(millis));

    }

    class Upload extends AsyncTask<Uri, Void, UploadTask> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the main thread, so the views can be changed here before the
            // background loop starts.
            progressBar.setVisibility(View.VISIBLE);
            title.setText(R.string.create_back_up);

        }

        @Override
        protected UploadTask doInBackground(Uri... uris) {
            UploadTask uploadTask = null;

            for (Uri file : uris) {
                // Each file is stored under its last path segment, for example morningPower.db;
                // uploadTask ends up holding the last file's upload.
                uploadTask = storageRef.child(file.getLastPathSegment()).putFile(file);
                try {
                    // The one-second pause is taken on the background thread, once per file.
                    TimeUnit.SECONDS.sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                uploadTask.
                        addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                // These listeners are attached once per file, so a full backup can
                                // show two toasts.
                                Toast.makeText(context, R.string.text_toast_title_create_backup_fail, Toast.LENGTH_SHORT).show();

                            }
                        }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                        Toast.makeText(context, R.string.text_toast_title_create_backup_success, Toast.LENGTH_SHORT).show();
                    }
                });


                // This metadata request may still see the previous backup. The label is read again
                // once the upload has finished.
                storageRef.child(file.getLastPathSegment()).getMetadata().addOnSuccessListener(new OnSuccessListener<StorageMetadata>() {
                    @Override
                    public void onSuccess(StorageMetadata storageMetadata) {
                        time = formatDate(storageMetadata.getCreationTimeMillis());
                    }
                });

            }

            return uploadTask;
        }

        @Override
        protected void onPostExecute(UploadTask uploadTask) {
            // Only the last upload is waited on, so hiding the progress bar and re-reading the
            // metadata happen when the database upload has finished.
            super.onPostExecute(uploadTask);

            // Once the last upload has finished, hides the progress and reads the new backup's
            // time.
            uploadTask.addOnCompleteListener(new OnCompleteListener<UploadTask.TaskSnapshot>() {
                @Override
                public void onComplete(@NonNull Task<UploadTask.TaskSnapshot> task) {
                    progressBar.setVisibility(View.GONE);
                    getFileMeta();
                }
            });
        }
    }

    class Download extends AsyncTask<FileDownloadTask, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            title.setText(R.string.download_backup_text);
        }

        @Override
        protected Void doInBackground(FileDownloadTask... downloadTasks) {

            // The downloads are already running. Listeners added to a task that has already
            // finished are still called, so none are lost because of the pause.
            for (FileDownloadTask downloadTask : downloadTasks) {
                try {
                    TimeUnit.SECONDS.sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                downloadTask.addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                        Toast.makeText(context, R.string.title_toast_backup_succes_download, Toast.LENGTH_SHORT).show();

                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {

                        // A failed download also writes the failure message into the title.
                        title.setText(R.string.title_toast_backup_fail_download);
                        Toast.makeText(context, R.string.title_toast_backup_fail_download, Toast.LENGTH_SHORT).show();
                    }
                });


            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // This runs as soon as the listeners are attached, without waiting for the downloads
            // themselves to finish.
            progressBar.setVisibility(View.GONE);
            getFileMeta();
        }
    }
}
