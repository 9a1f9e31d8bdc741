/*
 * Shows each message as title, content and creation time in a read-only list. Every field is
 * written on every bind, with empty values turned into blank text, so a recycled row never keeps
 * text from an earlier message.
 */
package cn.lorbemex.ifeng.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.model.MessageInfo;
import cn.lorbemex.ifeng.util.CommonUtils;

import java.util.ArrayList;

/**
 * 适配器(消息中心)
 */
public class MsgCenterAdapter extends RecyclerView.Adapter<MsgCenterAdapter.MyViewHolder> {

    private ArrayList<MessageInfo.MessageListBean> movieModel = new ArrayList<>();

    /**
     * Keeps the caller's list itself rather than a copy.
     */
    public MsgCenterAdapter(ArrayList<MessageInfo.MessageListBean> movieModel) {
        this.movieModel = movieModel;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msgcenter, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MessageInfo.MessageListBean bean = movieModel.get(position);
        // Whatever CommonUtils.isEmpty treats as empty becomes an empty string before setText, so
        // the view is always overwritten.
        holder.tv_title.setText(CommonUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
        holder.tv_content.setText(CommonUtils.isEmpty(bean.getContent()) ? "" : bean.getContent());
        holder.tv_time.setText(CommonUtils.isEmpty(bean.getCreateTime()) ? "" : bean.getCreateTime());
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list live; the caller must notify after changing it.
        return movieModel.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_content;
        TextView tv_time;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_msg_title);
            tv_content = (TextView) itemView.findViewById(R.id.tv_msg_content);
            tv_time = (TextView) itemView.findViewById(R.id.tv_msg_time);
        }
    }
}
