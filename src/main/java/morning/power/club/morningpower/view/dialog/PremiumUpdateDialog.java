package morning.power.club.morningpower.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import morning.power.club.morningpower.R;
import morning.power.club.morningpower.controllers.UpdatePremium;

/**
 * Shown once after premium is bought: opens the premium-only tasks while its progress bar runs,
 * and takes a promo code.
 */
public class PremiumUpdateDialog extends DialogFragment {

    @BindView(R.id.progress_update)
    ProgressBar progressUpdate;
    @BindView(R.id.title_update)
    TextView title;
    @BindView(R.id.promo_code_et)
    EditText promoCode;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        @SuppressLint("InflateParams") View view = View.inflate(getContext(), R.layout.dialog_premium_update, null);
        // Must bind before UpdatePremium gets the views, or it would receive nulls.
        ButterKnife.bind(this, view);
        // Runs each time the dialog is built, so it starts again if the dialog is recreated.
        new UpdatePremium(getActivity(), progressUpdate, title).startUpdate();
        return new AlertDialog.Builder(getContext())
                .setView(view)
                .setPositiveButton(R.string.btn_text_ok, null)
                .create();
    }

    /**
     * A promo code is checked by a server this app does not have, so no code is accepted.
     */
    @OnClick(R.id.send_promo_code)
    void onClickPromoSend() {
        promoCode.setError(getString(R.string.text_promo_code_not_accepted));
    }
}
