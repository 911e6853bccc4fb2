/*
 * Binds hot city entries into list rows that show only the value returned by getEn. The provider
 * inflates hot_city_item, and the holder caches its single TextView.
 */
package com.quaralin.ybirdsclient.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.domain.model.bean.entity.HotAllCityEntity;

import me.drakeet.multitype.ItemViewProvider;

/**
 * desc：热门城市适配器
 */
public class HotCityProvider extends
        ItemViewProvider<HotAllCityEntity.Data.HotCitys, HotCityProvider.CityHolder> {
    @NonNull
    @Override
    protected CityHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup viewGroup) {
        // Attach is false because the RecyclerView attaches the row itself.
        return new CityHolder(inflater.inflate(R.layout.hot_city_item, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull CityHolder holder,
                                    @NonNull HotAllCityEntity.Data.HotCitys hot) {
        // Only getEn is shown; no other field of the entry reaches the row.
        holder.mCity.setText(hot.getEn());
    }

    static class CityHolder extends RecyclerView.ViewHolder {
        TextView mCity;

        CityHolder(View itemView) {
            super(itemView);
            // Found once per inflated row, so each bind only sets text.
            mCity = (TextView) itemView.findViewById(R.id.text_hot_city);
        }
    }
}
