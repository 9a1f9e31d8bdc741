/*
 * Expandable list adapter for a paper's question groups. Each group row shows the group's question
 * type, and each group has a single child row holding a grid of that group's questions, drawn by
 * GridViewAdapter. Tapping a grid cell toggles its check mark and adds or removes the question id
 * in selectList. That list is shared by every grid adapter this class creates, so the selection
 * spans all groups and is read back through getSelectList. The tap also records the last cell in
 * the public fields gposition, mposition, checktv, checkedMap and isSubm.
 */
package cn.lorbemex.ifeng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.assistview.CustomGridView;
import cn.lorbemex.ifeng.model.PaperContentBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChildExpandAdapter extends BaseExpandableListAdapter {

    /**
     * Holds the check state of the tapped cell as it was before the tap is applied.
     */
    public boolean isChecked;
    GridViewAdapter gridViewAdapter;
    /**
     * Each tap overwrites this flag: true when the tapped cell ends checked, false when it ends
     * unchecked. It therefore reflects only the most recent tap.
     */
    public boolean isSubm; //是否提交过
    public List<PaperContentBean> parentList = new ArrayList<>();
    /**
     * getSelectList hands out this live list, not a copy. Ids stay unique because an id is only
     * added after a contains check.
     */
    public List<String> selectList = new ArrayList<>();//存储已选的id
    public List<String> getSelectList(){
        return selectList;
    }

    private List<PaperContentBean.QuestionInfoBean> strArrayList = new ArrayList<>();
    private Context context;

    /**
     * Keeps the caller's list reference rather than copying it, so later changes to that list
     * appear after notifyDataSetChanged.
     */
    public ChildExpandAdapter(Context context, List<PaperContentBean> dataList) {
        this.context = context;
        this.parentList = dataList;
    }
    @Override
    public int getGroupCount() {
        return parentList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group has exactly one child, the grid of all its questions, which is why getChild
        // returns the group bean itself.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parentList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return parentList.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ParentViewHolder parentHolder;
        if (convertView == null) {
            parentHolder = new ParentViewHolder();
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.fire_tab_child_group_item, null);
            parentHolder.parentTv = (TextView) convertView.findViewById(R.id.childGroupTV);

            convertView.setTag(parentHolder);
        } else {
            parentHolder = (ParentViewHolder) convertView.getTag();
        }
        // The group header shows only the question type text of its bean.
        parentHolder.parentTv.setText(parentList.get(groupPosition).getQuestionType());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        ChildViewHolder childHolder;
        if (convertView == null) {
            childHolder = new ChildViewHolder();
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.item_child_child, null);
            childHolder.gridView = (CustomGridView) convertView.findViewById(R.id.gv_child_child_item);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildViewHolder) convertView.getTag();
        }
        strArrayList = parentList.get(groupPosition).getQuestionInfo();
        // A new grid adapter is built on every bind; it shares selectList, so ticks survive
        // rebinds; isSubm is passed in as it currently stands.
        gridViewAdapter = new GridViewAdapter(context,parentList.get(groupPosition).getQuestionInfo(),isSubm);
        gridViewAdapter.selectList = selectList;

        childHolder.gridView.setAdapter(gridViewAdapter);
        childHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // gposition and mposition record the last click.
                gposition = groupPosition;
                mposition = position;
                checktv = (CheckedTextView) parent.getChildAt(position).findViewById(R.id.checktv_title);
                isChecked = checktv.isChecked();

                // Branches on the state before the tap. Unchecked cell with id q7: it becomes
                // checked, q7 is added and checkedMap gets true. Checked cell whose signed value
                // is "0": it becomes unchecked, the id is removed and checkedMap gets false.
                if (isChecked) {
                    // 已提交过的题目保持选中，否则取消选中
                    if (parentList.get(groupPosition).getQuestionInfo().get(position).getSigned().equals("1")) {
                        Toast.makeText(context, "已提交过不可更改", Toast.LENGTH_SHORT).show();
                        isSubm = true;
                        checktv.setChecked(true);
                        checkedMap.put(position, checktv.isChecked());
                    } else {
                        checktv.setChecked(false);
                        isSubm = false;
                        checkedMap.put(position, checktv.isChecked());
                    }
                    // Runs after both inner branches, so every tap on a checked cell drops its id.
                    selectList.remove(parentList.get(gposition).getQuestionInfo().get(position).getQuestionId());
                } else {
                    isSubm = true;
                    checktv.setChecked(true);
                    checkedMap.put(position, checktv.isChecked());
                    // The contains check keeps selectList free of duplicates when the same
                    // question is ticked again.
                    if (!selectList.contains(parentList.get(gposition).getQuestionInfo().get(position).getQuestionId()))
                        selectList.add(parentList.get(gposition).getQuestionInfo().get(position).getQuestionId());
                }
                // Redraws only the grid most recently bound, which reads the shared selectList.
                gridViewAdapter.notifyDataSetChanged();
            }

        });

        return convertView;
    }

    public int mposition,gposition;
    public CheckedTextView checktv;
    /**
     * Overwrites mposition only; gposition and the check state are left as they were.
     */
    public void setCheckedAtPosition(int pos) {
        mposition = pos;
    }
    /**
     * Keyed by grid position alone, so position 2 in group 0 and position 2 in group 1 write the
     * same entry.
     */
    public HashMap<Integer, Boolean> checkedMap = new HashMap<Integer, Boolean>();

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }



    class ParentViewHolder {
        TextView parentTv;
        ImageView parentIv;
    }

    class ChildViewHolder {
        CustomGridView gridView;
    }
    /**
     * Splits on commas with String.split, which drops trailing empty strings: "a,b,," gives
     * ["a","b"], and "" gives [""]. A null argument throws a NullPointerException.
     */
    public static String[] convertStrToArray(String str){
        String[] strArray = null;
        strArray = str.split(","); //按","拆分字符串
        return strArray;
    }
    /**
     * Builds the six strings "0 0" through "0 5".
     */
    private List<String> getList() {
        List<String> list = new ArrayList<String>();


        for (int i = 0; i < 6; i++) {
            list.add("0 " + i);
        }
        return list;
    }
}
