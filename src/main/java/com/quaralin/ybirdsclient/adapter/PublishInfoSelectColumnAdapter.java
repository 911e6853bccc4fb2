/*
 * Lists second-level classify menus by name for an AdapterView, using the convertView reuse
 * pattern. getView inflates a row only when no recycled view is offered, and stores an
 * ItemViewHolder in the view's tag. Later calls reuse both, so each row's TextView is looked up
 * only once. Counts and items are read straight from the caller's list.
 */
package com.quaralin.ybirdsclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quaralin.ybirdsclient.R;
import com.quaralin.ybirdsclient.domain.model.bean.entity.ClassifyMenuEntity;

import java.util.List;

public class PublishInfoSelectColumnAdapter extends BaseAdapter {

    private static final String TAG = "SelectColumnAdapter";

    private LayoutInflater mInflater;

    private Context mContext;

    private List<ClassifyMenuEntity.FirstLevelMenu.SecondLevelMenu> mColumnList;

    public PublishInfoSelectColumnAdapter(Context context, List<ClassifyMenuEntity.FirstLevelMenu.SecondLevelMenu> menus) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        // The caller's list reference is kept as is. It must be non-null, and later changes to it
        // show once the adapter is notified.
        mColumnList = menus;
    }

    @Override
    public int getCount() {
        return mColumnList.size();
    }

    @Override
    public Object getItem(int position) {
        return mColumnList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        if (convertView != null) {
            // Any recycled view was inflated by this method, which set its holder as the tag, so
            // this cast holds.
            holder = (ItemViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.publish_info_select_column_item, parent, false);
            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);
        }

        holder.mCatName.setText(mColumnList.get(position).getCat_name());

        return convertView;
    }

    public static class ItemViewHolder {

        TextView mCatName;

        public ItemViewHolder(View view) {
            mCatName = ((TextView) view.findViewById(R.id.tv_publish_info_select_cat_name));
        }
    }
}
