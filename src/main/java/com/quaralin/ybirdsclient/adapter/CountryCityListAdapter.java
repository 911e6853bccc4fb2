/*
 * Backs a Spinner with a replaceable list of city beans. getView and getDropDownView both go
 * through bind and differ only in the layout they inflate. setBeanList swaps the list and redraws,
 * and a null list counts as empty.
 */
package com.quaralin.ybirdsclient.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.domain.model.bean.entity.CountryCityListEntity;

import java.util.List;

/**
 * The cities of one country in a Spinner, shown by their display name; the items are the beans,
 * so a selection hands back the city's id, name and English name.
 */
public class CountryCityListAdapter extends BaseAdapter {
    private List<CountryCityListEntity.DataBean> mBeanList;

    public CountryCityListAdapter(List<CountryCityListEntity.DataBean> pBeanList) {
        mBeanList = pBeanList;
    }

    public List<CountryCityListEntity.DataBean> getBeanList() {
        return mBeanList;
    }

    public void setBeanList(List<CountryCityListEntity.DataBean> pBeanList) {
        mBeanList = pBeanList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the Spinner stays empty until setBeanList supplies
        // cities.
        return mBeanList == null ? 0 : mBeanList.size();
    }

    @Override
    public CountryCityListEntity.DataBean getItem(int position) {
        return mBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, not the city's id; the city id has to be read from the bean
        // returned by getItem.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, R.layout.publish_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, R.layout.publish_spinner_dropdown_item);
    }

    private View bind(int pPosition, View pConvertView, ViewGroup pParent, int pLayout) {
        // Both layouts must have a TextView as their root, because the whole view is cast and
        // given the city name.
        TextView nView = (TextView) (pConvertView != null ? pConvertView
                : LayoutInflater.from(pParent.getContext()).inflate(pLayout, pParent, false));
        nView.setText(getItem(pPosition).getName());
        return nView;
    }
}
