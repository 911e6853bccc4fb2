/*
 * Adds click, long-click and drag/swipe handling to one RecyclerView, keeping its instance in a
 * view tag. addTo creates or reuses that instance, and the fluent setters store listeners and
 * adapters. A child attach listener wires click handlers onto each item view as it attaches. The
 * built-in ItemTouchHelper callback turns drags and swipes into ItemTouchHelperAdapter calls and
 * selection changes into ItemTouchHelperViewHolder calls. removeFrom undoes the tag and attach
 * listener, while removeItemTouchHelper detaches the touch helpers.
 */
package com.quaralin.ybirdsclient.common;

import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.quaralin.ybirdsclient.R;

public class RecyclerItemSupport {

    private final RecyclerView mRecyclerView;

    private OnItemClickListener mItemClickListener;

    private OnItemLongClickListener mItemLongClickListener;

    private ItemTouchHelper mItemTouchHelper, mCustomItemTouchHelper;

    private ItemTouchHelperAdapter mHelperAdapter;

    private ItemTouchHelperViewHolder mHelperViewHolder;

    /**
     * Private, so addTo is the only way to create an instance. Storing it under the
     * item_click_support tag lets addTo and removeFrom find it again.
     */
    private RecyclerItemSupport(RecyclerView pRecyclerView) {
        mRecyclerView = pRecyclerView;
        mRecyclerView.setTag(R.id.item_click_support, this);
        // 给mRecyclerView apply一个OnChildAttachStateChangeListener以致到在第一个孩子被attach到window的时候去监听点击
        mRecyclerView.addOnChildAttachStateChangeListener(mAttachListener);
    }

    /**
     * A second call on the same RecyclerView returns the instance already in its tag, with its
     * listeners, rather than registering another attach listener.
     */
    public static RecyclerItemSupport addTo(RecyclerView pRecyclerView) {
        RecyclerItemSupport nSupport = (RecyclerItemSupport) pRecyclerView.getTag(R.id.item_click_support);
        if(nSupport == null) {
            nSupport = new RecyclerItemSupport(pRecyclerView);
        }

        return nSupport;
    }

    /**
     * Returns null when nothing was attached. Detaching stops wiring newly attached children, but
     * listeners already set on item views stay. Touch helpers are released only by
     * removeItemTouchHelper.
     */
    public static RecyclerItemSupport removeFrom(RecyclerView pRecyclerView) {
        RecyclerItemSupport nSupport = (RecyclerItemSupport) pRecyclerView.getTag(R.id.item_click_support);
        if(nSupport != null) {
            nSupport.detach(pRecyclerView);
        }

        return nSupport;
    }

