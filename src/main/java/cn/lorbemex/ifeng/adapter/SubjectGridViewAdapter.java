/*
 * Backs a grid of subjects: each StudyAllSubject.DataBean in the supplied list becomes one cell
 * showing its subject name and, when its image name is one of ten recognised names, an image
 * resolved from that name. Cells are inflated once and then recycled, with a ViewHolder kept in
 * each cell's tag so that rebinding skips the view lookups.
 */
package cn.lorbemex.ifeng.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.model.StudyAllSubject;
import cn.lorbemex.ifeng.util.CommonUtils;

import java.util.ArrayList;

public class SubjectGridViewAdapter extends BaseAdapter {

    private Context context;
    /**
     * The caller's list itself is kept, not a copy, so getCount, getItem and getView all read its
     * current contents.
     */
    private ArrayList<StudyAllSubject.DataBean> list;

    public SubjectGridViewAdapter(Context context, ArrayList<StudyAllSubject.DataBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    @SuppressWarnings("deprecation")
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no recycled cell is available, so the layout is inflated and
        // its two child views are cached in a new ViewHolder stored as the tag; otherwise the tag
        // set here earlier is read back.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_addtab_grid_study, null);
            viewHolder.textView = (TextView) convertView.findViewById(R.id.text);
            viewHolder.pic = (ImageView) convertView.findViewById(R.id.pic);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.textView.setText(list.get(position).getSubjectName());
        // Only these ten image names get a picture, each resolved by CommonUtils.getResource from
        // the name itself; for example img_errors_math matches the first branch, while an empty or
        // unlisted name falls through to the final else.
        if (!CommonUtils.isEmpty(list.get(position).getAppsubjectimg()) && list.get(position).getAppsubjectimg().equals("img_errors_math")){
            viewHolder.pic.setImageResource(CommonUtils.getResource(context,list.get(position).getAppsubjectimg()));
        }else  if (!CommonUtils.isEmpty(list.get(position).getAppsubjectimg()) && list.get(position).getAppsubjectimg().equals("img_errors_chinese")){
            viewHolder.pic.setImageResource(CommonUtils.getResource(context,list.get(position).getAppsubjectimg()));
        }else  if (!CommonUtils.isEmpty(list.get(position).getAppsubjectimg()) && list.get(position).getAppsubjectimg().equals("img_errors_english")){
            viewHolder.pic.setImageResource(CommonUtils.getResource(context,list.get(position).getAppsubjectimg()));
        }else  if (!CommonUtils.isEmpty(list.get(position).getAppsubjectimg()) && list.get(position).getAppsubjectimg().equals("img_errors_chemistry")){
            viewHolder.pic.setImageResource(CommonUtils.getResource(context,list.get(position).getAppsubjectimg()));
        }else  if (!CommonUtils.isEmpty(list.get(position).getAppsubjectimg()) && list.get(position).getAppsubjectimg().equals("img_errors_physics")){
            viewHolder.pic.setImageResource(CommonUtils.getResource(context,list.get(position).getAppsubjectimg()));
        }else  if (!CommonUtils.isEmpty(list.get(position).getAppsubjectimg()) && list.get(position).getAppsubjectimg().equals("img_errors_history")){
            viewHolder.pic.setImageResource(CommonUtils.getResource(context,list.get(position).getAppsubjectimg()));
        }else  if (!CommonUtils.isEmpty(list.get(position).getAppsubjectimg()) && list.get(position).getAppsubjectimg().equals("img_errors_politics")){
            viewHolder.pic.setImageResource(CommonUtils.getResource(context,list.get(position).getAppsubjectimg()));
        }else  if (!CommonUtils.isEmpty(list.get(position).getAppsubjectimg()) && list.get(position).getAppsubjectimg().equals("img_errors_biology")){
            viewHolder.pic.setImageResource(CommonUtils.getResource(context,list.get(position).getAppsubjectimg()));
        }else  if (!CommonUtils.isEmpty(list.get(position).getAppsubjectimg()) && list.get(position).getAppsubjectimg().equals("img_errors_geography")){
            viewHolder.pic.setImageResource(CommonUtils.getResource(context,list.get(position).getAppsubjectimg()));
        }else  if (!CommonUtils.isEmpty(list.get(position).getAppsubjectimg()) && list.get(position).getAppsubjectimg().equals("img_errors_unifiedexam")){
            viewHolder.pic.setImageResource(CommonUtils.getResource(context,list.get(position).getAppsubjectimg()));
        }else {
            viewHolder.pic.setImageDrawable(null);
        }
        return convertView;
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter; it only caches the
     * two child views found at inflation.
     */
    class ViewHolder {
        TextView textView;
        ImageView pic;
    }
}
