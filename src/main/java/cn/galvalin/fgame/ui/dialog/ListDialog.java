/*
 * Shows an array of strings as single-text rows in a dialog and hands row taps to a
 * caller-supplied listener. The constructor sets the layout before ButterKnife.bind, because bind
 * looks up mLv in that layout. Rows appear only after setItems, and calling setItems again
 * replaces the adapter and the listener.
 */
package cn.galvalin.fgame.ui.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.galvalin.common.util.StringUtils;
import cn.galvalin.fgame.R;

/**
 * 通用List弹出框
 */
public class ListDialog extends ScreenFitDialog {

    @Bind(R.id.lv)
    ListView mLv;

    public ListDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_list);
        fitWindowWidth();
        // Must follow setContentView; binding earlier finds no lv view and fails.
        ButterKnife.bind(this);
    }

    /**
     * 设置选项；点击某项时交给listener
     */
    public void setItems(String[] items, AdapterView.OnItemClickListener listener) {
        SimpleTextAdapter adapter = new SimpleTextAdapter();
        // The adapter borrows the dialog's inflater for its rows.
        adapter.inflater = getLayoutInflater();
        adapter.items = items;
        mLv.setAdapter(adapter);
        mLv.setOnItemClickListener(listener);
    }

    /**
     * simple TextView构成的item
     */
    static class SimpleTextAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        private String[] items;

        static class ViewHolder {

            @Bind(R.id.simple_tv)
            TextView tv;

            public ViewHolder(View v) {
                ButterKnife.bind(this, v);
            }
        }

        @Override
        public int getCount() {
            // A null items array throws here, so setItems needs a non-null array.
            return items.length;
        }

        @Override
        public Object getItem(int position) {
            // Together with getItemId returning 0, the listener gets id 0 for every row and must
            // use the position to find the string.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Views without a ViewHolder tag are inflated fresh instead of being reused.
            if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
                // Inflated with a null parent, so layout params from the row layout's root are not
                // applied.
                convertView = inflater.inflate(R.layout.listitem_simple_text, null, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            String item = items[position];
            // Strings that StringUtils.isEmpty reports as empty skip setText, so the row keeps
            // whatever text its view already held.
            if (!StringUtils.isEmpty(item)) {
                holder.tv.setText(item);
            }
            return convertView;
        }
    }


}
