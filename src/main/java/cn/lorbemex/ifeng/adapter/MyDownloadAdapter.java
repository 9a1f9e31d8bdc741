/*
 * Lists downloaded files by name and preformatted size, and reports a tapped row's position to the
 * listener. The list of DownloadInfo is the caller's own, so the listener can index that same list
 * to get the file's path.
 */
package cn.lorbemex.ifeng.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.model.DownloadInfo;
import cn.lorbemex.ifeng.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 适配器(我的下载)
 */
public class MyDownloadAdapter extends RecyclerView.Adapter<MyDownloadAdapter.MyViewHolder> {

    private List<DownloadInfo> movieModel = new ArrayList<>();
    /**
     * Set through setOnItemClickListener; the row click calls it directly, so it must be set
     * before any row is tapped.
     */
    private IOnItemClickListener mOnItemClickListener;

    /**
     * Keeps the caller's list itself rather than a copy.
     */
    public MyDownloadAdapter(List<DownloadInfo> movieModel) {
        this.movieModel = movieModel;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mydownload, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        DownloadInfo downloadInfo = movieModel.get(position);
        // The name is written as is; only the size falls back to blank text.
        holder.tv_name.setText(downloadInfo.getName());
        // The size is already formatted (e.g. "1.50MB") when the list is built.
        holder.tv_size.setText(CommonUtils.isEmpty(downloadInfo.getSize()) ? "" : downloadInfo.getSize());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, so it matches the list after rows are
                // inserted or removed without a rebind.
                mOnItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return movieModel.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_size;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_download_name);
            tv_size = (TextView) itemView.findViewById(R.id.tv_download_size);
        }
    }

    /**
     * Callback for a row tap, receiving the adapter position.
     */
    public interface IOnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(IOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
