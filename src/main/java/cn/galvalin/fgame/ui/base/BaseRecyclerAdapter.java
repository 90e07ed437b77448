/*
 * RecyclerView adapter base that keeps a context, an inflater made from it, and the caller's data
 * list, stored by reference. Creation and binding are routed through the overridable
 * createItemViewHolder and bindItemViewHolder. Every holder is cast to BaseViewHolder2 and given
 * the shared PageSelectListener.
 */
package cn.galvalin.fgame.ui.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.galvalin.fgame.ui.callback.PageSelectListener;

import java.util.List;

/**
 * 基础RecyclerView Adapter类
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private List<T> data;
    private PageSelectListener listener;

    public BaseRecyclerAdapter(Context context, List<T> data){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    public Context getContext() {
        return context;
    }

    protected LayoutInflater getInflater(){
        return inflater;
    }

    public BaseViewHolder2 createItemViewHolder(ViewGroup parent, int viewType){
        // Returns null unless a subclass overrides it, and onCreateViewHolder hands that result
        // straight to RecyclerView.
        return null;
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        // The count is the list size, so the data list must not be null.
        return data.size();
    }

    public T getItem(int index) {
        return data.get(index);
    }

    public void bindItemViewHolder(BaseViewHolder2 holder, int position){
        attachListener(holder);
    }

    public void attachListener(BaseViewHolder2 holder) {
        holder.setListener(listener);
    }

    public void setOnItemClickListener(PageSelectListener listener) {
        // Holders that are already bound keep the old listener until they are bound again.
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder must be a BaseViewHolder2, or this cast throws.
        bindItemViewHolder((BaseViewHolder2) holder, position);
    }


}
