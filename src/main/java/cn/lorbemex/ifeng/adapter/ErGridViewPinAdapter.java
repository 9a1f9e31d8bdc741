/*
 * Grid adapter for filter options of type ErrorType.PcListBean, drawing the option at
 * checkItemPosition in white on blue and the rest in dark text on a blue-outlined shape.
 * setCheckItem changes which option is highlighted and redraws the grid. changeState maintains a
 * separate one-true flag set in the public vector. This class never adds elements to that vector,
 * so callers must size it before calling changeState.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class ErGridViewPinAdapter extends BaseAdapter {

    private List<ErrorType.PcListBean> datas = new ArrayList<>();

    /**
     * Holds the index most recently passed to changeState; -1 until the first call.
     */
    private int selectorPosition = -1;
    public Vector<Boolean> vector = new Vector<>();
    /**
     * Initially 0, so the first option is highlighted from the start. Setting -1 leaves every
     * row's colours as they were.
     */
    private int checkItemPosition = 0; //选中的position

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    private Context mContext;
    public ErGridViewPinAdapter(Context context) {

        this.mContext = context;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Hands back the position itself, boxed, not the PcListBean at that position.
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
        ErrorType.PcListBean pcListBean = datas.get(position);
        if (pcListBean != null) {
            // Unlike the other filter adapters, the name is set without an empty check, so every
            // bound row's text is replaced.
            holder.text.setText(pcListBean.getName());

            // When checkItemPosition is -1 no colour is applied, and a recycled row keeps its
            // earlier look.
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

    public void setData(List<ErrorType.PcListBean> data) {
        // Keeps the given list by reference and does not notify. Call notifyDataSetChanged
        // afterwards, and do not pass null, because getCount reads its size.
        this.datas = data;
    }

    /**
     * Resets the previously flagged index to false and then inverts the requested one. Calls for 1
     * and then 3 leave only 3 true, while calling 1 twice leaves 1 true. Either access throws
     * ArrayIndexOutOfBoundsException when vector has no element at that index.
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
