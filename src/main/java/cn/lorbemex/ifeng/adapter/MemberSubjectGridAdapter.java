/*
 * Fills a grid with the student's opened subjects, each cell showing the subject name and its
 * remaining time. Cells have no click handling and only display data, which is read live from the
 * caller's list.
 */
package cn.lorbemex.ifeng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.model.StudentVipCenter;
import cn.lorbemex.ifeng.util.CommonUtils;

import java.util.ArrayList;

/**
 * 适配器(会员中心已开通的科目)
 */
public class MemberSubjectGridAdapter extends RecyclerView.Adapter<MemberSubjectGridAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<StudentVipCenter.StudentVipBean> movieModel = new ArrayList<>();

    /**
     * Keeps the caller's list itself rather than a copy.
     */
    public MemberSubjectGridAdapter(Context context, ArrayList<StudentVipCenter.StudentVipBean> movieModel) {
        this.context = context;
        this.movieModel = movieModel;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates through the constructor's context, not the parent's, so each cell takes that
        // context's theme.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_membersubject_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Name and time are each written only when non-empty; otherwise the view keeps the text it
        // already had.
        StudentVipCenter.StudentVipBean vipBean = movieModel.get(position);
        if (!CommonUtils.isEmpty(vipBean.getSubject())) {
            holder.tv_subject.setText(vipBean.getSubject());
        }
        if (!CommonUtils.isEmpty(vipBean.getRemaining_time())) {
            // The remaining time is shown as given behind a label, e.g. a value of 5 shows as
            // 剩余：5.
            holder.tv_time.setText("剩余：" + vipBean.getRemaining_time());
        }
    }

    @Override
    public int getItemCount() {
        return movieModel.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_subject;
        TextView tv_time;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_subject = (TextView) itemView.findViewById(R.id.tv_vip_subject);
            tv_time = (TextView) itemView.findViewById(R.id.tv_vip_time);
        }
    }
}
