/*
 * Lists a block's documents by fetching every page in turn. Each successful page is appended, and
 * a page of exactly PAGE_SIZE items triggers the next request, so loading continues until a
 * shorter or null page arrives. The loading and reloadPending flags keep one request in flight at
 * a time. A reload asked for during a request is deferred, and the reply to that request is then
 * dropped. Returning from a document opened here restarts from page 0.
 */
package cn.tormebex.brailledisplay.ui.job;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.adapter.DocItemAdapter;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.http.bean.DocListBean;
import cn.tormebex.brailledisplay.http.bean.DownloadJobAdvancedDocListBean;
import cn.tormebex.brailledisplay.http.model.DownloadJobAdvancedDocListModel;
import cn.tormebex.brailledisplay.ui.trans.DocumentDetailActivity;
import cn.tormebex.brailledisplay.utils.KrUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 文库: the documents of a block ("block_id"), page by page. A tap opens the document at the line
 * last read (DocumentDetailActivity, in_type 2 for block documents).
 */
public class JobAdvancedBlockDocListActivity extends BaseActivity implements DownloadJobAdvancedDocListModel.DownloadJobAdvancedDocListModelInterface {

    /**
     * Also the end test: a page shorter than this is taken as the last one.
     */
    private static final int PAGE_SIZE = 20;

    private DownloadJobAdvancedDocListModel downloadJobAdvancedDocListModel;
    /**
     * The adapter holds this same list, so each change is followed by notifyDataSetChanged.
     */
    private List<DocListBean> docList = new ArrayList<>();
    private RecyclerView rvDocList;
    private TextView tvDocListNull;
    private int blockId;
    /**
     * Zero-based page number for the next request.
     */
    private int pageIndex = 0;
    /**
     * True while a request is in flight.
     */
    private boolean loading;
    /**
     * Set when reload is called during a request; endLoad then restarts the fetch.
     */
    private boolean reloadPending;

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
        ((TextView) findViewById(R.id.tv_title)).setText("文库");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvDocListNull = findViewById(R.id.tv_screens_list_null);
        tvDocListNull.setText(R.string.screens_doc_null);
        rvDocList = findViewById(R.id.rv_screens_list);
        rvDocList.setLayoutManager(new LinearLayoutManager(mContext));
        rvDocList.setAdapter(new DocItemAdapter(mContext, docList, new DocItemAdapter.DocumentAdapterFunc() {
            @Override
            public void checkClick(int position) {
                // position indexes docList, the list the adapter displays.
                DocListBean doc = docList.get(position);
                // Request code 1010 is the one onActivityResult matches.
                startActivityForResult(new Intent().setClass(mContext, DocumentDetailActivity.class)
                        .putExtra("in_type", 2)
                        .putExtra("reading_percent", doc.getReading_percent())
                        .putExtra("doc_name", doc.getDoc_name())
                        .putExtra("doc_id", doc.getDoc_id())
                        .putExtra("doc_url", doc.getTxt_url()), 1010);
            }
        }));
        // 0 when the extra is missing; the value is still sent to the model.
        blockId = getIntent().getIntExtra("block_id", 0);
        downloadJobAdvancedDocListModel = new DownloadJobAdvancedDocListModel(mContext, this);
        reload();
    }

    private void reload() {
        // The list is cleared at once even when the request is deferred, so the screen stays empty
        // until the restarted fetch answers.
        docList.clear();
        rvDocList.getAdapter().notifyDataSetChanged();
        pageIndex = 0;
        // Example: the user returns from a document while page 2 is loading; the reply for page 2
        // reaches endLoad, which sees reloadPending and starts page 0 instead of appending old
        // data.
        if (loading) {
            reloadPending = true;
            return;
        }
        loading = true;
        downloadJobAdvancedDocListModel.KrZhiliaoDownloadJobAdvancedDocList(blockId, pageIndex, PAGE_SIZE);
    }

    /** Ends the load under way. A reload asked for meanwhile starts now, and then true is returned. */
    private boolean endLoad() {
        loading = false;
        if (!reloadPending) {
            return false;
        }
        // Cleared before reload so that the restarted request's own reply is not dropped as well.
        reloadPending = false;
        reload();
        return true;
    }

    /** Back from a document: its reading position changed, so the list is fetched again. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1010) {
            reload();
        }
    }

    @Override
    public void DownloadJobAdvancedDocListModelSuccess(DownloadJobAdvancedDocListBean.DataBean data) {
        // True means this reply belonged to a superseded load and a fresh one is already running,
        // so it is discarded.
        if (endLoad()) {
            return;
        }
        List<DocListBean> page = data.getDoc_list();
        if (page != null) {
            docList.addAll(page);
        }
        rvDocList.getAdapter().notifyDataSetChanged();
        // The empty message is shown whenever nothing has arrived yet; a null page counts as
        // empty.
        tvDocListNull.setVisibility(docList.isEmpty() ? View.VISIBLE : View.GONE);
        // Example: 45 documents arrive as pages of 20, 20 and 5; the first two equal PAGE_SIZE and
        // request the next page, and the 5 stops. Exactly 40 documents cost one extra request that
        // returns an empty page.
        if (page != null && page.size() == PAGE_SIZE) {
            pageIndex++;
            // loading is set again so that a reload during this request is deferred too.
            loading = true;
            downloadJobAdvancedDocListModel.KrZhiliaoDownloadJobAdvancedDocList(blockId, pageIndex, PAGE_SIZE);
        }
    }

    @Override
    public void DownloadJobAdvancedDocListModelFail(String message) {
        KrUtils.toast(message);
        // The pages already shown stay, and no further page is requested unless a pending reload
        // restarts.
        endLoad();
    }

    @Override
    public void DownloadJobAdvancedDocListModelError() {
        KrUtils.toast("网络连接错误");
        endLoad();
    }
}