    // ================= 点击事件 ==================
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(mItemClickListener != null) {
                RecyclerView.ViewHolder nHolder = mRecyclerView.getChildViewHolder(v);
                mItemClickListener.onItemClicked(mRecyclerView, nHolder.getAdapterPosition(), v);
            }
        }
    };

    /**
     * Without a listener this returns false, leaving the long press unconsumed; otherwise the
     * listener's return value decides.
     */
    private View.OnLongClickListener mLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            boolean nStatus = false;

            if(mItemLongClickListener != null) {
                RecyclerView.ViewHolder nHolder = mRecyclerView.getChildViewHolder(v);
                nStatus = mItemLongClickListener.onItemLongClicked(mRecyclerView, nHolder.getAdapterPosition(), v);
            }

            return nStatus;
        }
    };

    // ================= ItemTouchHelper对接 ===============
    private SimpleItemTouchHelperCallback mItemTouchCallback = new SimpleItemTouchHelperCallback() {

        private static final float ALPHA_FULL = 1.0f;

        @Override
        public boolean isLongPressDragEnabled() {
            return mDragEnabled; // 长按事件拖拽开启
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return mSwipeEnable; // 滑动删除开启
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // 网格: 四个方向拖拽, 不可滑动; 列表: 上下拖拽, 左右滑动
            return recyclerView.getLayoutManager() instanceof GridLayoutManager ?
                    makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) :
                    makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
        }

        // Moves are allowed only between items of the same view type. Returning false, which also
        // happens with no adapter set, tells ItemTouchHelper the move did not happen.
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            boolean nStatus = false;
            if(source.getItemViewType() == target.getItemViewType()) {
                if(mHelperAdapter != null) {
                    nStatus = mHelperAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
                }
            }

            return nStatus;
        }

        // The swipe is reported by the item's current adapter position; swiping the third row
        // gives onItemDismiss(2).
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            if(mHelperAdapter != null) {
                mHelperAdapter.onItemDismiss(viewHolder.getAdapterPosition());
            }
        }

        // During a swipe the view is moved by hand and faded by distance. Width 400 and dX -100
        // give alpha 1 - 100/400 = 0.75, reaching 0 at a full width, while drags use the default
        // drawing.
        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, final float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // Get RecyclerView item from the ViewHolder
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                // dx按响应方向计算; 向右为正值, 向左为负值
                float alpha = ALPHA_FULL - Math.abs(dX) / (float)viewHolder.itemView.getWidth();
                viewHolder.itemView.setAlpha(alpha);
                viewHolder.itemView.setTranslationX(dX);
            } else {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        }

        // ItemTouchHelper passes a null holder when the state returns to idle, so only the start
        // of a drag or swipe reaches onItemSelected.
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // We only want the active item.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                if(mHelperViewHolder != null) {
                    mHelperViewHolder.onItemSelected(viewHolder, actionState);
                }
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        // Restores full alpha, because onChildDraw faded the view during the swipe and the view
        // may be reused for another item.
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            viewHolder.itemView.setAlpha(ALPHA_FULL);
            if(mHelperViewHolder != null) {
                mHelperViewHolder.onItemClear(recyclerView, viewHolder);
            }
        }
    };

    /**
     * Listeners are wired as each child attaches, so only listeners set before an item view
     * attaches reach it. Views already attached when a setter runs get nothing until they attach
     * again.
     */
    private RecyclerView.OnChildAttachStateChangeListener mAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {

            if(mItemClickListener != null) {
                view.setOnClickListener(mClickListener);
            }

            if(mItemLongClickListener != null) {
                //handle OnItemLongClickListener if it's not null.
                view.setOnLongClickListener(mLongClickListener);
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {}
    };

    public RecyclerItemSupport setItemClickListener(OnItemClickListener pClickListener) {
        mItemClickListener = pClickListener;
        return this;
    }

    public RecyclerItemSupport setItemLongClickListener(OnItemLongClickListener pLongClickListener) {
        mItemLongClickListener = pLongClickListener;
        return this;
    }

    public RecyclerItemSupport setHelperAdapter(ItemTouchHelperAdapter pHelperAdapter) {
        mHelperAdapter = pHelperAdapter;
        return this;
    }

    public RecyclerItemSupport setHelperViewHolder(ItemTouchHelperViewHolder pHelperViewHolder) {
        mHelperViewHolder = pHelperViewHolder;
        return this;
    }

    /**
     * The helper is created once and reused, so repeated calls attach the same helper again
     * instead of creating another.
     */
    public RecyclerItemSupport addItemTouchHelper() {
        if(mItemTouchHelper == null) {
            mItemTouchHelper = new ItemTouchHelper(mItemTouchCallback);
        }
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
        return this;
    }

    /**
     * pCallback is used only on the first call; later calls reattach the existing custom helper
     * and ignore the argument. This helper and the default one can both be attached at once.
     */
    public RecyclerItemSupport addItemTouchHelper(@NonNull SimpleItemTouchHelperCallback pCallback) {
        if(mCustomItemTouchHelper == null) {
            mCustomItemTouchHelper = new ItemTouchHelper(pCallback);
        }

        mCustomItemTouchHelper.attachToRecyclerView(mRecyclerView);
        return this;
    }

    /**
     * Detaches both helpers but keeps them, so a later addItemTouchHelper call reattaches the same
     * instances.
     */
    public RecyclerItemSupport removeItemTouchHelper() {
        if(mItemTouchHelper != null) {
            mItemTouchHelper.attachToRecyclerView(null);
        }

        if(mCustomItemTouchHelper != null) {
            mCustomItemTouchHelper.attachToRecyclerView(null);
        }

        return this;
    }

    public SimpleItemTouchHelperCallback getItemTouchCallback() {
        return mItemTouchCallback;
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView pRecyclerView, int position, View v);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClicked(RecyclerView pRecyclerView, int position, View v);
    }

    public interface OnItemDeleteListener {
        boolean onItemDelete(View pView, int pDeletePosition);
    }

    public interface ItemTouchHelperAdapter {
        boolean onItemMove(int fromPosition, int toPosition);

        void onItemDismiss(int position);
    }

    public interface ItemTouchHelperViewHolder {
        void onItemSelected(RecyclerView.ViewHolder viewHolder, int actionState);

        void onItemClear(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);
    }

    public interface OnStartDragSwipeListener {
        void onStartDrag(RecyclerView.ViewHolder viewHolder);

        void onStartSwipe(RecyclerView.ViewHolder viewHolder);
    }

    /**
     * A non-static inner class, so every instance belongs to a RecyclerItemSupport, e.g.
     * support.new SimpleItemTouchHelperCallback() {...}. Both flags start as true.
     */
    public abstract class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

        protected boolean mDragEnabled = true, mSwipeEnable = true;

        public void setDragEnabled(boolean pEnable) {
            mDragEnabled = pEnable;
        }

        public void setSwipeEnable(boolean pEnable) {
            mSwipeEnable = pEnable;
        }
    }

    /**
     * Undoes the constructor's registration; clearing the tag makes the next addTo build a fresh
     * instance.
     */
    private void detach(RecyclerView pRecyclerView) {
        pRecyclerView.removeOnChildAttachStateChangeListener(mAttachListener);
        pRecyclerView.setTag(R.id.item_click_support, null);
    }
}
