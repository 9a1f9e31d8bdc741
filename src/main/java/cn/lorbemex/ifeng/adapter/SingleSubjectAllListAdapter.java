/*
 * Shows StudySingleQue.DataBean entries as RecyclerView rows built from
 * R.layout.fire_tab_parent_group_item, each displaying the entry's name. onBindViewHolder sets
 * that text and a click handler. Taps are passed as positions to the IOnItemClickListener given to
 * setOnItemClickListener, which must be set first.
 */
package cn.lorbemex.ifeng.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.model.StudySingleQue;

import java.util.ArrayList;
import java.util.List;

public class SingleSubjectAllListAdapter extends RecyclerView.Adapter<SingleSubjectAllListAdapter.MyViewHolder> {

    private static final String TAG = SingleSubjectAllListAdapter.class.getSimpleName();
    private List<StudySingleQue.DataBean> movieModel = new ArrayList<>();
    private IOnItemClickListener mOnItemClickListener;

    /**
     * Accepts any List and keeps it by reference, so the caller's later edits show after the
     * adapter is notified.
     */
    public SingleSubjectAllListAdapter(List<StudySingleQue.DataBean> movieModel) {
        this.movieModel = movieModel;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        MyViewHolder myViewHolder = new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fire_tab_parent_group_item, parent, false));
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final StudySingleQue.DataBean subjectsBean = movieModel.get(position);

        // The name goes to the TextView as is, with no empty check; every bind sets it, so a
        // recycled row still shows the new entry's value.
        holder.tv_name.setText(subjectsBean.getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sends the position captured when the row was bound, not getAdapterPosition, so
                // it is the index from that bind.
                mOnItemClickListener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return movieModel.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.parentGroupTV)
        TextView tv_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface IOnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(IOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


}
