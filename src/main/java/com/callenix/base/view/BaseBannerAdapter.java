package com.callenix.base.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for BannerViewPager: inflates getLayoutId(viewType) and binds each page with its real
 * position. When looping, the item count is a large multiple so the pager can scroll on in both
 * directions; positions wrap with position % listSize.
 */
public abstract class BaseBannerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    static final int MAX_VALUE = 500;

    private final List<T> mList = new ArrayList<>();

    private boolean isCanLoop = true;

    public abstract int getLayoutId(int viewType);

    public abstract VH createViewHolder(@NonNull ViewGroup parent, @NonNull View itemView, int viewType);

    public abstract void onBind(VH holder, T data, int position, int pageSize);

    @NonNull
    @Override
    public final VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return createViewHolder(parent, itemView, viewType);
    }

    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position) {
        int realPosition = getRealPosition(position);
        onBind(holder, mList.get(realPosition), realPosition, mList.size());
    }

    @Override
    public int getItemCount() {
        if (isCanLoop && mList.size() > 1) {
            return MAX_VALUE;
        }
        return mList.size();
    }

    //真实数据条数
    public int getListSize() {
        return mList.size();
    }

    int getRealPosition(int position) {
        int size = mList.size();
        return size == 0 ? 0 : position % size;
    }

    @SuppressWarnings("unchecked")
    void setData(List<?> list) {
        mList.clear();
        if (list != null) {
            mList.addAll((List<T>) list);
        }
    }

    void setCanLoop(boolean canLoop) {
        isCanLoop = canLoop;
    }
}
