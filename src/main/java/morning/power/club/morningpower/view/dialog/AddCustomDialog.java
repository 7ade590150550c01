/*
 * A form for a custom task, backed by TaskManager. onCreateDialog fills the form from the stored
 * task in edit mode and shows the current image. Tapping the image opens SelectImageDialog, which
 * reports the chosen asset name back through selectImage. The save button passes the form to save,
 * which either builds a new Task and adds it, or updates the loaded one.
 */
package morning.power.club.morningpower.view.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

import morning.power.club.morningpower.R;
import morning.power.club.morningpower.controllers.dbmanager.TaskManager;
import morning.power.club.morningpower.interfaces.SelectImage;
import morning.power.club.morningpower.model.Task;

/**
 * Creates a custom task, or edits the one whose id it is given and then answers its target
 * fragment with RESULT_OK.
 */
public class AddCustomDialog extends DialogFragment implements SelectImage {

    private static final String ARG_TASK_ID = "task_id";
    private static final String CUSTOM_TYPE = "Custom";
    /**
     * The colour is six hex digits without a leading '#'.
     */
    private static final String CUSTOM_COLOR = "607D8B";

    /**
     * Null in create mode and holds the loaded task in edit mode; save uses that null test to
     * choose between adding and updating.
     */
    private Task task;
    /**
     * The asset file name shown until the user picks another one or an edited task supplies its
     * own.
     */
    private String image = "50.png";
    private ImageView imageView;

    /**
     * Passing null gives create mode: the null UUID is stored in the arguments and read back as
     * null in onCreateDialog.
     */
    public static AddCustomDialog newInstance(UUID id) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_TASK_ID, id);
        AddCustomDialog dialog = new AddCustomDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        @SuppressLint("InflateParams") View view = View.inflate(getContext(), R.layout.dialog_add_custom, null);
        final EditText title = view.findViewById(R.id.custom_title);
        final EditText description = view.findViewById(R.id.custom_description);
        final EditText time = view.findViewById(R.id.custom_time);
        imageView = view.findViewById(R.id.custom_image);

        // In edit mode the form is filled from the stored task, and its image replaces the default
        // before showImage runs, so the picture matches the task.
        UUID taskId = (UUID) getArguments().getSerializable(ARG_TASK_ID);
        if (taskId != null) {
            task = TaskManager.get(getContext()).getTask(taskId);
            title.setText(task.getTitle());
            description.setText(task.getDescription());
            time.setText(task.getTime());
            image = task.getImage();
        }
        showImage();

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectImageDialog dialog = SelectImageDialog.newInstance();
                dialog.setSelectImage(AddCustomDialog.this);
                // SelectImageDialog is handed this dialog as its SelectImage, so a choice comes
                // back to selectImage, which stores the name and redraws the image.
                dialog.show(getFragmentManager(), null);
            }
        });

        return new AlertDialog.Builder(getContext())
                .setTitle(taskId == null ? R.string.title_add_custom : R.string.title_edit_custom)
                .setView(view)
                .setPositiveButton(R.string.btn_save_custom, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the title is trimmed; the description and time go to save as typed.
                        // The dialog closes on this button even when save rejects an empty title.
                        save(title.getText().toString().trim(), description.getText().toString(),
                                time.getText().toString());
                    }
                })
                .setNegativeButton(R.string.btn_text_no, null)
                .create();
    }

    private void save(String title, String description, String time) {
        if (title.isEmpty()) {
            Toast.makeText(getContext(), R.string.text_custom_no_title, Toast.LENGTH_SHORT).show();
            return;
        }
        // Read before task is assigned below, so later in the method it still tells a new task
        // from an edited one.
        boolean isNew = task == null;
        if (isNew) {
            task = new Task();
            task.setIdentifier(task.getUuid().toString());
            task.setType(CUSTOM_TYPE);
            task.setLevel(1);
            task.setColor(CUSTOM_COLOR);
            task.setLock(true);
            task.setEnableUnlock(true);
            task.setPremium(true);
            task.setAddTask(true);
        }
        task.setTitle(title);
        task.setDescription(description);
        task.setInstruction(description);
        // Time is kept in whole minutes, as the analytics add it up.
        task.setTime(time.isEmpty() ? "0" : String.valueOf(Integer.parseInt(time)));
        task.setImage(image);

        TaskManager manager = TaskManager.get(getContext());
        if (isNew) {
            manager.addTask(task);
        } else {
            // Only editing notifies the target fragment, with RESULT_OK and no data; a new task is
            // added without any callback.
            manager.updateTaskDescription(task);
            if (getTargetFragment() != null)
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
        }
    }

    @Override
    public void selectImage(String imgName) {
        image = imgName;
        showImage();
    }

    private void showImage() {
        try {
            // The image is read from the app's assets by file name. If opening fails, the stack
            // trace is printed and the ImageView keeps what it showed before.
            InputStream inputStream = getContext().getAssets().open(image);
            Drawable drawable = Drawable.createFromStream(inputStream, null);
            inputStream.close();
            imageView.setImageDrawable(drawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
