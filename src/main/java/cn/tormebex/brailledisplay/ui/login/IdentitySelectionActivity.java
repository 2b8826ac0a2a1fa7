/*
 * Runs a two-step label picker: the user first chooses one job in a grid, then one or more
 * interests, and each choice is uploaded. initView reads the entry mode, restores the stored job
 * index and requests the user's saved information. Both outcomes of that request call
 * downloadLabelLists, which asks for the job and interest lists; the job list fills itemModels and
 * DemoAdapter and preselects the saved job, while the interest list fills `list` and marks saved
 * interests. The confirm button uploads the job while mode is 1; uploadUserJobSuccess then
 * switches to mode 2, where the same button uploads the ticked interests and
 * UploadUserInterestSuccess leaves the screen.
 */
package cn.tormebex.brailledisplay.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.adapter.LinkLabelAdapter;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.http.bean.DownloadInterestListBean;
import cn.tormebex.brailledisplay.http.bean.DownloadJobListBean;
import cn.tormebex.brailledisplay.http.bean.LinkLabelBean;
import cn.tormebex.brailledisplay.http.bean.UserInformationBean;
import cn.tormebex.brailledisplay.http.model.DownloadJobListModel;
import cn.tormebex.brailledisplay.http.model.PersonModel;
import cn.tormebex.brailledisplay.http.model.UploadUserJobModel;
import cn.tormebex.brailledisplay.ui.main.MainActivity;
import cn.tormebex.brailledisplay.utils.KrUtils;
import cn.tormebex.brailledisplay.utils.LogUtils;
import cn.tormebex.brailledisplay.utils.SPUtils;
import cn.tormebex.brailledisplay.constant.Constants;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 身份选择界面
 */
