/*
 * Lists StudentVipCenter.StudentVipBean entries in a RecyclerView, with one item_membersubjectbuy
 * row per entry showing its subject text. onCreateViewHolder inflates the row into a MyViewHolder
 * bound by ButterKnife, and onBindViewHolder sets the text and a click handler. Clicks go to the
 * IOnItemClickListener set through setOnItemClickListener, which must be set before any row is
 * tapped.
 */
package cn.lorbemex.ifeng.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.model.StudentVipCenter;
import cn.lorbemex.ifeng.util.CommonUtils;

import java.util.ArrayList;

/**
 * 适配器(会员购买科目的适配器)
 */
public class MemberSubjectBuyAdapter extends RecyclerView.Adapter<MemberSubjectBuyAdapter.MyViewHolder> {

    private static final String TAG = MemberSubjectBuyAdapter.class.getSimpleName();
    private ArrayList<StudentVipCenter.StudentVipBean> movieModel = new ArrayList<>();
    private IOnItemClickListener mOnItemClickListener;

    /**
     * The list is held by reference, so changes the caller makes to it show after the adapter is
     * notified.
     */
    public MemberSubjectBuyAdapter(ArrayList<StudentVipCenter.StudentVipBean> movieModel) {
        this.movieModel = movieModel;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        MyViewHolder myViewHolder = new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_membersubjectbuy, parent, false));
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The subject text is set only when it is non-empty, and cleared otherwise.
        if (!CommonUtils.isEmpty( movieModel.get(position).getSubject())) {
            holder.tvMovieTitle.setText(movieModel.get(position).getSubject());
        } else {
            holder.tvMovieTitle.setText("");
        }




        // The position is read with getAdapterPosition at tap time, so it matches the row's
        // current place in the list rather than where it was when bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mOnItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });


    }

    @Override
    public int getItemCount() {
        return movieModel.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_export)
        TextView tvMovieTitle;
        @BindView(R.id.imglo)
        ImageView pic;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives only the adapter position; the matching bean is the one at that index of the list
     * passed to the constructor.
     */
    public interface IOnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(IOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


}
