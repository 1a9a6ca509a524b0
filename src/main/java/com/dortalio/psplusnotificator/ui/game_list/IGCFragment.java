/*
 * Shows a list of games read from a Firebase Realtime Database node and opens a detail screen for
 * the tapped game. Once the view exists, initUI sets up a vertical list with a GameListRvAdapter
 * that uses this fragment as its click listener. loadData then attaches a value listener to the
 * node named by Environment.FIREBASE_DB. Each snapshot becomes a sorted list of Game objects that
 * replaces the adapter's contents. The listener is detached in onDestroyView.
 */
package com.dortalio.psplusnotificator.ui.game_list;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dortalio.psplusnotificator.R;
import com.dortalio.psplusnotificator.model.Game;
import com.dortalio.psplusnotificator.ui.base.BaseFragment;
import com.dortalio.psplusnotificator.ui.game_detail.GameDetailActivity;
import com.dortalio.psplusnotificator.utils.Environment;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IGCFragment extends BaseFragment implements GameListRvAdapter.OnGameSelectedListener{

    public static final String TAG = "IGCFragment";
    public static final String EXTRA_GAME = "extra_game";

    @InjectView(R.id.rv_game_list)
    RecyclerView mRecyclerView;

    private GameListRvAdapter mAdapter;
    /**
     * The reference and the listener are kept together so that onDestroyView can remove exactly
     * the listener that loadData added.
     */
    private DatabaseReference mGameCollectionRef;
    private ValueEventListener mGameCollectionListener;

    public IGCFragment() {
    }

    public static IGCFragment newInstance(){
        return new IGCFragment();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fr_game_list, container, false);
        // Fills mRecyclerView from the inflated layout; initUI depends on this having already
        // happened.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initUI must run before loadData, because the database callback writes into mAdapter.
        initUI();
        loadData();
    }

    private void initUI() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new GameListRvAdapter(getActivity(), this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onGameSelected(Game game, View transView) {
        Intent intent = new Intent(getActivity(), GameDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The whole Game object is carried to GameDetailActivity under the EXTRA_GAME key.
        intent.putExtra(EXTRA_GAME, game);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        // The listener is set in loadData during onViewCreated, so it exists here. Removing it
        // stops callbacks from touching mAdapter or resources after the view is gone.
        mGameCollectionRef.removeEventListener(mGameCollectionListener);
        super.onDestroyView();
    }

    /**
     * Shows the internet_problem string as a short toast; it is called only when a read is
     * cancelled.
     */
    private void showError() {
        Toast.makeText(getActivity(), getResources().getString(R.string.internet_problem), Toast.LENGTH_SHORT).show();
    }

    private void loadData(){
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference myRef = database.getReference(Environment.FIREBASE_DB);

        mGameCollectionRef = myRef;
        // Read from the database; the listener is removed when the view is destroyed
        mGameCollectionListener = myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                Log.d(TAG, "Value is: " + dataSnapshot.getChildrenCount());

                // An empty snapshot is ignored, so the list keeps whatever it showed before
                // instead of being cleared.
                if (dataSnapshot.getChildrenCount() != 0){
                    List<Game> gameCollection = new ArrayList<>();
                    for (DataSnapshot child: dataSnapshot.getChildren()){
                        // Null children are skipped, and each remaining child is mapped to a Game;
                        // for example, a snapshot with three children yields three games.
                        if (child != null){
                            Game game = child.getValue(Game.class);
                            gameCollection.add(game);
                        }
                    }

                    // The games are ordered by Game.GameComparator before display, and then clear
                    // and addAll replace the adapter's list with this new one.
                    Collections.sort(gameCollection, new Game.GameComparator());
                    mAdapter.clear();
                    mAdapter.addAll(gameCollection);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                Log.w(TAG, "Failed to read value.", error.toException());
                // On a failed read, the adapter is left untouched and only the log entry and the
                // toast report the problem.
                showError();
            }
        });
    }

}
