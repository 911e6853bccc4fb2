/*
 * Supplies the views of the popular-city grid from a list that setPopularCityList swaps in and
 * redraws through notifyDataSetChanged. isState is checked on every count, item and view call, so
 * the grid shows either cities or one status cell; each cell is the root of hot_city_item, used as
 * a TextView.
 */
package com.quaralin.ybirdsclient.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.domain.model.bean.entity.PopularCityBean;

import java.util.List;

/**
 * 热门城市 grid. A null list shows one "loading" cell, an empty list one "click to reload" cell;
 * those cells carry their text as the tag, which SelectCountryCityActivity.onItemClick reads.
 */
public class PopularCityAdapter extends BaseAdapter {
    private Context mContext;
    private List<PopularCityBean> mPopularCityList;

    public PopularCityAdapter(Context pContext, @Nullable List<PopularCityBean> pPopularCityList) {
        mContext = pContext;
        mPopularCityList = pPopularCityList;
    }

    public void setPopularCityList(@Nullable List<PopularCityBean> pPopularCityList) {
        mPopularCityList = pPopularCityList;
        notifyDataSetChanged();
    }

    private boolean isState() {
        return mPopularCityList == null || mPopularCityList.isEmpty();
    }

    @Override
    public int getCount() {
        // One cell in state mode gives the status text a place; getItem then returns null, so a
        // click handler must not read it as a city.
        return isState() ? 1 : mPopularCityList.size();
    }

    @Override
    public PopularCityBean getItem(int position) {
        return isState() ? null : mPopularCityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as is; the cast needs hot_city_item's root to be a TextView,
        // or it throws ClassCastException.
        TextView nCity = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.hot_city_item, parent, false));
        if (isState()) {
            String nState = mContext.getString(mPopularCityList == null
                    ? R.string.app_api_data_loading : R.string.app_api_data_click_loading);
            nCity.setText(nState);
            nCity.setTag(nState);
        } else {
            nCity.setText(getItem(position).getName());
            // A recycled status cell still carries its tag; clearing it stops a city cell from
            // being read as a status cell.
            nCity.setTag(null);
        }
        return nCity;
    }
}
