/*
 * Loads the whole app list of one block by chaining page requests: initView asks for page 0, and
 * each success appends its page to appLists, which the adapter shows directly, then asks for the
 * next page while pages come back full. A failure only shows a toast and ends the chain, keeping
 * what was loaded.
 */
package cn.tormebex.brailledisplay.ui.master;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.adapter.AppDownloadItemAdapter;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.http.bean.DownloadBlockAppListBean;
import cn.tormebex.brailledisplay.http.model.DownloadBlockAppListModel;
import cn.tormebex.brailledisplay.utils.KrUtils;
import cn.tormebex.brailledisplay.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用下载: the apps recommended for a block ("block_id"), page by page; a tap downloads the app
 * and offers to install it.
 */
public class AppDownloadActicity extends BaseActivity implements DownloadBlockAppListModel.DownloadBlockAppListModelInterface {

    /**
     * Sent as the page size and also the test for another page: a page shorter than this is taken
     * as the last.
     */
    private static final int PAGE_SIZE = 20;

    private DownloadBlockAppListModel downloadBlockAppListModel;
    private List<DownloadBlockAppListBean.DataBean.AppList> appLists = new ArrayList<>();
    private RecyclerView rvAppList;
    private TextView tvAppListNull;
    private int blockId;
    /**
     * Index of the page last requested; starts at 0 and moves up by one for each full page
     * received.
     */
    private int pageIndex = 0;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screens_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("应用下载");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvAppListNull = findViewById(R.id.tv_screens_list_null);
        tvAppListNull.setText(R.string.screens_app_null);
        rvAppList = findViewById(R.id.rv_screens_list);
        rvAppList.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is given appLists itself, so the position in checkClick indexes the same
        // list the rows show.
        rvAppList.setAdapter(new AppDownloadItemAdapter(mContext, appLists, new AppDownloadItemAdapter.AppDownloadItemAdapterFunc() {
            @Override
            public void checkClick(int position) {
                KrUtils.toast("开始下载" + appLists.get(position).getApp_name());
                MyUtils.DownloadAndInstall(mContext, appLists.get(position).getApp_download_url());
            }
        }));
        // Without a "block_id" extra the id is 0, and that 0 is still sent.
        blockId = getIntent().getIntExtra("block_id", 0);
        downloadBlockAppListModel = new DownloadBlockAppListModel(mContext, this);
        downloadBlockAppListModel.KrZhiliaoDownloadBlockAppList(blockId, pageIndex, PAGE_SIZE);
    }

    @Override
    public void DownloadBlockAppListModelSuccess(DownloadBlockAppListBean.DataBean object) {
        List<DownloadBlockAppListBean.DataBean.AppList> page = object.getApp_list();
        // A null page adds nothing but still refreshes the rows and the empty view.
        if (page != null) {
            appLists.addAll(page);
        }
        rvAppList.getAdapter().notifyDataSetChanged();
        tvAppListNull.setVisibility(appLists.isEmpty() ? View.VISIBLE : View.GONE);
        // A full page means there may be more.
        if (page != null && page.size() == PAGE_SIZE) {
            // Example with 45 apps: pages 0 and 1 bring 20 each and each triggers another request,
            // page 2 brings 5 and the chain stops after three requests; with exactly 40, a third
            // request is made and ends it by returning fewer than 20 or nothing.
            pageIndex++;
            downloadBlockAppListModel.KrZhiliaoDownloadBlockAppList(blockId, pageIndex, PAGE_SIZE);
        }
    }

    @Override
    public void DownloadBlockAppListModelFail(String msg) {
        KrUtils.toast(msg);
    }

    @Override
    public void DownloadBlockAppListModelError() {
        KrUtils.toast("网络连接错误");
    }
}
