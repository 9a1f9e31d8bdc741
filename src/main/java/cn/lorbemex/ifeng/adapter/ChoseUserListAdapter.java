/*
 * Binds the caller's list of students to rows showing name, login number and a round avatar. A row
 * tap reports only the current adapter position, so the listener looks the student up in the same
 * list. Because the list is read live, the caller must call a notify method after changing it.
 */
package cn.lorbemex.ifeng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.model.StudentInfo;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 适配器(短信登录后选择学生)
 */
public class ChoseUserListAdapter extends RecyclerView.Adapter<ChoseUserListAdapter.MyViewHolder> {

    private Context context;
    private List<StudentInfo> list;
    /**
     * Set through setOnItemClickListener; the row click calls it directly, so it must be set
     * before any row can be tapped.
     */
    private IOnItemClickListener mOnItemClickListener;

    /**
     * Keeps the caller's list itself rather than a copy.
     */
    public ChoseUserListAdapter(Context context, List<StudentInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the row gets the parent's layout
        // params and RecyclerView adds the row itself.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choseuser, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        StudentInfo studentInfo = list.get(position);
        holder.tv_name.setText(studentInfo.getStudentName());
        // The student id is shown behind a fixed label, e.g. id 1024 shows as 登录号：1024.
        holder.tv_loginno.setText("登录号：" + studentInfo.getStudentId());
        // Glide shows the default head image until the URL has loaded; the request uses the
        // adapter's context, so it follows that context's lifecycle.
        Glide.with(context).load(studentInfo.getImgURL()).placeholder(R.drawable.default_headimg).into(holder.imageView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, not captured at bind time, so the index
                // stays correct after rows are inserted or removed without a rebind.
                mOnItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the caller's list live, so changes show after a notify call.
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_loginno;
        CircleImageView imageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_chose_name);
            tv_loginno = (TextView) itemView.findViewById(R.id.tv_chose_loginno);
            imageView = (CircleImageView) itemView.findViewById(R.id.iv_chose_head);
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
