/*
 * Grid adapter for filter options of type ErrorType.NdListBean. The option at checkItemPosition is
 * drawn with white text on a blue gradient, and every other option with dark text on a
 * blue-outlined white shape. setCheckItem moves that highlight and redraws the grid. changeState
 * keeps a separate single-selection flag set in the public vector. This class never fills that
 * vector, so callers must give it elements first.
 */
package cn.lorbemex.ifeng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.model.ErrorType;
import cn.lorbemex.ifeng.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class ErGridViewDuffAdapter extends BaseAdapter {

    private List<ErrorType.NdListBean> datas = new ArrayList<>();

    /**
     * Index of the flag set by the last changeState call; -1 means none has been set yet.
     */
    private int selectorPosition = -1;
    public Vector<Boolean> vector = new Vector<>();
    /**
     * Starts at 0, so the first option is highlighted until setCheckItem is called. A value of -1
     * stops getView from restyling rows.
     */
    private int checkItemPosition = 0; //选中的position

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    private Context mContext;
    public ErGridViewDuffAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position rather than the bean; callers needing data must index their
        // own list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View mView, ViewGroup parent) {
        ViewHolder holder;// 布局初始化

        if (mView == null) {
            holder = new ViewHolder();
            mView = LayoutInflater.from(mContext).inflate(R.layout.item_filter, null);
            holder.ll = (RelativeLayout) mView.findViewById(R.id.ll);
            holder.text = (TextView) mView.findViewById(R.id.tv);
            mView.setTag(holder);
        } else {
            holder = (ViewHolder) mView.getTag();
        }
        if (datas.get(position) != null) {
            // The name is only written when CommonUtils.isEmpty rejects it. A recycled row with an
            // empty name therefore keeps the text of the row it last showed.
            if (!CommonUtils.isEmpty(datas.get(position).getName())) {
                holder.text.setText(datas.get(position).getName());
            }

            // With -1 the colours are left untouched, so a recycled view keeps whatever styling it
            // had before.
            if (checkItemPosition != -1) {
                if (checkItemPosition == position) {
                    holder.text.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.ll.setBackgroundResource(R.drawable.shape_gradient_blue);
                } else {
                    holder.text.setTextColor(mContext.getResources().getColor(R.color.lightblack));
                    holder.ll.setBackgroundResource(R.drawable.shape_gradient_white_stroke_blue);
                }
            }
        }
        return mView;
    }

    class ViewHolder {
        private TextView text;
        private RelativeLayout ll;
    }

    /**
     * Stores the reference without calling notifyDataSetChanged, so the caller must trigger the
     * redraw. Passing null makes getCount throw.
     */
    public void setData(List<ErrorType.NdListBean> data) {
    this.datas = data;
    }

    /**
     * Clears the previous flag, then flips the tapped one. Tapping 2 and then 4 leaves only index
     * 4 true. Tapping 2 twice first clears it and then flips it back to true, so a repeat tap
     * never unsets it. The call throws ArrayIndexOutOfBoundsException unless vector already has an
     * element at position.
     */
    public void changeState(int position) {
        if (selectorPosition != -1) {
            vector.setElementAt(false, selectorPosition);
        }
        vector.setElementAt(!vector.elementAt(position), position);
        selectorPosition = position;
        notifyDataSetChanged();
    }
}
