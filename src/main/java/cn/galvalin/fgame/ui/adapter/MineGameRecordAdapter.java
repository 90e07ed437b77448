/*
 * Adapter for the mine screen list: a header row followed by one row per GameRecord. The base
 * adapter calls the create and bind hooks here for header and item positions. The header holder
 * reads context and callback back from this adapter.
 */
package cn.galvalin.fgame.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import cn.galvalin.fgame.R;
import cn.galvalin.fgame.model.entity.GameRecord;
import cn.galvalin.fgame.mvp.view.MineView;
import cn.galvalin.fgame.ui.base.BaseRecyclerAdapter;
import cn.galvalin.fgame.ui.base.BaseViewHolder;

import java.util.List;

public class MineGameRecordAdapter extends BaseRecyclerAdapter {
    /**
     * Package-visible so the header holder can fetch title text, empty text and guide decisions.
     */
    MineView callback;
    Context context;
    public MineGameRecordAdapter(Context context, List<GameRecord> dataList, MineView callback) {
        super(context, dataList);
        this.context=context;
        this.callback=callback;
    }

    /**
     * Starts the given activity class with the stored context.
     */
    private void openActivity(Class activity) {
        Intent intent = new Intent(context, activity);
        context.startActivity(intent);
    }

    /**
     * Skips binding when getItem returns null or the holder is null.
     */
    public void bindItemHolder(MineGameRecordAdapter$GameRecordItemHolder holder, int position) {
        GameRecord item = (GameRecord) getItem(position);
        if (item != null && holder != null) {
            holder.bind(item, getViewType(), position);
        }
    }

    @Override
    public void onBindItemHolder(BaseViewHolder holder, int position) {
        // The cast assumes every non-header row was created by onCreateItemHolder.
        MineGameRecordAdapter$GameRecordItemHolder gholder=(MineGameRecordAdapter$GameRecordItemHolder) holder;
        bindItemHolder(gholder, position);
    }

    /**
     * The header holder receives this adapter so it can reach context and callback.
     */
    @Override
    public BaseViewHolder onCreateHeaderHolder(ViewGroup parent, int viewType) {
        return new MineGameRecordAdapter$GameRecordTitleHolder(this,
                getInflater().inflate(R.layout.list_header_mine_view, parent, false));
    }

    @Override
    public BaseViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }
    public MineGameRecordAdapter$GameRecordItemHolder createItemHolder(ViewGroup parent, int viewType) {
        return new MineGameRecordAdapter$GameRecordItemHolder(getInflater().inflate(R.layout.listitem_game_record_new, parent, false));
    }
    @Override
    public void onBindHeaderHolder(BaseViewHolder holder, int position) {
        ((MineGameRecordAdapter$GameRecordTitleHolder) holder).bindHeader(holder, position);
    }
    /**
     * Always true, so a header row is always present. The header holder treats a total count of
     * one as an empty list.
     */
    @Override
    public boolean hasHeader() {
        return true;
    }
}
