/*
 * Lists ErrorList entries in a RecyclerView, one row per subject showing an image, the subject
 * name and the getNotExportNum count. onCreateViewHolder inflates R.layout.movie_item into a
 * MyViewHolder, whose views ButterKnife binds. onBindViewHolder then fills those views from the
 * entry at that position and installs click and long-click handlers. Both handlers report to the
 * IOnRecyclerViewListener given to setOnRecyclerViewListener, and the row click expects it to have
 * been set.
 */
package cn.lorbemex.ifeng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.model.ErrorList;
import cn.lorbemex.ifeng.util.CommonUtils;
import cn.lorbemex.ifeng.view.iview.IOnRecyclerViewListener;

import java.util.ArrayList;

/**
 * 错题本文件
 */
public class ErrorQuestionAdapter extends RecyclerView.Adapter<ErrorQuestionAdapter.MyViewHolder> {
    private static final String TAG = "ErrorQuestionAdapter";
    private ArrayList<ErrorList.ErrorListBean> movieModel = new ArrayList<>();
    private IOnRecyclerViewListener onRecyclerViewListener;

    private boolean isCheck = false;//是否选中
    private ArrayList<Integer> selectPositions = new ArrayList<>();//被选中的下标

    /**
     * Keeps the caller's list by reference rather than copying it, so entries the caller adds or
     * removes appear after the adapter is notified.
     */
    public ErrorQuestionAdapter(ArrayList<ErrorList.ErrorListBean> movieModel) {
        this.movieModel = movieModel;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still gives the row layout params taken from it.
        MyViewHolder myViewHolder = new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_item, parent, false));
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The row's context is used only to resolve image names into drawable resource ids below.
        Context context = holder.itemView.getContext();
        final ErrorList.ErrorListBean subjectsBean = movieModel.get(position);
        // The title is set only when the subject name has text, and cleared otherwise so a recycled
        // row keeps nothing of its previous item.
        if (!CommonUtils.isEmpty(subjectsBean.getSubjectName())) {
            holder.tvMovieTitle.setText(subjectsBean.getSubjectName());
        } else {
            holder.tvMovieTitle.setText("");
        }
        // The count is shown only when a subject name exists (cleared otherwise); it is turned
        // into text by appending an empty string.
        if (subjectsBean.getSubjectName() != null) {
            holder.tvMovieCast.setText(subjectsBean.getNotExportNum() + "");
        } else {
            holder.tvMovieCast.setText("");
        }
         //设置图片
        if (!CommonUtils.isEmpty(subjectsBean.getAppsubjectimg()) && subjectsBean.getAppsubjectimg().equals("img_errors_math")) {
            holder.imgMovie.setImageResource(CommonUtils.getResource(context, subjectsBean.getAppsubjectimg()));
        } else if (!CommonUtils.isEmpty(subjectsBean.getAppsubjectimg()) && subjectsBean.getAppsubjectimg().equals("img_errors_chinese")) {
            holder.imgMovie.setImageResource(CommonUtils.getResource(context, subjectsBean.getAppsubjectimg()));
        } else if (!CommonUtils.isEmpty(subjectsBean.getAppsubjectimg()) && subjectsBean.getAppsubjectimg().equals("img_errors_english")) {
            holder.imgMovie.setImageResource(CommonUtils.getResource(context, subjectsBean.getAppsubjectimg()));
        } else if (!CommonUtils.isEmpty(subjectsBean.getAppsubjectimg()) && subjectsBean.getAppsubjectimg().equals("img_errors_chemistry")) {
            holder.imgMovie.setImageResource(CommonUtils.getResource(context, subjectsBean.getAppsubjectimg()));
        } else if (!CommonUtils.isEmpty(subjectsBean.getAppsubjectimg()) && subjectsBean.getAppsubjectimg().equals("img_errors_physics")) {
            holder.imgMovie.setImageResource(CommonUtils.getResource(context, subjectsBean.getAppsubjectimg()));
        } else if (!CommonUtils.isEmpty(subjectsBean.getAppsubjectimg()) && subjectsBean.getAppsubjectimg().equals("img_errors_history")) {
            holder.imgMovie.setImageResource(CommonUtils.getResource(context, subjectsBean.getAppsubjectimg()));
        } else if (!CommonUtils.isEmpty(subjectsBean.getAppsubjectimg()) && subjectsBean.getAppsubjectimg().equals("img_errors_politics")) {
            holder.imgMovie.setImageResource(CommonUtils.getResource(context, subjectsBean.getAppsubjectimg()));
        } else if (!CommonUtils.isEmpty(subjectsBean.getAppsubjectimg()) && subjectsBean.getAppsubjectimg().equals("img_errors_biology")) {
            holder.imgMovie.setImageResource(CommonUtils.getResource(context, subjectsBean.getAppsubjectimg()));
        } else if (!CommonUtils.isEmpty(subjectsBean.getAppsubjectimg()) && subjectsBean.getAppsubjectimg().equals("img_errors_geography")) {
            holder.imgMovie.setImageResource(CommonUtils.getResource(context, subjectsBean.getAppsubjectimg()));
        } else if (!CommonUtils.isEmpty(subjectsBean.getAppsubjectimg()) && subjectsBean.getAppsubjectimg().equals("img_errors_unifiedexam")) {
            holder.imgMovie.setImageResource(CommonUtils.getResource(context, subjectsBean.getAppsubjectimg()));
        } else {
            holder.imgMovie.setImageDrawable(null);
        }
        // mPosition ends up holding whichever position was bound last, which follows
        // RecyclerView's binding order, not the row the user sees or taps.
        mPosition = position;
        // The click reads getAdapterPosition when tapped, so it reports the row's current place
        // even if rows above it moved since the bind; the subject name comes from the bean
        // captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRecyclerViewListener.onItemClick(holder.getAdapterPosition(), subjectsBean.getSubjectName());
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // The long click passes the position captured at bind time, and returns false,
                // leaving the event unconsumed, when no listener is set.
                return onRecyclerViewListener != null ? onRecyclerViewListener.onItemLongClick( position) :false;

            }
        });
    }


    public void setOnRecyclerViewListener(IOnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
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
        // Changing the mode also empties selectPositions, so chosen indexes never carry over from
        // one mode to the next.
        isCheck = check;
        selectPositions.clear();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {



        @BindView(R.id.img_movie)
        ImageView imgMovie;
        @BindView(R.id.tv_movie_title)
        TextView tvMovieTitle;
        @BindView(R.id.tv_movie_cast)
        TextView tvMovieCast;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
    public int mPosition;


}
