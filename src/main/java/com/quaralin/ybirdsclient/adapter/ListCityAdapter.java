/*
 * Binds a LinkedList mixing letter headers and city beans to one TextView per row, the class of
 * each item choosing the layout. A null or empty list is shown as a single state row instead.
 * setListCity swaps the list and redraws everything. City and state rows pass clicks to the
 * listener with their adapter position; letter rows get no listener.
 */
package com.quaralin.ybirdsclient.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.domain.model.bean.entity.CityBean;

import java.util.LinkedList;

/**
 * A–Z city list: String items are letter headers, CityBean items cities (tagged with their bean).
 * A null list shows one "loading" row, an empty list one "click to reload" row, tagged with their
 * text. City and state rows report clicks to the listener.
 */
public class ListCityAdapter extends RecyclerView.Adapter<ListCityAdapter.TextHolder> {
    private static final int TYPE_STATE = 0;
    private static final int TYPE_LETTER = 1;
    private static final int TYPE_CITY = 2;

    private CityItemOnClickListener mListener;
    private LinkedList<Object> mListCity;

    public interface CityItemOnClickListener {
        void onCityItemClick(View pView, int pPosition);
    }

    public ListCityAdapter(CityItemOnClickListener pListener, @Nullable LinkedList<Object> pListCity) {
        mListener = pListener;
        mListCity = pListCity;
    }

    public void setListCity(@Nullable LinkedList<Object> pListCity) {
        mListCity = pListCity;
        notifyDataSetChanged();
    }

    /**
     * Null and empty both give the single state row; only the text bound to it tells them apart.
     */
    private boolean isState() {
        return mListCity == null || mListCity.isEmpty();
    }

    @Override
    public int getItemCount() {
        // For example, the list ["A", city, city] gives 3 rows, while null or an empty list gives
        // 1.
        return isState() ? 1 : mListCity.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isState()) {
            return TYPE_STATE;
        }
        // Any item that is not a CityBean is a header and is shown through String.valueOf.
        return mListCity.get(position) instanceof CityBean ? TYPE_CITY : TYPE_LETTER;
    }

    @Override
    public TextHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each of the three layouts must have a TextView as its root, because TextHolder casts the
        // whole item view.
        int nLayout = viewType == TYPE_CITY ? R.layout.list_city_item
                : viewType == TYPE_LETTER ? R.layout.letter_item : R.layout.list_city_state_item;
        return new TextHolder(LayoutInflater.from(parent.getContext()).inflate(nLayout, parent, false),
                viewType == TYPE_LETTER ? null : mListener);
    }

    @Override
    public void onBindViewHolder(TextHolder holder, int position) {
        if (isState()) {
            // The tag holds the same string as the text, read through the row's context, so a
            // click on this row carries the current state.
            String nState = holder.mText.getContext().getString(mListCity == null
                    ? R.string.app_api_data_loading : R.string.app_api_data_click_loading);
            holder.mText.setText(nState);
            holder.mText.setTag(nState);
        } else if (mListCity.get(position) instanceof CityBean) {
            CityBean nCity = (CityBean) mListCity.get(position);
            holder.mText.setText(nCity.getName());
            holder.mText.setTag(nCity);
        } else {
            holder.mText.setText(String.valueOf(mListCity.get(position)));
        }
    }

    static class TextHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mText;
        CityItemOnClickListener mListener;

        TextHolder(View itemView, CityItemOnClickListener pListener) {
            super(itemView);
            mText = (TextView) itemView;
            mListener = pListener;
            if (pListener != null) {
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            mListener.onCityItemClick(v, getAdapterPosition());
        }
    }
}
