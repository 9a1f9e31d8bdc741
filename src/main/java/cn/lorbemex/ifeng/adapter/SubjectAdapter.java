/*
 * Lists StudyBean.DataBean entries in a RecyclerView, each subject_item row showing a name, a
 * subject name, the getLaunched date and an unread marker. onCreateViewHolder inflates the row
 * into a MyViewHolder bound by ButterKnife. onBindViewHolder fills every view from the entry at
 * that position and installs a click handler. That handler reports the current position and
 * subject name to the IOnItemClickListener from setOnItemClickListener.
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
import cn.lorbemex.ifeng.model.StudyBean;
import cn.lorbemex.ifeng.util.CommonUtils;
import cn.lorbemex.ifeng.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.MyViewHolder> {

    private static final String TAG = SubjectAdapter.class.getSimpleName();
    private List<StudyBean.DataBean> movieModel = new ArrayList<>();
    private IOnItemClickListener mOnItemClickListener;

    private boolean isCheck = false;//是否选中
    private ArrayList<Integer> selectPositions = new ArrayList<>();//被选中的下标

    /**
     * Only an ArrayList is accepted, though the field is a List; it is kept by reference, so the
     * caller's edits show after the adapter is notified.
     */
    public SubjectAdapter(ArrayList<StudyBean.DataBean> movieModel) {
        this.movieModel = movieModel;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        MyViewHolder myViewHolder = new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.subject_item, parent, false));
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final StudyBean.DataBean subjectsBean = movieModel.get(position);

        // Name, subject and date are each shown only when their source value has text, and
        // cleared otherwise, so a recycled row keeps nothing of its previous item.
        if (!CommonUtils.isEmpty(subjectsBean.getName())) {
            holder.tvMovieTitle.setText(subjectsBean.getName());
        } else {
            holder.tvMovieTitle.setText("");
        }


        if (!CommonUtils.isEmpty(subjectsBean.getSubjectName())) {
            holder.tvMovieCast.setText(subjectsBean.getSubjectName());

        } else {
            holder.tvMovieCast.setText("");
        }
        if (!CommonUtils.isEmpty(subjectsBean.getLaunched())) {
            // The raw getLaunched value is turned into display text by DateUtil.toDateYMD.
            holder.tvMovieAverage.setText(DateUtil.toDateYMD(subjectsBean.getLaunched()));
        } else {
            holder.tvMovieAverage.setText("");
        }
           // An app_read of 0 shows the unread marker, and any other value hides it with GONE so
           // it takes no space. Setting it in both branches keeps a recycled row from showing a
           // stale marker.
           if (subjectsBean.getApp_read() == 0) {
            holder.img_unread.setVisibility(View.VISIBLE);
               }else {
            holder.img_unread.setVisibility(View.GONE);
           }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The position is read at tap time with getAdapterPosition, while the subject name
                // comes from the bean captured at bind time; the listener must be set before a
                // tap.
                mOnItemClickListener.onItemClick(holder.getAdapterPosition(),subjectsBean.getSubjectName());
            }
        });


    }

    @Override
    public int getItemCount() {
        return movieModel.size();
    }

    /**
     * 设置是否可以选择
     *
     * @param check true 可以选择
     */
    public void setCheck(boolean check) {
        // Turning the mode on or off also empties selectPositions, so no earlier selection
        // survives the switch.
        isCheck = check;
        selectPositions.clear();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_movie_title)
        TextView tvMovieTitle;
        @BindView(R.id.tv_movie_cast)
        TextView tvMovieCast;
        @BindView(R.id.tv_movie_average)
        TextView tvMovieAverage;

        @BindView(R.id.img_unread)
        ImageView img_unread;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface IOnItemClickListener {
        void onItemClick(int position ,String subName);
    }

    public void setOnItemClickListener(IOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


}
