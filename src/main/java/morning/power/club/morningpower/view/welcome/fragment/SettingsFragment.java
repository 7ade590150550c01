/*
 * Builds the settings screen: a sound toggle, Google sign-in linked to Firebase with backup
 * through FileManager, a one-time in-app purchase of the premium product, store rating, a feedback
 * dialog and a task-status reset. onCreateView binds the views, sets up preferences and the Google
 * and Firebase objects, then starts the billing connection. onStart and every sign-in or sign-out
 * outcome pass the current Firebase user to initGSign, which switches between the signed-in and
 * signed-out layouts and creates or drops the FileManager. Billing goes connect, query SKU
 * details, rewire the buy button, purchase, acknowledge, then mark the stored user premium and
 * replace this screen with WelcomeFragment.
 */
package morning.power.club.morningpower.view.welcome.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

import java.util.ArrayList;
import java.util.List;

import morning.power.club.morningpower.R;
import morning.power.club.morningpower.animation.Animation;
import morning.power.club.morningpower.controllers.FileManager;
import morning.power.club.morningpower.controllers.GSingIn;
import morning.power.club.morningpower.controllers.PremiumControl;
import morning.power.club.morningpower.controllers.dbmanager.UserManager;
import morning.power.club.morningpower.model.User;
import morning.power.club.morningpower.preferences.AppPreferences;
import morning.power.club.morningpower.service.UpdateTaskService;
import morning.power.club.morningpower.view.dialog.BedReviewDialog;

/**
 * Registers itself as both the sound switch's listener and the billing client's purchase listener,
 * so those events arrive in onCheckedChanged and onPurchasesUpdated.
 */
