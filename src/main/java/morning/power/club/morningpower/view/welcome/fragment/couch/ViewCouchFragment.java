/*
 * Shows one couch by the id passed to newInstance and lets the user buy it. onCreateView binds the
 * views, finds the host activity's coin counter, then loads the couch and a CouchTransaction
 * before filling title, preview and cost. If the couch is already bought, the buy row is hidden
 * and the full description and unlocked task list appear. Toggling the switch attempts a purchase:
 * success refreshes the coin counter, plays a coin sound and reruns the bought check, and failure
 * unchecks the switch.
 */
package morning.power.club.morningpower.view.welcome.fragment.couch;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

import morning.power.club.morningpower.R;
import morning.power.club.morningpower.adapter.couch.task.UnlocksAdapter;
import morning.power.club.morningpower.controllers.AddCoin;
import morning.power.club.morningpower.controllers.dbmanager.CouchManager;
import morning.power.club.morningpower.controllers.dbmanager.TaskManager;
import morning.power.club.morningpower.controllers.dbmanager.UserManager;
import morning.power.club.morningpower.controllers.transaction.CouchTransaction;
import morning.power.club.morningpower.model.Couch;
import morning.power.club.morningpower.model.Task;

public class ViewCouchFragment extends Fragment {

    private static final String ARG_COUCH_ID = "couch_id";

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.preview_description)
    TextView preview;
    @BindView(R.id.full_description)
    TextView fullDescription;
    @BindView(R.id.switch_buy)
    Switch buy;
    @BindView(R.id.cost)
    TextView cost;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.task_list)
    RecyclerView taskList;


    private Couch couch;

    private UUID couchId;

    private CouchTransaction transaction;

    TextView coinCount;

    /**
     * Stores the id in fragment arguments, which the framework restores when it recreates the
     * fragment.
     */
    public static ViewCouchFragment newInstance(UUID couchId) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_COUCH_ID, couchId);
        ViewCouchFragment fragment = new ViewCouchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_couch, container, false);
        ButterKnife.bind(this, view);
        // The coin counter belongs to the host activity's layout, not this fragment's, and
        // requireNonNull throws if the fragment is detached.
        coinCount = Objects.requireNonNull(getActivity()).findViewById(R.id.coin_count);
        // initCouch must come first, since initView and initButton read couch and transaction.
        initCouch();
        initView();
        return view;
    }

    private void initCouch() {
        // Relies on the fragment being created through newInstance; without arguments
        // getArguments() returns null.
        couchId = (UUID) getArguments().getSerializable(ARG_COUCH_ID);
        couch = CouchManager.get(getActivity()).getCouch(couchId);
        transaction = new CouchTransaction(getContext());
    }

    private void initView() {
        title.setText(couch.getTitle());
        // Html.fromHtml renders the stored markup as styled text.
        Spanned spanned = Html.fromHtml(couch.getPreviewDescription());
        preview.setText(spanned);
        String coinCost = String.valueOf(couch.getCost());
        cost.setText(coinCost);
        initButton();
    }

    private void initButton() {
        // Unbought couches leave these views as the layout defines them. The check runs again
        // after a successful purchase to reveal the content.
        if (transaction.isBuy(couch)) {
            llBuy.setVisibility(View.GONE);
            Spanned spanned = Html.fromHtml(couch.getDescription());
            fullDescription.setVisibility(View.VISIBLE);
            fullDescription.setText(spanned);
            initTask();
            taskList.setVisibility(View.VISIBLE);
        }
    }

    private void initTask() {
        // Both lists are stored as strings separated by exactly ", ", and descIds needs at least
        // as many entries as tasksIds.
        String[] tasksIds = couch.getTasksIds().split(", ");
        String[] descIds = couch.getDescIdTask().split(", ");
        // task ids and description ids interleaved pairwise
        String[] allIds = new String[8];
        int i = 0;
        // Ids "a, b" and "x, y" give [a, x, b, y] followed by four nulls. The 8 slots hold at most
        // four pairs, and more would overflow the array.
        for (int j = 0; j < tasksIds.length; j++) {
            allIds[i++] = tasksIds[j];
            allIds[i++] = descIds[j];
        }

        List<Task> tasks = TaskManager.get(getContext()).getTasksFoCouch(allIds);
        UnlocksAdapter unlocksAdapter = new UnlocksAdapter(tasks, getContext());
        taskList.setLayoutManager(new LinearLayoutManager(getContext()));
        taskList.setAdapter(unlocksAdapter);
    }

    /**
     * A failed purchase unchecks the switch so it does not look bought. On success the counter
     * shows the cash read back from UserManager.
     */
    @OnClick(R.id.switch_buy)
    void onClickBuy() {
        if (transaction.buyCouch(couch)) {
            coinCount.setText(String.valueOf(UserManager.get(getContext()).getUser().getCash()));
            AddCoin.musicCoin(getContext());
            initButton();
        } else buy.setChecked(false);
    }






}
