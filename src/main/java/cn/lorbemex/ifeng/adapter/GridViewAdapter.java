/*
 * Backs an answer-sheet grid in which each cell shows a question number in a CheckedTextView. A
 * cell is checked when the question's signed value is "1" or its id is in selectList. getView
 * reuses recycled cells through a ViewHolder kept in the view's tag, and getItemId is simply the
 * position.
 */
package cn.lorbemex.ifeng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.model.PaperContentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题卡适配器
 */

public class GridViewAdapter extends BaseAdapter {
    private List<PaperContentBean.QuestionInfoBean> list;
    private Context context;
    boolean isSubm;
    /**
     * Question ids in this package-visible list also mark their cells checked, in addition to the
     * signed flag.
     */
    List<String> selectList = new ArrayList<>();

    public GridViewAdapter(Context context, List<PaperContentBean.QuestionInfoBean> list,boolean isSubm) {
        this.context = context;
        this.list = list;
        this.isSubm=isSubm;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A fresh cell is inflated and its holder stored as the tag; a recycled cell only reads
        // the tag back, so the findViewById lookup happens once per cell.
        if (view == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_addtab_grid, null);
            holder.checktextView = (CheckedTextView) view.findViewById(R.id.checktv_title);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // gPosition holds the index of the last cell built, which follows the order in which the
        // grid requests cells.
        this.gPosition=i;

        holder.checktextView.setText(list.get(i).getQuestionNo());

        // A signed value of "1" or a ticked id marks the question as checked; the else branch
        // resets recycled rows. A null value throws.
        if (list.get(i).getSigned().equals("1") || selectList.contains(list.get(i).getQuestionId())) {
            holder.checktextView.setChecked(true);
        } else {
            holder.checktextView.setChecked(false);
        }



        return view;
    }
    public int gPosition;
    class ViewHolder {
        TextView textView;
        CheckedTextView checktextView;
    }
}