public class SettingsFragment extends Fragment implements CompoundButton.OnCheckedChangeListener,
        PurchasesUpdatedListener {
    /**
     * Request code for the Google sign-in activity; onActivityResult handles only results that
     * carry this value.
     */
    private static final int RC_SIGN_IN = 1;
    private AppPreferences appPreferences;
    @BindView(R.id.on_sound_switch)
    Switch soundSwitch;
    @BindView(R.id.buy_premium_layout)
    ConstraintLayout premLayout;
    @BindView(R.id.sing_layout)
    ConstraintLayout singLayout;
    @BindView(R.id.login_layout)
    ConstraintLayout loginLayout;
    @BindView(R.id.account_name)
    TextView userName;
    @BindView(R.id.account_email)
    TextView userEmail;
    @BindView(R.id.title_login)
    TextView titleLogin;
    @BindView(R.id.desc_login)
    TextView descLogin;
    @BindView(R.id.google_btn)
    Button googleBtn;
    @BindView(R.id.sync_now_btn)
    Button suncNow;
    @BindView(R.id.progressBar)
    ProgressBar progress;
    @BindView(R.id.backup_info_text)
    TextView bacupInfoTv;
    @BindView(R.id.buy_btn)
    Button buyBtn;

    /**
     * Set only while a Firebase user is signed in, by initGSign, and null otherwise; initGSign
     * disables the sync button in the null case.
     */
    private FileManager fileManager;
    private FirebaseAuth mAuth;
    private GSingIn gManager;
    /**
     * Taken from the inflated view and used to build the store link from the app's package name.
     */
    private Context context;
    /**
     * Product IDs sent in the SKU details query; holds PRODUCT_ID once onCreateView has run.
     */
    private List<String> skuList = new ArrayList<>();
    /**
     * Built and connected in setupBillingClient; loadAllSku queries it only when isReady reports
     * true.
     */
    private BillingClient billingClient;
    /**
     * The single in-app product this screen sells; SKU details, already owned purchases and
     * purchase updates are all matched against it.
     */
    private final String PRODUCT_ID = "premium_upd";

    public SettingsFragment() {
    }

    /**
     * Runs after onCreateView, so mAuth is already set; refreshes the login layout for whoever is
     * signed in each time the fragment starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        FirebaseUser currentUser = mAuth.getCurrentUser();
        initGSign(currentUser);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        ButterKnife.bind(this, view);
        appPreferences = new AppPreferences(getContext());
        // The switch takes the stored value before the listener is attached, so this initial
        // setChecked does not reach onCheckedChanged or show a toast.
        soundSwitch.setChecked(appPreferences.getSoundSettings());
        soundSwitch.setOnCheckedChangeListener(this);
        gManager = new GSingIn(getContext());
        mAuth = FirebaseAuth.getInstance();
        context = view.getContext();
        // PRODUCT_ID must be in skuList before setupBillingClient, because the SKU query started
        // after a successful connection reads this list.
        skuList.add(PRODUCT_ID);
        setupBillingClient();
        // Hides the buy section straight away if the user is already premium.
        initPremium();
        return view;
    }

    /**
     * Creates the client with this fragment as purchase listener and pending purchases enabled,
     * then connects asynchronously. Only a setup result of OK leads on to loadAllSku; the
     * disconnect callback does nothing, so no reconnect or new query follows.
     */
    private void setupBillingClient() {
        billingClient = BillingClient.newBuilder(getActivity())
                .enablePendingPurchases()
                .setListener(this)
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                    loadAllSku();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    /**
     * Asks for details of the in-app products in skuList; each returned detail whose SKU equals
     * PRODUCT_ID is handed to getAlertDialog to wire the buy button. A non-OK response leaves the
     * button on its original click handler.
     */
    private void loadAllSku() {
        if (billingClient.isReady()){
            SkuDetailsParams params = SkuDetailsParams.newBuilder()
                    .setSkusList(skuList).setType(BillingClient.SkuType.INAPP).build();
            billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                        for (SkuDetails skuDetails: list){
                            if (skuDetails.getSku().equals(PRODUCT_ID)){
                                getAlertDialog(skuDetails);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Replaces the buy button's click listener, including the one bound to onClickPremium. From
     * then on a click checks owned purchases first: an owned PRODUCT_ID purchase goes straight to
     * handlePurchase and no billing flow starts; otherwise the purchase screen opens for these SKU
     * details and the button text changes. A new purchase's result arrives in onPurchasesUpdated.
     */
    private void getAlertDialog(final SkuDetails skuDetails){
        buyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails).build();
                // Checked before launching so that a user who already owns the product is upgraded
                // instead of starting a second purchase.
                Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(skuDetails.getType());
                List<Purchase> purchases = purchasesResult.getPurchasesList();
                for (Purchase purchase: purchases){
                    if (purchase.getSku().equals(PRODUCT_ID)){
                        handlePurchase(purchase);
                        return;
                    }
                }
                billingClient.launchBillingFlow(getActivity(),flowParams);
                buyBtn.setText(R.string.premium_chenge_btn);
            }
        });
    }

    /**
     * Sign-in needs premium: premium users get the Google sign-in screen, whose result comes back
     * to onActivityResult under RC_SIGN_IN, while others see the premium dialog with the sign-in
     * explanation.
     */
    @OnClick(R.id.google_btn)
    void onClickGoogle(View view){
        PremiumControl premiumControl = new PremiumControl(getContext(), this);
        if (premiumControl.isPremium()){
            Animation.fadeAnimation(view,view);
            Intent signInIntent = gManager.signInClient().getSignInIntent();
            startActivityForResult(signInIntent, RC_SIGN_IN);
        }else {
            premiumControl.showDialog(getString(R.string.desc_prem_version_sing_in));
        }
    }

    /**
     * After confirmation signs out of both the Google client and Firebase; Firebase then has no
     * current user, so initGSign switches back to the signed-out layout and drops the FileManager.
     */
    @OnClick(R.id.sing_out_btn)
    void onClickSignOut(View view){
        Animation.fadeAnimation(view,view);
        createDialog(getString(R.string.title_dialog_singuot),
                getString(R.string.desc_dialog_singuot))
                .setPositiveButton(R.string.btn_text_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        gManager.signInClient().signOut();
                        mAuth.signOut();
                        Toast.makeText(getContext(),R.string.sucs_sign_out,Toast.LENGTH_SHORT).show();
                        initGSign(mAuth.getCurrentUser());
                    }
                }).setNegativeButton(R.string.btn_text_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).create().show();
    }

    /**
     * Reached only until loadAllSku succeeds, because getAlertDialog then replaces this button's
     * listener; until then a click just fades the button and changes its text.
     */
    @OnClick(R.id.buy_btn)
    void onClickPremium(View view){
        Animation.fadeAnimation(view,view);
        buyBtn.setText(R.string.premium_chenge_btn);
    }

    /**
     * Opens the store page for this app's package; when no installed app handles market links, the
     * ActivityNotFoundException is caught and a toast is shown instead.
     */
    @OnClick(R.id.rate_good_btn)
    void onClickRateGood(View view){
        Animation.fadeAnimation(view,view);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), R.string.no_store_app, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the feedback dialog through the hosting activity's fragment manager, with no tag.
     */
    @OnClick(R.id.rate_bed_btn)
    void onClickRateBed(View view){
        Animation.fadeAnimation(view,view);
        BedReviewDialog reviewDialog = new BedReviewDialog();
        reviewDialog.show(getActivity().getSupportFragmentManager(), null);
    }

    @OnClick(R.id.btn_private_police)
    void onClickPrivatePolice(){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Privac_policy%2Fprivacy_policy_mp.html?alt=media&token=YOUR_TOKEN"));
        getActivity().startActivity(browserIntent);
    }

    /**
     * fileManager is non-null only while signed in, and initGSign keeps this button disabled
     * otherwise.
     */
    @OnClick(R.id.sync_now_btn)
    void onClickSync(View view){
        Animation.fadeAnimation(view,view);
        fileManager.upload();
    }

    /**
     * Asks fileManager to download the stored file only after the user confirms the dialog.
     */
    @OnClick(R.id.backup_now_btn)
    void onClickBackup(View view){
        Animation.fadeAnimation(view, view);
        createDialog(getString(R.string.title_dialog_backup),
                getString(R.string.desc_dialog_backup))
                .setPositiveButton(R.string.btn_text_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        fileManager.downloadFile();
                    }
                }).setNegativeButton(R.string.btn_text_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).create().show();
    }

    /**
     * view is final so the OK handler can disable this same button after UpdateTaskService resets
     * its state; it stays disabled until the view is built again.
     */
    @OnClick(R.id.btn_update_task)
    void onCLickUpdate(final View view){
        Animation.fadeAnimation(view,view);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setPositiveButton(R.string.btn_text_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                UpdateTaskService.getInstance().reset(getContext());
                Toast.makeText(getContext(),R.string.successfully,Toast.LENGTH_SHORT).show();
                view.setEnabled(false);
            }
        });
        builder.setNegativeButton(R.string.btn_text_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        builder.setTitle(R.string.title_reset_task_status);
        builder.setMessage(R.string.message_reset_task_status);
        builder.show();
    }

    /**
     * Both branches call switchSound and differ only in the toast text, so the stored setting
     * changes the same way whichever direction the switch moved.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean enabled) {
        if (enabled){
            Toast.makeText(getContext(),R.string.sound_on_toast_text, Toast.LENGTH_SHORT).show();
            appPreferences.switchSound();
        }else {
            Toast.makeText(getContext(),R.string.sound_off_toast_text, Toast.LENGTH_SHORT).show();
            appPreferences.switchSound();
        }
    }

    /**
     * Checking again here hides the buy section when the user comes back to this screen after
     * becoming premium.
     */
    @Override
    public void onResume() {
        super.onResume();
        initPremium();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Only ever hides the buy section; when the user is not premium nothing here changes its
     * visibility.
     */
    private void initPremium(){
        PremiumControl premiumControl = new PremiumControl(getContext());
        if (premiumControl.isPremium()){
            premLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Any RC_SIGN_IN result, cancelled ones included, first disables the Google button and shows
     * the loading text; the later initGSign call either hides the login section or re-enables the
     * button.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            googleBtn.setEnabled(false);
            googleBtn.setText(R.string.loading_entry);
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    /**
     * getResult throws ApiException when sign-in failed or was cancelled; on success the Google
     * account is passed on so its ID token can sign in to Firebase.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            firebaseAuthWithGoogle(account);

        } catch (ApiException e) {
            Log.d("myLog", "onPurchaseHistoryRestored");
            // A cancelled or failed sign-in gives the button back.
            Toast.makeText(getContext(), R.string.sign_in_failed, Toast.LENGTH_SHORT).show();
            initGSign(mAuth.getCurrentUser());
        }
    }

    /**
     * Turns the Google ID token into a Firebase credential and signs in asynchronously. On success
     * the layout switches to the signed-in user and sync is enabled; on failure initGSign gets
     * whatever user Firebase still holds, which restores the login controls when that is null.
     */
    private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            FirebaseUser user = mAuth.getCurrentUser();
                            initGSign(user);
                            suncNow.setEnabled(true);
                            Toast.makeText(getContext(),R.string.sucs_log_in_text, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), R.string.sign_in_failed, Toast.LENGTH_SHORT).show();
                            initGSign(mAuth.getCurrentUser());
                        }
                    }
                });
    }

    /**
     * Fills in the account name and email and swaps the login section for the signed-in section.
     */
    private void updateLogin(FirebaseUser user){
        String name = user.getDisplayName();
        String email = user.getEmail();
        userName.setText(name);
        userEmail.setText(email);
        loginLayout.setVisibility(View.GONE);
        singLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Switches between the two login states and is called from onStart, sign-out and both sign-in
     * outcomes. A non-null user gets a new FileManager tied to that user and the backup views, and
     * getFileMeta is requested from it; null discards the FileManager, disables sync and resets
     * the Google button for the next attempt.
     */
    private void initGSign(FirebaseUser currentUser){
        if (currentUser != null){
            updateLogin(currentUser);
            fileManager = new FileManager(getContext(),currentUser, bacupInfoTv, progress);
            fileManager.getFileMeta();
        }else {
            fileManager = null;
            singLayout.setVisibility(View.GONE);
            suncNow.setEnabled(false);
            googleBtn.setEnabled(true);
            googleBtn.setText(R.string.google_title_btn);
            loginLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the framework AlertDialog builder rather than the support one in onCLickUpdate; callers
     * add their own buttons before create and show.
     */
    private android.app.AlertDialog.Builder createDialog(String title, String message){
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext());
        builder.setTitle(title);
        builder.setMessage(message);
        return builder;
    }

    /**
     * Receives results of billing flows started by getAlertDialog; only an OK result is handled,
     * passing each reported purchase to handlePurchase, so cancelled or failed flows change
     * nothing.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
            for (Purchase purchase: list){
                handlePurchase(purchase);
            }
        }
    }

    /**
     * Acts only on PRODUCT_ID purchases in the PURCHASED state, so a pending purchase does nothing
     * here. An acknowledged purchase upgrades at once; otherwise it is acknowledged first and the
     * upgrade runs only when that call returns OK, so a failed acknowledgement leaves the user
     * non-premium.
     */
    private void handlePurchase(final Purchase purchase) {
        if (purchase.getSku().equals(PRODUCT_ID)
                && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED){
            if (purchase.isAcknowledged()){
                UpdateToPremium();
                return;
            }
            AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                        UpdateToPremium();
                    }
                }
            };
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
        }
    }

    /**
     * Writes the premium flag to the stored user through UserManager before leaving this screen,
     * then swaps fragment_container to a new WelcomeFragment with a closing transition.
     */
    private void UpdateToPremium() {
        User user = UserManager.get(getContext()).getUser();
        user.setPremium(true);
        UserManager.get(getContext()).updateUser(user);
        getActivity().getSupportFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                .replace(R.id.fragment_container,new WelcomeFragment()).commit();
    }
}
