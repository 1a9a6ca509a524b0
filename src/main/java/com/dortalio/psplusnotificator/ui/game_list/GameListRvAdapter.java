/*
 * Adapts a list of Game objects to RecyclerView rows, choosing one of two row layouts for each
 * item depending on whether the game is highlighted. ButterKnife fills each ViewHolder's view
 * fields when the holder is built. onBindViewHolder then copies the game's text, image, score
 * badge and platform colour into those views, and routes a row click to the listener given at
 * construction. addAll and clear each replace the whole list and refresh every row.
 */
package com.dortalio.psplusnotificator.ui.game_list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.dortalio.psplusnotificator.R;
import com.dortalio.psplusnotificator.model.Game;

import java.util.ArrayList;
import java.util.List;

public class GameListRvAdapter extends RecyclerView.Adapter<GameListRvAdapter.ViewHolder> {

    private List<Game> mDataList;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * These are the view type codes returned by getItemViewType and switched on in
     * onCreateViewHolder; a highlighted game maps to TYPE_NEW.
     */
    private static final int TYPE_NEW = 0;
    private static final int TYPE_OLD = 1;
    private OnGameSelectedListener mGameSelectedListener;

    /**
     * The callback receives the clicked game together with the row's art ImageView.
     */
    public interface OnGameSelectedListener {
        void onGameSelected(final Game game, View transView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @InjectView(R.id.row_ly_game)
        ViewGroup lyRow;
        @InjectView(R.id.gameTitleTextView)
        TextView title;
        @InjectView(R.id.gameDateTextView)
        TextView date;
        @InjectView(R.id.gamePlatformTextView)
        TextView platform;
        @InjectView(R.id.gameScoreTextView)
        TextView score;
        @InjectView(R.id.gameGenreTextView)
        TextView genre;
        @InjectView(R.id.gameArtImageView)
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    public GameListRvAdapter(Context context, OnGameSelectedListener listener){
        this.mContext = context;
        this.mGameSelectedListener = listener;
        this.mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mDataList = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The switch handles only the two codes that getItemViewType returns; any other viewType
        // would leave view null.
        View view = null;
        switch (viewType) {
            case TYPE_NEW:
                view = mInflater.inflate(R.layout.fr_list_row_new, parent, false);
                break;
            case TYPE_OLD:
                view = mInflater.inflate(R.layout.fr_list_row_old, parent, false);
                break;
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Holders are reused for other positions, so every view, including the score and platform
        // backgrounds, is set again on each bind.
        final Game game = mDataList.get(position);
        holder.title.setText(game.getName());
        holder.genre.setText(game.getRegionFull());
        holder.date.setText(game.getDateInfo());
        // Glide loads game.getImage() into the art view, bound to mContext.
        Glide.with(mContext)
                .load(game.getImage())
                .into(holder.image);
        holder.score.setText(game.getMetacriticScore());
        holder.score.setBackgroundResource(game.getDrawableBg());
        holder.platform.setText(game.getPlatformTag().toString());
        holder.platform.setBackgroundColor(game.getPlatformColor());
        // Each bind installs a new click listener on the row, so a click always reports the game
        // currently bound there, along with its art view.
        final View transView = holder.image;
        holder.lyRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGameSelectedListener.onGameSelected(game, transView);
            }
        });
    }

    /**
     * Swaps in the caller's list rather than appending to the current one. The adapter keeps that
     * reference, so later changes the caller makes to it show up on the next refresh.
     */
    public void addAll(List<Game> newList){
        mDataList = newList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return mDataList.get(position).isHighlighted() ? TYPE_NEW : TYPE_OLD;
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list; otherwise returns the list size.
        return mDataList != null && !mDataList.isEmpty() ? mDataList.size(): 0;
    }

    /**
     * Replaces the list with a new empty one instead of emptying the current one, so a list
     * previously passed to addAll is left unchanged.
     */
    public void clear() {
        mDataList = new ArrayList<>();
        notifyDataSetChanged();
    }
}
