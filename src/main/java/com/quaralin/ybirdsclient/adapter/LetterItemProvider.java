/*
 * Shows each string item as the text of a one-TextView row in a multitype list, with the holder
 * looking the view up once when the row is created.
 */
package com.quaralin.ybirdsclient.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaralin.ybirdsclient.R;

import me.drakeet.multitype.ItemViewProvider;

public class LetterItemProvider extends ItemViewProvider<String, LetterItemProvider.LetterHolder> {

    @NonNull
    @Override
    protected LetterHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new LetterHolder(layoutInflater.inflate(R.layout.letter_item, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull LetterHolder holder, @NonNull String str) {
        // Holders are recycled across rows, so every bind must set the text to overwrite whatever
        // the recycled row showed before.
        holder.mLetter.setText(str);
    }

    static class LetterHolder extends RecyclerView.ViewHolder {

        TextView mLetter;

        LetterHolder(View itemView) {
            super(itemView);
            mLetter = (TextView) itemView.findViewById(R.id.text_letter);
        }
    }
}
