package me.drakeet.multitype;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MultiType 2.x's MultiTypeAdapter (no registry serves 2.x): a RecyclerView adapter
 * over the caller's list that picks the provider registered for each item's class (or for the class
 * the flat type adapter maps it to).
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<?> mItems;
    private final List<Class<?>> mClasses = new ArrayList<>();
    private final List<ItemViewProvider> mProviders = new ArrayList<>();
    private FlatTypeClassAdapter mFlatTypeAdapter;

    public MultiTypeAdapter(@NonNull List<?> pItems) {
        mItems = pItems;
    }

    public void register(@NonNull Class<?> pClass, @NonNull ItemViewProvider pProvider) {
        int nIndex = mClasses.indexOf(pClass);
        if (nIndex >= 0) {
            mProviders.set(nIndex, pProvider);
        } else {
            mClasses.add(pClass);
            mProviders.add(pProvider);
        }
    }

    public void setFlatTypeAdapter(@NonNull FlatTypeClassAdapter pAdapter) {
        mFlatTypeAdapter = pAdapter;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int pPosition) {
        Object nItem = mItems.get(pPosition);
        Class<?> nClass = mFlatTypeAdapter != null ? mFlatTypeAdapter.onFlattenClass(nItem) : nItem.getClass();
        int nIndex = mClasses.indexOf(nClass);
        for (int i = 0; nIndex < 0 && i < mClasses.size(); i++) {
            if (mClasses.get(i).isAssignableFrom(nClass)) {
                nIndex = i;
            }
        }
        if (nIndex < 0) {
            // An item whose class has no registered provider throws IllegalStateException here,
            // whereas MultiType 2.x throws its own ProviderNotFoundException.
            throw new IllegalStateException("No ItemViewProvider registered for " + nClass.getName());
        }
        return nIndex;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup pParent, int pViewType) {
        return mProviders.get(pViewType).onCreateViewHolder(LayoutInflater.from(pParent.getContext()), pParent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder pHolder, int pPosition) {
        mProviders.get(pHolder.getItemViewType()).onBindViewHolder(pHolder, mItems.get(pPosition));
    }
}
