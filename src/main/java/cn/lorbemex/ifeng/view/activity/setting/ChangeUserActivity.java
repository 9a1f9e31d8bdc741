/*
 * Lets the user pick one of the application's known students and make it the active login. A list
 * shows each student's name, id and avatar, with a radio button marking the tapped row. Confirming
 * from the menu removes the push alias of the previously stored student, clears stored
 * preferences, and saves the chosen student's id and token with an empty password. It then narrows
 * the application's studentInfoList to that student, updates the cached mail, position and message
 * flag, and sets MyApplication.CHANGE_USE. Confirming without a tap only shows a prompt. The
 * screen closes in both cases.
 */
package cn.lorbemex.ifeng.view.activity.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.lorbemex.ifeng.MyApplication;
import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.base.BaseSwipeBackActivity;
import cn.lorbemex.ifeng.model.StudentInfo;
import cn.lorbemex.ifeng.util.SharedPreferencesUtil;

import com.bumptech.glide.Glide;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 切换用户
 */

public class ChangeUserActivity extends BaseSwipeBackActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.listview)
    ListView listView;

    /**
     * -1 means no row is checked. The adapter compares each row index with this value when
     * binding.
     */
    private int selectPosition = -1;
    private List<StudentInfo> studentInfoAllList;
    /**
     * Becomes true after the first row tap and gates the switch in onOptionsItemSelected.
     */
    boolean isOnClick;
    /**
     * Always assigned together with selectPosition; it picks the student to switch to.
     */
    int mPosition;
    SharedPreferences sharedPre;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_personalsett_changeuser;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("设置");
        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(getIntent().getIntExtra("color", getResources().getColor(R.color.colorMovie)));
        toolbar.setNavigationIcon(R.drawable.ic_back_white_24dp);
        toolbar.setNavigationOnClickListener(this);
        // The adapter receives the same list object the application holds, so the rows reflect
        // that list directly.
        studentInfoAllList = getBaseApplication().studentInfoAllList;
        changeUserListAdapter = new ChangeUserListAdapter(this, studentInfoAllList);

        listView.setAdapter(changeUserListAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Updating selectPosition and redrawing moves the radio check to the tapped row
                // only.
                selectPosition = position;
                mPosition = position;
                changeUserListAdapter.notifyDataSetChanged();
                isOnClick = true;
            }
        });

    }


    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_changeruser_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_down) {
            // A menu confirm with no prior tap shows a prompt but still falls through to finish().
            if (isOnClick) {
                sharedPre = getSharedPreferences("config", Context.MODE_PRIVATE);
                // The previously stored student id is read, with "" as the default, and its push
                // alias is removed before the stored login is cleared.
                String studentid = sharedPre.getString("studentid", "");
                deletAlias("" + studentid);
                SharedPreferencesUtil.removeSharedPreference(this);
                //存储选择的用户的信息
                SharedPreferencesUtil.saveLoginInfo(this, getBaseApplication().loginNo,
                        studentInfoAllList.get(mPosition).getStudentId() + "",
                        "",
                        studentInfoAllList.get(mPosition).getToken());
                // After this step, studentInfoList holds exactly one entry, the chosen student.
                getBaseApplication().studentInfoList.clear();
                getBaseApplication().studentInfoList.add(studentInfoAllList.get(mPosition));
                //标记已切换用户
                MyApplication.CHANGE_USE = true;
                getBaseApplication().mail = studentInfoAllList.get(mPosition).getEmail();
                //当前用户所属位置
                getBaseApplication().position = mPosition;
                getBaseApplication().has_message = studentInfoAllList.get(mPosition).getHas_message();
            } else {
                Toast.makeText(this, "请选择切换的用户", Toast.LENGTH_SHORT).show();
            }
            // Both branches close the screen.
            finish();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * 删除推送别名
     */
    private void deletAlias(String studentid) {
        // Removal is fire-and-forget; the callback ignores both the success flag and the message.
        PushAgent mPushAgent = PushAgent.getInstance(this);
        //根据学生id删除友盟推送别名
        mPushAgent.removeAlias(studentid, "studentId", new UTrack.ICallBack(){
            @Override
            public void onMessage(boolean isSuccess, String message) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The toolbar back icon closes without switching.
        finish();
    }

    /**
     * Created in initView and refreshed from the row click listener.
     */
    ChangeUserListAdapter changeUserListAdapter;


    /**
     * Binds each StudentInfo to a row and reads the outer selectPosition to decide which radio
     * button is checked.
     */
    class ChangeUserListAdapter extends BaseAdapter {
        private Context context;
        private List<StudentInfo> list;

        public ChangeUserListAdapter(Context context, List<StudentInfo> list) {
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
            // The row position doubles as the item id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;

            // A recycled row reuses its ViewHolder from the tag, so findViewById runs only when a
            // row is first inflated.
            if (view == null) {
                holder = new ViewHolder();
                view = View.inflate(context, R.layout.item_changeuser_list, null);
                holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
                holder.tv_loginno = (TextView) view.findViewById(R.id.tv_loginno);
                holder.checkedTextView = (RadioButton) view.findViewById(R.id.checktv_title);
                holder.imageView = (CircleImageView) view.findViewById(R.id.user_icon);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.tv_name.setText(list.get(i).getStudentName());
            // The label shows the student id, not the account loginNo.
            holder.tv_loginno.setText("登录号：" + list.get(i).getStudentId());
            // Glide loads the student's image URL into the circular avatar.
            Glide.with(context).load(list.get(i).getImgURL()).into(holder.imageView);
            // The checked state is set on every bind. A recycled row would otherwise keep the
            // check from the row it last showed.
            if (selectPosition == i) {
                holder.checkedTextView.setChecked(true);
            } else {
                holder.checkedTextView.setChecked(false);
            }
            return view;
        }

        class ViewHolder {
            TextView tv_name;
            TextView tv_loginno;
            RadioButton checkedTextView;
            CircleImageView imageView;
        }
    }


}
