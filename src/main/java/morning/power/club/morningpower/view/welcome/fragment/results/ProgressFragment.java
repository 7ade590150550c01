/*
 * Shows the user's tasks in four category lists (spirit, energy, health, purity) on a progress
 * screen. onCreateView inflates the layout, binds the four RecyclerView fields and asks
 * PremiumControl to show a premium message. It then starts InitProgressView with this fragment as
 * the receiver of its results. When getTasks later receives a ProgressList, each category's task
 * list is wrapped in a ProgressAdapter and attached to its matching RecyclerView.
 */
package morning.power.club.morningpower.view.welcome.fragment.results;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import morning.power.club.morningpower.R;
import morning.power.club.morningpower.adapter.progress.ProgressAdapter;
import morning.power.club.morningpower.controllers.InitProgressView;
import morning.power.club.morningpower.controllers.PremiumControl;
import morning.power.club.morningpower.controllers.progress.ProgressList;
import morning.power.club.morningpower.interfaces.GetList;
import morning.power.club.morningpower.model.Task;

public class ProgressFragment extends Fragment implements GetList {
    @BindView(R.id.spirit_list)
    RecyclerView spiritList;
    @BindView(R.id.energy_list)
    RecyclerView energyList;
    @BindView(R.id.purity_list)
    RecyclerView purityList;
    @BindView(R.id.health_list)
    RecyclerView healthList;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_progress, container, false);
        // Binding runs before InitProgressView is started, so the four list fields are set by the
        // time getTasks can use them in initAdapter.
        ButterKnife.bind(this, view);
        new PremiumControl(getContext(), this).showDialog(getString(R.string.text_msg_premium_progress_update));
        // The four type strings are passed in spirit, energy, health, purity order; results return
        // through getTasks on this fragment, not via a return value.
        new InitProgressView(getContext())
                .startInit(this)
                .execute(getString(R.string.spirit_type_task)
                        , getString(R.string.energy_type_task)
                        , getString(R.string.health_type_task)
                        , getString(R.string.purity_type_task));
        return view;
    }

    /**
     * Each call builds a new adapter and layout manager, so calling getTasks again replaces what a
     * list showed rather than adding to it.
     */
    private void initAdapter(List<Task> list, RecyclerView view) {
        ProgressAdapter adapter = new ProgressAdapter(list, getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // With reverse layout the list fills from the bottom of the view, so the last Task in the
        // list is shown at the top.
        manager.setReverseLayout(true);
        view.setLayoutManager(manager);
        view.setAdapter(adapter);
    }

    @Override
    public void getTasks(ProgressList progressList) {
        // Each getter is paired with the field of the same category; the order of these four calls
        // does not matter because each touches only its own view.
        initAdapter(progressList.getSpirit(), spiritList);
        initAdapter(progressList.getEnergy(), energyList);
        initAdapter(progressList.getHealth(), healthList);
        initAdapter(progressList.getPurity(), purityList);
    }
}
