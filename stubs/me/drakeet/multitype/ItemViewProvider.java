package me.drakeet.multitype;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Stand-in for MultiType 2.x's ItemViewProvider (no registry serves 2.x): makes and binds the rows
 * of one item class for a {@link MultiTypeAdapter}.
 */
public abstract class ItemViewProvider<C, V extends RecyclerView.ViewHolder> {

    @NonNull
    protected abstract V onCreateViewHolder(@NonNull LayoutInflater pInflater, @NonNull ViewGroup pParent);

    protected abstract void onBindViewHolder(@NonNull V pHolder, @NonNull C pItem);

    protected final int getPosition(@NonNull RecyclerView.ViewHolder pHolder) {
        return pHolder.getAdapterPosition();
    }
}
