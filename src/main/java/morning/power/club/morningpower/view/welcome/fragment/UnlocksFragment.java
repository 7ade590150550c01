/*
 * Shows every task returned by TaskManager.getTasks(null) in a vertical list built by
 * UnlocksAdapter. The list is read once, when the view is created, and is not reloaded on resume,
 * so changes made elsewhere appear only after the view is recreated.
 */
package morning.power.club.morningpower.view.welcome.fragment;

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
import morning.power.club.morningpower.adapter.unlock.UnlocksAdapter;
import morning.power.club.morningpower.controllers.dbmanager.TaskManager;
import morning.power.club.morningpower.model.Task;

public class UnlocksFragment extends Fragment {

    @BindView(R.id.unlocks_recycler_view)
    RecyclerView unlocksList;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unloks_list,container,false);
        // Has to come before unlocksList is touched, because the binding is what fills that field.
        ButterKnife.bind(this,view);
        // The list and the adapter are locals, so nothing in this class keeps a reference it could
        // use to refresh them later.
        List<Task> tasks = TaskManager.get(getContext()).getTasks(null);
        UnlocksAdapter adapter = new UnlocksAdapter(tasks,view.getContext());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        unlocksList.setLayoutManager(layoutManager);
        unlocksList.setAdapter(adapter);
        return view;
    }
}
