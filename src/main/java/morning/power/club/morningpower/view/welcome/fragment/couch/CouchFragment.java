/*
 * Shows every couch from CouchManager in a vertical list. Each time the view is created, a
 * PremiumControl first gets a dialog request with the premium-couch update message. The couches
 * are then handed to CouchAdapter, which the RecyclerView displays through a linear layout
 * manager.
 */
package morning.power.club.morningpower.view.welcome.fragment.couch;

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
import morning.power.club.morningpower.adapter.couch.CouchAdapter;
import morning.power.club.morningpower.controllers.PremiumControl;
import morning.power.club.morningpower.controllers.dbmanager.CouchManager;
import morning.power.club.morningpower.model.Couch;

public class CouchFragment extends Fragment {


    @BindView(R.id.couch_recycler_view)
    RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_couch, container, false);

        ButterKnife.bind(this, view);
        // PremiumControl receives both the context and this fragment, and the dialog is requested
        // on every view creation, not once.
        PremiumControl premiumControl = new PremiumControl(getContext(), this);
        premiumControl.showDialog(getString(R.string.text_msg_premium_couch_update));

        final List<Couch> couches = CouchManager.get(getContext()).getCouches();
        final CouchAdapter adapter = new CouchAdapter(couches, getContext());

        // A RecyclerView lays out no items until it has a layout manager, so this goes with
        // setting the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        return view;
    }


}
