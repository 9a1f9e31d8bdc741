/*
 * Lists membership plans as rows showing name, price in yuan and length in months. On a tap it
 * hands the listener the row's position together with the whole plan list, so the listener can
 * read the chosen plan directly. The list is shared with the caller, and the listener must be set
 * before any row is tapped.
 */
package cn.lorbemex.ifeng.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.model.StudentVipMenu;
import cn.lorbemex.ifeng.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 适配器(会员中心的套餐列表)
 */
public class MemberCenterSubjectAdapter extends RecyclerView.Adapter<MemberCenterSubjectAdapter.MyViewHolder> {

    /**
     * The empty list here is replaced by the constructor's argument.
     */
    private ArrayList<StudentVipMenu.ListBean> movieModel = new ArrayList<>();
    private IOnItemClickListener mOnItemClickListener;

    /**
     * Keeps the caller's list itself rather than a copy.
     */
    public MemberCenterSubjectAdapter(ArrayList<StudentVipMenu.ListBean> movieModel) {
        this.movieModel = movieModel;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_membercenter_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        StudentVipMenu.ListBean listBean = movieModel.get(position);
        if (!CommonUtils.isEmpty(listBean.getName())) {
            holder.tv_name.setText(listBean.getName());
        }
        // Money and months are appended to unit labels, e.g. money 30 and months 3 show as 30元 and
        // 3个月.
        holder.tv_money.setText(listBean.getMoney() + "元");
        holder.tv_months.setText(listBean.getMonths() + "个月");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes movieModel itself, so listBeen.get(position) in the listener is the
                // tapped plan; the position is read at click time and stays correct after inserts
                // or removals.
                mOnItemClickListener.onItemClick(holder.getAdapterPosition(), movieModel);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the shared list live; the caller must notify after changing it.
        return movieModel.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_money;
        TextView tv_months;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_plan_name);
            tv_money = (TextView) itemView.findViewById(R.id.tv_plan_money);
            tv_months = (TextView) itemView.findViewById(R.id.tv_plan_months);
        }
    }

    /**
     * Callback for a plan tap, receiving the adapter position and this adapter's list.
     */
    public interface IOnItemClickListener {
        void onItemClick(int position, List<StudentVipMenu.ListBean> listBeen);
    }

    public void setOnItemClickListener(IOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
