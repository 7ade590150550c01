/*
 * Shows a dialog with a five-column grid of image names and passes the chosen name on to a
 * listener. onCreateDialog inflates the layout and starts LoadImage, which builds the list on a
 * worker thread. Back on the main thread, onPostExecute attaches a SelectAdapter, hides the
 * progress bar and shows the grid. The adapter calls this dialog's selectImage, which forwards the
 * name to the listener set through setSelectImage and then closes the dialog, so setSelectImage
 * must be called before the user picks an image.
 */
package morning.power.club.morningpower.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

import morning.power.club.morningpower.R;
import morning.power.club.morningpower.adapter.imageselect.SelectAdapter;
import morning.power.club.morningpower.interfaces.SelectImage;

public class SelectImageDialog extends DialogFragment implements SelectImage {

    private ProgressBar progressBar;

    private RecyclerView imageList;

    /**
     * Receives the final choice. newInstance does not set it, so the caller supplies it with
     * setSelectImage after creating the dialog.
     */
    private SelectImage selectImage;

    /**
     * Takes no arguments and attaches no Bundle, so the dialog holds no settings of its own.
     */
    public static SelectImageDialog newInstance(){
        return new SelectImageDialog();
    }

    public void setSelectImage(SelectImage selectImage){
        this.selectImage = selectImage;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // The view is inflated without a parent because the AlertDialog supplies the container
        // once the view is set on the builder.
        @SuppressLint("InflateParams") View rootView = View.inflate(getContext(), R.layout.dialog_select_image, null);
        imageList = rootView.findViewById(R.id.image_list);
        progressBar = rootView.findViewById(R.id.progress_bar);
        // The task writes into imageList and progressBar in onPostExecute, so both must be
        // assigned first. Moving execute above the findViewById calls would leave them null when
        // the list arrives.
        new LoadImage().execute();
        builder.setView(rootView);
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    @Override
    public void selectImage(String pathToImage) {
        selectImage.selectImage(pathToImage);
        dismiss();
    }

    /**
     * doInBackground runs on a worker thread and returns the list to onPostExecute, which runs on
     * the main thread and is the only place that touches the views.
     */
    private class LoadImage extends AsyncTask<Void, Void, List<String>>{

        @Override
        protected List<String> doInBackground(Void... voids) {
            // Builds a fixed list of 112 asset file names in display order. The names are not a
            // continuous run (71 to 79 and 113 to 122 are not included), so a name's number does
            // not equal its position in the list.
            List<String> list = new ArrayList<>();
            list.add("50.png");
            list.add("51.png");
            list.add("52.png");
            list.add("53.png");
            list.add("54.png");
            list.add("55.png");
            list.add("56.png");
            list.add("57.png");
            list.add("58.png");
            list.add("59.png");
            list.add("60.png");
            list.add("61.png");
            list.add("62.png");
            list.add("63.png");
            list.add("64.png");
            list.add("65.png");
            list.add("66.png");
            list.add("67.png");
            list.add("68.png");
            list.add("69.png");
            list.add("70.png");
            list.add("80.png");
            list.add("81.png");
            list.add("82.png");
            list.add("83.png");
            list.add("84.png");
            list.add("85.png");
            list.add("86.png");
            list.add("87.png");
            list.add("88.png");
            list.add("89.png");
            list.add("90.png");
            list.add("91.png");
            list.add("92.png");
            list.add("93.png");
            list.add("94.png");
            list.add("95.png");
            list.add("96.png");
            list.add("97.png");
            list.add("98.png");
            list.add("99.png");
            list.add("100.png");
            list.add("101.png");
            list.add("102.png");
            list.add("103.png");
            list.add("104.png");
            list.add("105.png");
            list.add("106.png");
            list.add("107.png");
            list.add("108.png");
            list.add("109.png");
            list.add("110.png");
            list.add("111.png");
            list.add("112.png");
            list.add("123.png");
            list.add("124.png");
            list.add("125.png");
            list.add("126.png");
            list.add("127.png");
            list.add("128.png");
            list.add("129.png");
            list.add("130.png");
            list.add("131.png");
            list.add("132.png");
            list.add("133.png");
            list.add("134.png");
            list.add("135.png");
            list.add("136.png");
            list.add("137.png");
            list.add("138.png");
            list.add("139.png");
            list.add("140.png");
            list.add("141.png");
            list.add("142.png");
            list.add("143.png");
            list.add("144.png");
            list.add("145.png");
            list.add("146.png");
            list.add("147.png");
            list.add("148.png");
            list.add("149.png");
            list.add("150.png");
            list.add("151.png");
            list.add("152.png");
            list.add("153.png");
            list.add("154.png");
            list.add("155.png");
            list.add("156.png");
            list.add("157.png");
            list.add("158.png");
            list.add("159.png");
            list.add("160.png");
            list.add("161.png");
            list.add("162.png");
            list.add("163.png");
            list.add("164.png");
            list.add("165.png");
            list.add("166.png");
            list.add("167.png");
            list.add("168.png");
            list.add("169.png");
            list.add("170.png");
            list.add("171.png");
            list.add("172.png");
            list.add("173.png");
            list.add("174.png");
            list.add("175.png");
            list.add("176.png");
            list.add("177.png");
            list.add("178.png");
            list.add("179.png");
            list.add("180.png");
            return list;
        }

        @Override
        protected void onPostExecute(List<String> stringList) {
            super.onPostExecute(stringList);
            // Passing SelectImageDialog.this as the callback is what sends a tap on a cell back to
            // selectImage above.
            SelectAdapter adapter = new SelectAdapter(stringList, getContext(),
                    SelectImageDialog.this);
            // With five columns, the 112 names fill 22 full rows plus a 23rd row with two cells.
            imageList.setLayoutManager(new GridLayoutManager(getContext(), 5));
            imageList.setAdapter(adapter);
            // The progress bar is hidden and the grid shown only after the adapter and layout
            // manager are attached.
            progressBar.setVisibility(View.GONE);
            imageList.setVisibility(View.VISIBLE);
        }
    }

}
