/*
 * Shows one study and lets the user buy it. newInstance stores the study UUID in the arguments.
 * onCreateView binds the views and takes the activity's coin_count view; initTask then loads the
 * Study and a StudyTransaction, and initStudy fills in the text, colour, icon and purchase state.
 * A tap on the buy button goes through buyStudy, and on success the balance and description are
 * refreshed.
 */
package morning.power.club.morningpower.view.welcome.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.UUID;

import morning.power.club.morningpower.R;
import morning.power.club.morningpower.animation.Animation;
import morning.power.club.morningpower.controllers.AddCoin;
import morning.power.club.morningpower.controllers.dbmanager.StudyManager;
import morning.power.club.morningpower.controllers.dbmanager.UserManager;
import morning.power.club.morningpower.controllers.transaction.StudyTransaction;
import morning.power.club.morningpower.model.Study;

public class ViewStudyFragment extends Fragment {

    private static final String ARG_STUDY_ID = "study_id";

    private Study study;

    private StudyTransaction transaction;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.preview_description)
    TextView preview;
    @BindView(R.id.full_description)
    TextView description;
    @BindView(R.id.icon_study)
    ImageView icon;
    @BindView(R.id.color)
    LinearLayout color;
    @BindView(R.id.study_buy)
    ImageView studyBuy;
    @BindView(R.id.text_subtitle)
    TextView subtitle;

    /**
     * Not bound from this fragment's layout; it belongs to the host activity and is looked up in
     * onCreateView.
     */
    TextView coinCount;

    public static ViewStudyFragment newInstance(UUID id){
        Bundle args = new Bundle();
        args.putSerializable(ARG_STUDY_ID, id);
        ViewStudyFragment fragment = new ViewStudyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_study,container,false);
        ButterKnife.bind(this,view);
        // Throws NullPointerException if the fragment is not attached to an activity.
        coinCount = Objects.requireNonNull(getActivity()).findViewById(R.id.coin_count);
        // initTask must run first, because initStudy reads study and the initButton call inside it
        // reads transaction.
        initTask();
        initStudy();
        return view;
    }

    private void initTask(){
        // Relies on arguments set by newInstance; without them getArguments() is null and this
        // line throws.
        UUID studyId = (UUID)getArguments().getSerializable(ARG_STUDY_ID);
        study = StudyManager.get(getActivity()).getStudy(studyId);
        transaction = new StudyTransaction(getContext());
    }

    private void initStudy(){
        String title = study.getTitle();
        String subtitle = study.getSubTitle();
        String   previewDescription = study.getPreviewDescription();
        // Only the preview text is shown here; initButton sets the full description once the study
        // is bought.
        Spanned description = Html.fromHtml(previewDescription);

        // getColor must give the hex digits without a leading '#'; for example, "FF8800" becomes
        // "#FF8800". parseColor throws IllegalArgumentException for any form it does not accept.
        String color = "#" + study.getColor();

        this.title.setText(title);
        this.subtitle.setText(subtitle);
        this.preview.setText(description);
        this.color.setBackgroundColor(Color.parseColor(color));

        initButton();
        setImage();
    }

    private void setImage(){
        try {
            // getImage is read as a path inside the app's assets folder; if it cannot be opened,
            // the icon keeps what the layout shows.
            InputStream inputStream = getActivity().getAssets().open(study.getImage());
            Drawable d = Drawable.createFromStream(inputStream, null);
            inputStream.close();
            icon.setImageDrawable(d);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private void initButton(){
        // Runs on creation and again after a successful purchase. Once the study is bought, it
        // hides the buy button and shows the full HTML description.
        if (transaction.isBuy(study)){
            studyBuy.setVisibility(View.GONE);
            String descriptionF = study.getDescription();
            Spanned description = Html.fromHtml(descriptionF);
            this.description.setText(description);
        }else {
            description.setText(getString(R.string.not_buy_text));
        }
    }

    @OnClick(R.id.study_buy)
    void onClickBuy(View view){
        // On success the balance is re-read from the stored user, and initButton switches the
        // screen to the bought state.
        if (transaction.buyStudy(study)){
            coinCount.setText(String.valueOf(UserManager
                    .get(getContext())
                    .getUser()
                    .getCash()));
            initButton();
            AddCoin.musicCoin(getContext());
        }else {
            // A failed purchase changes nothing except running the fade animation on the tapped
            // button.
            Animation.fadeAnimation(view,view);
        }
    }
}
