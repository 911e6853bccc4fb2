/*
 * Shows search history words as rows, each with a delete icon. The provider passes its
 * IconItemClickListener to each holder it creates. The holder listens only on the delete icon and
 * reports the clicked view and the row's adapter position, leaving the actual removal to the
 * listener.
 */
package com.quaralin.ybirdsclient.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.common.IconItemClickListener;

import me.drakeet.multitype.ItemViewProvider;

public class HistoryProvider extends ItemViewProvider<String,HistoryProvider.HistoryHolder> {
    private IconItemClickListener mListener;
    private static final String TAG = "HistoryProvider";

    public HistoryProvider(IconItemClickListener listener){
        this.mListener = listener;
    }
    static class HistoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView mWord;
        private ImageView mDelete;
        /**
         * The holder keeps its own reference, so a click needs no path back to the provider.
         */
        private IconItemClickListener mListener;
        public HistoryHolder(View itemView, IconItemClickListener listener) {
            super(itemView);
            this.mListener = listener;
            mWord = (TextView) itemView.findViewById(R.id.text_history_word);
            mDelete = (ImageView) itemView.findViewById(R.id.img_delete_history_item);
            mDelete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With a null listener, clicks on the icon are ignored.
            if (mListener != null){
                // getAdapterPosition reads the position at click time, which stays correct after
                // earlier rows are inserted or removed; it returns NO_POSITION (-1) while an
                // update is still pending layout.
                mListener.iconClick(v,getAdapterPosition());
            }
        }
    }

    @NonNull
    @Override
    protected HistoryHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new HistoryHolder(inflater.inflate(R.layout.history_item,parent,false),mListener);
    }

    @Override
    protected void onBindViewHolder(@NonNull HistoryHolder holder, @NonNull String s) {
        holder.mWord.setText(s);
    }
}
