/*
 * Shows all studies from StudyManager in a vertical scrolling list. The studies are read once when
 * the view is created, so later changes to the stored studies appear only when the view is built
 * again.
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
import morning.power.club.morningpower.adapter.study.StudyAdapter;
import morning.power.club.morningpower.controllers.dbmanager.StudyManager;
import morning.power.club.morningpower.model.Study;

public class StudyFragment extends Fragment {
    @BindView(R.id.study_recycler_view)
    RecyclerView studyList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_study_list, container, false);
        ButterKnife.bind(this,view);
        // getStudies runs on the calling thread before the adapter is built, and the adapter
        // receives the full list.
        List<Study> studies = StudyManager.get(getContext()).getStudies();
        StudyAdapter studyAdapter = new StudyAdapter(studies, view.getContext());
        studyList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        studyList.setAdapter(studyAdapter);
        return view;
    }
}
