/*
 * Grid adapter for filter options of type ErrorType.TxListBean. The option at checkItemPosition
 * gets white text on a blue gradient, and the others get dark text on a blue-outlined white
 * background. setCheckItem moves the highlight and redraws the grid. changeState separately tracks
 * one selected flag in the public vector. Nothing here populates that vector, so it must hold
 * enough elements before changeState is used.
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

public class ErGridViewQuestionAdapter extends BaseAdapter {

    private List<ErrorType.TxListBean> datas = new ArrayList<>();

    /**
     * Last index given to changeState; it stays -1 until changeState is first called.
     */
    private int selectorPosition = -1;
    public Vector<Boolean> vector = new Vector<>();
    /**
     * Defaults to 0, highlighting the first option. A value of -1 disables the colour step in
     * getView.
     */
    private int checkItemPosition = 0; //选中的position

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    private Context mContext;
    public ErGridViewQuestionAdapter(Context context) {

        this.mContext = context;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as an Integer, not the data bean.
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
            // Text is only set when CommonUtils.isEmpty rejects the name. An empty name leaves a
            // recycled row showing its previous text.
            if (!CommonUtils.isEmpty(datas.get(position).getName())) {
                holder.text.setText(datas.get(position).getName());
            }

            // Skipped entirely at -1, so recycled rows keep the colours they had.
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
     * Replaces the list reference without redrawing; the caller must call notifyDataSetChanged. A
     * null list breaks getCount.
     */
    public void setData(List<ErrorType.TxListBean> data) {
        this.datas = data;
    }

    /**
     * First sets the earlier flag to false, then toggles the given one, so at most one index is
     * true. Example: 0 and then 5 leaves only 5 true; 5 again stays true, because it is cleared
     * and then flipped back. Both Vector accesses throw ArrayIndexOutOfBoundsException if position
     * is past the vector's size.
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
