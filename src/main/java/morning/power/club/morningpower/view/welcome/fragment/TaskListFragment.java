/*
 * Shows the tasks returned by TaskManager.getTasksDone() in a vertical list. onCreateView binds
 * the RecyclerView and attaches a TasksAdapter over an empty list. onResume then reloads the list
 * and hands it to the adapter, so the rows refresh each time the fragment comes back to the
 * foreground.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import morning.power.club.morningpower.R;
import morning.power.club.morningpower.adapter.tasks.TasksAdapter;
import morning.power.club.morningpower.controllers.dbmanager.TaskManager;
import morning.power.club.morningpower.model.Task;

public class TaskListFragment extends Fragment {

    @BindView(R.id.tasks_recycler_view)
    RecyclerView tasksList;

    List<Task> tasks;

    TasksAdapter adapter;

    TextView coinCount;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tasks_list,container,false);
        // Must run before tasksList is used, because this call is what assigns that field from the
        // inflated view.
        ButterKnife.bind(this,view);
        // Starts empty; the real rows arrive in onResume, which runs after this method.
        tasks = new ArrayList<>();
        adapter = new TasksAdapter(tasks,view.getContext());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        tasksList.setLayoutManager(layoutManager);
        tasksList.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both fields are set only in onCreateView, so this check skips the reload when no view
        // has been created yet.
        if (adapter != null && tasks != null){
            tasks = TaskManager.get(getContext()).getTasksDone();
            adapter.updateList(tasks);
            // Redraws every row, because the whole list was swapped rather than edited item by
            // item.
            adapter.notifyDataSetChanged();
        }
    }
}
