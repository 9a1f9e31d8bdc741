/*
 * Backs a ListView of payment options, each row showing an icon from a drawable id, a title and a
 * check box. The check state comes only from each model's checked flag. To change the choice, the
 * caller updates the flags and calls notifyDataSetChanged.
 */
package cn.lorbemex.ifeng.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.model.ChangeUserModel;

import java.util.List;

/**
 * 适配器(支付方式列表)，勾选状态取自每项的checked
 */
public class PayListAdapter extends BaseAdapter {
    private Context context;
    private List<ChangeUserModel> list;

    public PayListAdapter(Context context, List<ChangeUserModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change when rows move.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means a new row: it is inflated once and its child views are cached in the
        // tag, so recycled rows skip findViewById.
        if (view == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so the root's layout params from the XML are not
            // applied.
            view = View.inflate(context, R.layout.item_paylist, null);
            holder.imageView = (ImageView) view.findViewById(R.id.iv_pay_icon);
            holder.tv_title = (TextView) view.findViewById(R.id.tv_pay_title);
            holder.checkBox = (CheckBox) view.findViewById(R.id.cb_pay_check);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ChangeUserModel model = list.get(i);
        holder.imageView.setImageResource(model.getHeadimg());
        holder.tv_title.setText(model.getTitle());
        // The check box is set on every call, so a recycled row never shows the state of the row
        // it showed before.
        holder.checkBox.setChecked(model.isChecked());
        return view;
    }

    class ViewHolder {
        ImageView imageView;
        TextView tv_title;
        CheckBox checkBox;
    }
}
