/*
 * Opens a local PDF whose path comes from the "pdfview" extra and shows each page as a bitmap in a
 * vertical list. initView depends on getBundleExtras having set path. The file descriptor and
 * PdfRenderer opened there are shared with the adapter, which renders a page on each bind, and
 * onDestroy closes both.
 */
package cn.lorbemex.ifeng.view.activity.personal;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.base.BaseSwipeBackActivity;

import java.io.File;
import java.io.IOException;

/**
 * 查看已下载的 PDF：每页用 PdfRenderer 画成图片，竖向列出。
 */
public class PDFViewActivity extends BaseSwipeBackActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_pdfview)
    RecyclerView rvPdfview;

    private String path;
    private ParcelFileDescriptor fileDescriptor;
    private PdfRenderer pdfRenderer;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_pdfview;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            // Without extras, path stays null and new File(path) in initView throws a
            // NullPointerException.
            path = extras.getString("pdfview");
        }
    }

    @Override
    protected void initView() {
        // Title is the last path part, e.g. "/sdcard/docs/a.pdf" gives "a.pdf".
        toolbar.setTitle(new File(path).getName());
        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(getIntent().getIntExtra("color", getResources().getColor(R.color.colorMovie)));
        toolbar.setNavigationIcon(R.drawable.ic_back_white_24dp);
        toolbar.setNavigationOnClickListener(this);
        rvPdfview.setLayoutManager(new LinearLayoutManager(this));
        try {
            fileDescriptor = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
            pdfRenderer = new PdfRenderer(fileDescriptor);
        } catch (IOException e) {
            // Returning before setAdapter leaves the list empty, so the adapter never touches the
            // null renderer.
            Toast.makeText(this, "文件打开失败", Toast.LENGTH_SHORT).show();
            return;
        }
        rvPdfview.setAdapter(new PageAdapter());
    }

    @Override
    protected void onDestroy() {
        // The renderer is closed before the descriptor it reads from; the null checks cover an
        // open that failed.
        try {
            if (pdfRenderer != null) {
                pdfRenderer.close();
            }
            if (fileDescriptor != null) {
                fileDescriptor.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    //一页一行，按屏幕宽度渲染
    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pdfview, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // PdfRenderer allows only one open page at a time, so the page is closed before this
            // bind returns.
            PdfRenderer.Page page = pdfRenderer.openPage(position);
            int width = getResources().getDisplayMetrics().widthPixels;
            // Keeps the page's aspect ratio at screen width: width 1080 and a 612×792 page give
            // 1080*792/612 = 1397 in integer division; multiplying first avoids losing precision.
            int height = width * page.getHeight() / page.getWidth();
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // render draws only the page content, so without a white fill, blank areas would stay
            // transparent.
            bitmap.eraseColor(Color.WHITE);
            // With no clip or transform, the page is scaled to fill the whole bitmap.
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.close();
            ((ImageView) holder.itemView.findViewById(R.id.iv_pdf_page)).setImageBitmap(bitmap);
        }

        @Override
        public int getItemCount() {
            return pdfRenderer.getPageCount();
        }
    }
}
