/*
 * Lists the PDF files in a per-student folder under the download library's default save root and
 * shows them in a vertical list; tapping a row opens that file in PDFViewActivity. initView reads
 * the "config" preferences and builds the DownloadInfo list through getFilePathFromSD, which
 * filters names with checkIsPdfFile and sizes each file with getFileSize. It then hands that same
 * list object to the adapter, so adapter positions index movieModelBeans directly. The list is
 * built once, when the screen is created, and pull-to-refresh is switched off.
 */
package cn.lorbemex.ifeng.view.activity.personal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.adapter.MyDownloadAdapter;
import cn.lorbemex.ifeng.base.BaseSwipeBackActivity;
import cn.lorbemex.ifeng.model.DownloadInfo;
import cn.lorbemex.ifeng.model.MessageEvent;
import cn.lorbemex.ifeng.util.LogUtil;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyDownLoadActivity extends BaseSwipeBackActivity implements View.OnClickListener, MyDownloadAdapter.IOnItemClickListener {
    private static final String TAG = "MyDownLoadActivity";
    @BindView(R.id.toolbar)
    Toolbar tbFavoriteDetail;
    @BindView(R.id.tv_tip_favorite_detail)
    TextView tvTipFavoriteDetail;
    @BindView(R.id.rv_favorite_detail)
    RecyclerView rvFavoriteDetail;
    @BindView(R.id.srl_favorite_detail)
    SwipeRefreshLayout srlFavoriteDetail;
    /**
     * Replaced in initView by the scanned list, which is also the adapter's data; onItemClick
     * reads rows from it by adapter position.
     */
    private List<DownloadInfo> movieModelBeans = new ArrayList<>();
    private MyDownloadAdapter msgCenterAdapter;
    private boolean isRefresh = true;
    SharedPreferences sharedPreferences;
    /**
     * Folder scanned by getFilePathFromSD, set as a side effect of that call and ending with a
     * separator.
     */
    String imagePath;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mydownload;
    }

    @Override
    protected void initView() {
        tbFavoriteDetail.setTitle("我的下载");
        setSupportActionBar(tbFavoriteDetail);
        // The caller may pass a "color" int extra; without it the toolbar falls back to
        // colorMovie, and the refresh spinner below uses the same colour.
        tbFavoriteDetail.setBackgroundColor(getIntent().getIntExtra("color", getResources().getColor(R.color.colorMovie)));
        tbFavoriteDetail.setNavigationIcon(R.drawable.ic_back_white_24dp);
        // Must be assigned before the scan on the next line, which reads the student id from these
        // preferences.
        sharedPreferences = getSharedPreferences("config", MODE_PRIVATE);
        movieModelBeans = getFilePathFromSD();
        // The refresh gesture is disabled, so the list shows only what the scan found at creation.
        srlFavoriteDetail.setEnabled(false);
        srlFavoriteDetail.setColorSchemeColors(getIntent().getIntExtra("color", getResources().getColor(R.color.colorMovie)));
        msgCenterAdapter = new MyDownloadAdapter(movieModelBeans);
        rvFavoriteDetail.setLayoutManager(new LinearLayoutManager(this));
        rvFavoriteDetail.setAdapter(msgCenterAdapter);
        rvFavoriteDetail.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        tbFavoriteDetail.setNavigationOnClickListener(this);
        msgCenterAdapter.setOnItemClickListener(this);
    }

    /**
     * Builds one DownloadInfo per PDF entry in imagePath. listFiles returns null when the folder
     * is missing or is not a directory, which yields an empty list. If sizing throws, the stack
     * trace is printed and the entry is still added, with no size set.
     */
    private List<DownloadInfo> getFilePathFromSD() {
        List<DownloadInfo> picList = new ArrayList<>();
        imagePath = FileDownloadUtils.getDefaultSaveRootPath() + File.separator +sharedPreferences.getString("studentid","")+File.separator;
        File mfile = new File(imagePath);
        File[] files = mfile.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                LogUtil.e("", "File file.getName()==" + file.getName());
                LogUtil.e("", "File file.getPath()==" + file.getPath());
                if (checkIsPdfFile(file.getName())) {
                    DownloadInfo downloadInfo =new DownloadInfo();
                    downloadInfo.setName(file.getName());
                    downloadInfo.setPath(file.getPath());
                    try {
                        downloadInfo.setSize(""+getFileSize(file));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    picList.add(downloadInfo);
                }
            }
        }
        return picList;
    }

    // 取得文件大小
    public String getFileSize(File path) throws IOException {
        // Size comes from FileInputStream.available() and is scaled by powers of 1024 with two
        // decimals: 1536 bytes gives "1.50KB" and 2621440 gives "2.50MB", while anything under
        // 1024 prints whole bytes, such as "512B". A missing file returns null; a failure to open
        // throws to the caller.
        String  s=null;
        if (path.exists()) {
            DecimalFormat df = new DecimalFormat("#.00");
            long size = 0;
            FileInputStream fis = null;
            fis = new FileInputStream(path);
            size += fis.available();
            fis.close();
            if (size < 1024) {
                s = size+ "B";
            } else if (size < 1048576) {
                s=  df.format(size / (double) 1024) + "KB";
            } else if (size < 1073741824) {
                s= df.format(size / 1048576.0) + "MB";
            } else {
                s= df.format(size / 1073741824.0) + "GB";
            }
        }
        return s;
    }

    /**
     * Compares the text after the last dot, lower-cased, with "pdf", so "Notes.PDF" matches. With
     * no dot, lastIndexOf gives -1 and the whole name is compared instead.
     */
    private boolean checkIsPdfFile(String fName) {
        boolean isPdfFile = false;
        // 获取扩展名
        String FileEnd = fName.substring(fName.lastIndexOf(".") + 1,
                fName.length()).toLowerCase();
        if (FileEnd.equals("pdf")) {
            isPdfFile = true;
        } else {
            isPdfFile = false;
        }
        return isPdfFile;
    }


    @Override
    protected void getBundleExtras(Bundle extras) {

    }


    /**
     * Receives MessageEvent posts on the main thread; the body does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
    }


    @Override
    public void onClick(View view) {
        // Reached from the toolbar's navigation icon, so going back closes the screen.
        finish();
    }

    @Override
    public void onItemClick(int position) {
        Intent intent=new Intent(this,PDFViewActivity.class);
        // Passes the row's file path as the "pdfview" extra; position must be a valid index into
        // movieModelBeans, the adapter's own list.
        intent.putExtra("pdfview",movieModelBeans.get(position).getPath());
        intent.setAction(Intent.ACTION_VIEW);
        startActivity(intent);
    }
    public Intent getPdfFileIntent(String param) {
        // Builds an ACTION_VIEW intent for the file at the given path with MIME type
        // application/pdf; FLAG_ACTIVITY_NEW_TASK lets it be started from a context that is not an
        // activity.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        //设置intent flag
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromFile(new File(param));


        intent.setDataAndType(uri, "application/pdf");
        return intent;
    }
}
