/*
 * Grid adapter for filter options of type ErrorType.BaseListBean. The option at checkItemPosition
 * is shown as white text on a blue gradient, and all others as dark text on a blue-outlined white
 * shape. setCheckItem changes the highlighted option and redraws the grid. changeState separately
 * maintains a single-selection flag set in the public vector. Because this class never adds to
 * vector, callers must fill it before changeState runs.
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
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class ErGridViewTimeAdapter extends BaseAdapter {


    private List<ErrorType.BaseListBean> datas = new ArrayList<>();

    /**
     * Index flagged by the last changeState call; -1 before any call.
     */
    private int selectorPosition = -1;
    public Vector<Boolean> vector = new Vector<>();
    public HashMap<Integer, Boolean> checkedMap = new HashMap<Integer, Boolean>();

    /**
     * Begins at 0, so the first option shows as selected until setCheckItem runs. Setting -1 makes
     * getView leave colours alone.
     */
    private int checkItemPosition = 0; //选中的position
    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    private Context mContext;
    public ErGridViewTimeAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {

        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Gives back the position, boxed, instead of the BaseListBean.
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
            // A name that CommonUtils.isEmpty reports as empty is not written, so a reused row
            // keeps its older text.
            if (!CommonUtils.isEmpty(datas.get(position).getName())) {
                holder.text.setText(datas.get(position).getName());
            }

            // At -1 neither colour branch runs, and a reused view keeps its prior styling.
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
     * Only swaps the list reference. Redrawing needs a separate notifyDataSetChanged call, and
     * null would make getCount throw.
     */
    public void setData(List<ErrorType.BaseListBean> data) {
        this.datas = data;
    }

    /**
     * Clears the earlier flag and then toggles the requested index. Selecting 2 and then 4 leaves
     * only 4 true, and selecting 4 twice keeps it true. Either Vector call throws
     * ArrayIndexOutOfBoundsException when vector is shorter than position + 1.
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