public class IdentitySelectionActivity extends BaseActivity implements UploadUserJobModel.UploadUserJobModelInterface, DownloadJobListModel.DownloadJobListModelInterface, PersonModel.PersonModelInterface {
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_uesr_job)
    TextView tvUesrJob;
    @BindView(R.id.btn_select)
    TextView btnSelect;
    @BindView(R.id.rv_identity_selection_job)
    RecyclerView recyclerViewJob;
    @BindView(R.id.rv_identity_selection_interest)
    RecyclerView recyclerViewInterest;
    @BindView(R.id.ll_identity_selection_job)
    LinearLayout llIdentitySelectionJob;
    @BindView(R.id.ll_identity_selection_interest)
    LinearLayout llIdentitySelectionInterest;

    /**
     * Job grid adapter, created in DownloadJobListSuccess when the job list arrives.
     */
    private DemoAdapter adapter;
    /**
     * Reassigned to a fresh bean for each interest label in DownloadJobInterestSuccess; afterwards
     * it holds the last one built.
     */
    private LinkLabelBean linkLabelBean;
    /**
     * Rebuilt on each interest confirm with the ticked labels; this array is what gets uploaded.
     */
    JsonArray jsonArray;

    /**
     * Position of the selected job cell, -1 for none. It is also written to SPUtils under the same
     * key, because OneViewHolder.setData reads the stored value rather than this field.
     */
    public int lastPressIndex = -1;

    String[] point_name = {
            "学生",
            "家长",
            "医生",
            "音乐从业者",
            "程序员",
            "推拿按摩",
            "作家",
            "客服",
            "职员",
            "媒体从业者",
            "自由从业者",
            "其他",
    };
    String[] interest_name = {
            "阅读", //0
            "音乐", //1
            "医学", //2
            "英语", //3
            "编程", //4
            "写作", //5
            "心理学",//6
            "后期", //7
            "播音", //8
    };

    /**
     * Job labels in download order, so a grid position is also an index into this list.
     */
    ArrayList<ItemModel> itemModels = new ArrayList<>();

    /**
     * Interest beans given to LinkLabelAdapter; the confirm loop reads their isSelect flags from
     * here.
     */
    private List<LinkLabelBean> list = new ArrayList<>();
    private Gson gson = new Gson();
    private Map<String, List<String>> hashMap = new HashMap<>();
    /**
     * Reused buffer: it holds the saved interests in DownloadUserInformationSuccess and the ticked
     * interests on confirm.
     */
    private List<String> list1 = new ArrayList<>();
    /**
     * Defaults to the login entry; it decides the header in initView and where
     * UploadUserInterestSuccess goes.
     */
    int entry_mode = Constants.ENTRY_FROM_LOGIN;
    /**
     * 1 while the job grid is shown, 2 after uploadUserJobSuccess; selects what the confirm button
     * does.
     */
    int mode = 1;
    UploadUserJobModel uploadUserJobModel;
    DownloadJobListModel downloadJobListModel;
    PersonModel personModel;
    String userSelectJob = "";
    JsonArray userSelectInterest = null;
    /**
     * List.toString form of the saved interests, for example "[a, b]"; an interest label counts as
     * saved when it occurs anywhere in this text.
     */
    String userSelectInterestList = "";

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_identity_select;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The entry mode is read before the header is adjusted below, which depends on it.
        Intent intent = getIntent();
        if (intent != null) {
            entry_mode = intent.getIntExtra("entry_mode", Constants.ENTRY_FROM_LOGIN);
        }
        // Entry modes other than these two leave the header as the layout defines it.
        if (entry_mode == Constants.ENTRY_FROM_LOGIN) {//欢迎页入口
            llTitle.setVisibility(View.GONE);
        } else if (entry_mode == Constants.ENTRY_FROM_PERSON_SETTING) { //个人信息页入口
            tvTitle.setText("修改标签");
        }

        // The restored index can be replaced when the job list arrives and matches the saved job.
        lastPressIndex = SPUtils.getInt("lastPressIndex", -1);
        // Hidden until the job grid is filled; uploadUserJobModel is only created in
        // downloadLabelLists, so the button cannot be used before it exists.
        btnSelect.setVisibility(View.GONE);
        personModel = new PersonModel(this, this);
        personModel.KrHomeDownloadUserInformation();
        jsonArray = new JsonArray();
    }


    @OnClick({R.id.iv_back, R.id.btn_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back returns result 1; UploadUserInterestSuccess returns 2, so a caller can tell
                // the two apart.
                setResult(1);
                finish();
                break;
            case R.id.btn_select:
                if (mode == 1) {
                    if (lastPressIndex != -1) {
                        // Sends the downloaded label at the tapped grid position.
                        uploadUserJobModel.KrZhiliaoUploadUserJob((String) itemModels.get(lastPressIndex).data);
                    } else {
                        KrUtils.toast("请选择用户标签");
                    }
                } else {
                    // A fresh array on each tap keeps labels from an earlier tap out of this
                    // upload.
                    jsonArray = new JsonArray();


                    // Stops with a toast when no interest is ticked, before anything is built or
                    // sent.
                    boolean isSelect = false;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isSelect()) {
                            isSelect = true;
                        }
                    }
                    if (!isSelect) {
                        KrUtils.toast("请选择用户兴趣");
                        return;
                    }


                    hashMap.clear();
                    list1.clear();
                    // Ticked labels are collected in grid order.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isSelect()) {
                            list1.add(list.get(i).getStr());
                            jsonArray.add(list.get(i).getStr());
                        }
                    }
                    if (list1.size()>0) {
                        hashMap.put("1", list1);
                    }
                    LogUtils.e("sunnn","list1 is:"+list1.toString());
                    LogUtils.e("sunnn","jsonArray is:"+jsonArray.toString());
                    gson.toJson(hashMap);
                    // The step continues in UploadUserInterestSuccess.
                    uploadUserJobModel.KrZhiliaouUloadUserInterest(jsonArray);
                }
                break;
        }
    }

    @Override
    public void uploadUserJobSuccess() {
        // Switches the screen to the interest step: the job panel is hidden and the interest grid,
        // three per row, shows `list` as filled by DownloadJobInterestSuccess.
        tvUesrJob.setText("我喜欢（最多选3个）");
        btnSelect.setText("确定");
        mode = 2;
        llIdentitySelectionJob.setVisibility(View.GONE);
        llIdentitySelectionInterest.setVisibility(View.VISIBLE);

        recyclerViewInterest.setHasFixedSize(true);
        recyclerViewInterest.setLayoutManager(new GridLayoutManager(this, 3));
        LinkLabelAdapter adapter = new LinkLabelAdapter(getApplicationContext(), list);
        recyclerViewInterest.setAdapter(adapter);
    }

    @Override
    public void uploadUserJobFail(String msg) {

    }

    @Override
    public void uploadUserJobError() {

    }

    @Override
    public void UploadUserInterestSuccess() {
        // On a login entry MainActivity is started without finishing this screen; otherwise result
        // 2 is returned and the screen closes.
        SPUtils.putBoolean("isSelectInterest", true);
        if (entry_mode == Constants.ENTRY_FROM_LOGIN) {
            Intent intent = new Intent();
            startActivity(intent.setClass(this, MainActivity.class));
        } else {
            setResult(2);
            finish();
        }
    }

    @Override
    public void UploadUserInterestFail(String msg) {

    }

    @Override
    public void UploadUserInterestError() {

    }

    @Override
    public void DownloadJobListSuccess(DownloadJobListBean.DataBean bean) {
        // JSON string elements print with their quotes, so they are stripped: an element whose
        // toString is "\"abc\"" becomes abc. Every cell gets type 1001.
        JsonArray labels = bean.getJob_list();
        for (int i = 0; i < labels.size(); i++) {
            String str = "" + labels.get(i).toString().replace("\"", "");
            ItemModel aModel = new ItemModel(1001, str);
            itemModels.add(aModel);
            // When several labels contain the saved job, the last one wins, since each match
            // overwrites the index and its stored copy.
            if (str.contains(userSelectJob)) { //判断原来工作是否在云端工作列表,在则选中;不在则不选中
                SPUtils.putInt("lastPressIndex", i);
                lastPressIndex = i;
            }
        }
        recyclerViewJob.setHasFixedSize(true);
        recyclerViewJob.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerViewJob.setAdapter(adapter = new DemoAdapter());
        adapter.replaceAll(itemModels);
        // The confirm button appears only once the job grid has its items.
        btnSelect.setVisibility(View.VISIBLE);
    }

    @Override
    public void DownloadJobListFail(String msg) {

    }

    @Override
    public void DownloadJobListError() {

    }

    @Override
    public void DownloadJobInterestSuccess(DownloadInterestListBean.DataBean bean) {
        // Only fills `list`; nothing is shown until uploadUserJobSuccess attaches it to the
        // interest grid.
        JsonArray labels = bean.getInterest_list();
        for (int i = 0; i < labels.size(); i++) {
            String str = "" + labels.get(i).toString().replace("\"", "");
            linkLabelBean = new LinkLabelBean();
            linkLabelBean.setStr(str);
            LogUtils.e("sunnn","str = "+str);
            if (userSelectInterestList.contains(str)) { //判断原来兴趣是否在云端兴趣列表,在则选中;不在则不选中
                LogUtils.e("sunnn","str = "+str);
                linkLabelBean.setSelect(true);
            }else{
                LogUtils.e("sunnn","WWWWWWWWWWWWWWWWWWWstr = ");
            }
            list.add(linkLabelBean);
        }
    }

    @Override
    public void DownloadUserInformationSuccess(UserInformationBean.DataBean bean) {
        // The saved labels are read before the lists are requested, so both preselection checks
        // can compare against them.
        userSelectJob = bean.getUser_job();
        userSelectInterest = bean.getUser_interest();
        LogUtils.e("Sunnn", "userSelectInterest = " + userSelectInterest.toString());

        list1.clear();
        // Quotes are stripped as for the downloaded lists, so saved and downloaded labels compare
        // as plain text.
        for (int i = 0; i < userSelectInterest.size(); i++) {
            list1.add(userSelectInterest.get(i).toString().replace("\"", ""));
        }
        userSelectInterestList = list1.toString();
        downloadLabelLists();
    }

    /**
     * Creates the upload model used by the confirm button, then requests both label lists.
     */
    private void downloadLabelLists() {
        uploadUserJobModel = new UploadUserJobModel(this, this);
        downloadJobListModel = new DownloadJobListModel(this, this);
        downloadJobListModel.KrZhiliaoDownloadJobList();
        downloadJobListModel.KrZhiliaoDownloadInterestList();
    }

    @Override
    public void DownloadUserInformationFail(String msg) {
        // Without the saved labels the lists still come, as for a user who has none, so the
        // screen does not stay empty.
        downloadLabelLists();
    }

    @Override
    public void LoginModelError() {

    }

    @Override
    public void UploadUserHeaderSuccess(String msg) {

    }

    @Override
    public void UploadUserNicknameSuccess(String msg) {

    }

    /**
     * Single-choice grid for jobs; the selection lives in lastPressIndex and its stored copy
     * rather than in the items, and every tap rebinds all cells.
     */
    class DemoAdapter extends RecyclerView.Adapter<DemoAdapter.BaseViewHolder> {
        private ArrayList<ItemModel> dataList = new ArrayList<>();

        /**
         * Called right after setAdapter in DownloadJobListSuccess, so the copied items are in
         * place before the grid is first drawn.
         */
        public void replaceAll(ArrayList<ItemModel> items) {
            dataList.clear();
            if (items != null && items.size() > 0) {
                dataList.addAll(items);
            }
        }


        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.one, parent, false);
            return new OneViewHolder(view);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            holder.setData(dataList.get(position).data);
        }

        /**
         * Each item built here has type 1001; onCreateViewHolder ignores the type and inflates the
         * same cell for all.
         */
        @Override
        public int getItemViewType(int position) {
            return dataList.get(position).type;
        }

        @Override
        public int getItemCount() {
            return dataList != null ? dataList.size() : 0;
        }

        /**
         * setData is a no-op here; OneViewHolder overrides it.
         */
        public class BaseViewHolder extends RecyclerView.ViewHolder {
            public BaseViewHolder(View itemView) {
                super(itemView);
            }

            void setData(Object ob) {
            }
        }

        private class OneViewHolder extends BaseViewHolder {
            private TextView tv;

            public OneViewHolder(View itemView) {
                super(itemView);
                tv = itemView.findViewById(R.id.tv);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LogUtils.e("TAG", "OneViewHolder: ");
                        // Toggles: tapping the selected cell clears it, so with index 2, tapping 2
                        // gives -1 and tapping 4 gives 4.
                        int adapterPosition = getAdapterPosition();
                        if (lastPressIndex == adapterPosition) {
                            lastPressIndex = -1;
                        } else {
                            lastPressIndex = adapterPosition;
                        }

                        // Stored before the refresh because setData reads the stored index when
                        // the cells rebind.
                        SPUtils.putInt("lastPressIndex", lastPressIndex);
                        notifyDataSetChanged();
                    }


                });
            }

            void setData(Object ob) {
                // A null item leaves the cell's text and state unchanged.
                if (ob != null) {
                    String str = (String) ob;
                    tv.setText(str);
                    // Compares against the stored index, which reads as -1 when nothing has been
                    // stored yet.
                    if (((getAdapterPosition()) == SPUtils.getInt("lastPressIndex", -1))) {
                        tv.setSelected(true);
                        tv.setBackgroundResource(R.drawable.button_background_f4a716_15dp);
                        tv.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_ffffff));
                        // The selected or unselected state is appended to the description so
                        // screen readers announce it, since colour alone does not convey it.
                        tv.setContentDescription(str + "已选中");
                    } else {
                        tv.setContentDescription(str + "未选中");
                        tv.setSelected(false);
                        tv.setBackgroundResource(R.drawable.button_background_f3f3f3_10dp);
                        tv.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_999999));
                    }
                }
            }
        }
    }
}
