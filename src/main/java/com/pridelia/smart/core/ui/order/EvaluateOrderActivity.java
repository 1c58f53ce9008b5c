/*
 * Screen where a user rates an order: an overall star score with a label under the chosen star,
 * separate taste and packing stars, one of three rider ratings, tappable tags, free text for the
 * shop and the rider, an anonymous flag and a horizontal row of uploaded photos. The order id
 * arrives as an intent extra and is used to fetch the shop and rider details, whose ids must be
 * loaded before a submit can go out. Ratings are kept as string fields that start empty and are
 * written by the listeners wired in initEvent and onViewClicked. Each picked photo is uploaded at
 * once and its returned URL is kept in the adapter; submit joins those URLs with commas and posts
 * them with the scores and texts.
 */
package com.pridelia.smart.core.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.customeview.widgets.PerfectClickListener;
import com.pridelia.smart.R;
import com.pridelia.smart.base.http.BaseObjSubscriber;
import com.pridelia.smart.base.ui.BaseImgActivity;
import com.pridelia.smart.core.adapter.UploadImgAdapter;
import com.pridelia.smart.core.adapter.home.RiderEvaluationAdapter;
import com.pridelia.smart.core.bean.supermarket.TakeoutAndDistributorByOrderBean;
import com.pridelia.smart.core.bean.takeout.TagBean;
import com.pridelia.smart.http.server.TakeoutServer;
import com.pridelia.smart.http.server.UploadServer;
import com.pridelia.smart.utils.ClickStarBar;
import com.pridelia.smart.utils.ImageLoadUitls;
import com.pridelia.smart.utils.StarBar;
import com.pridelia.smart.utils.TextViewUtils;
import com.pridelia.smart.utils.ToastUtils;
import com.pridelia.smart.utils.click.AntiShake;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 评价订单页面
 */
public class EvaluateOrderActivity extends BaseImgActivity implements View.OnClickListener {


    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.iv_rider_image)
    ImageView ivRiderImage;
    @BindView(R.id.tv_rider_name)
    TextView tvRiderName;
    @BindView(R.id.evaluate_type1)
    TextView evaluateType1;
    @BindView(R.id.evaluate_type2)
    TextView evaluateType2;
    @BindView(R.id.evaluate_type3)
    TextView evaluateType3;
    /**
     * Overall score bar; its listener writes evaluateScore and shows just one of tvStarBar1 to
     * tvStarBar5.
     */
    @BindView(R.id.star_bar)
    ClickStarBar starSar;
    @BindView(R.id.tv_star_bar1)
    TextView tvStarBar1;
    @BindView(R.id.tv_star_bar2)
    TextView tvStarBar2;
    @BindView(R.id.tv_star_bar3)
    TextView tvStarBar3;
    @BindView(R.id.tv_star_bar4)
    TextView tvStarBar4;
    @BindView(R.id.tv_star_bar5)
    TextView tvStarBar5;

    @BindView(R.id.list_upload)
    RecyclerView listUpload;
    @BindView(R.id.et_content)
    EditText etContent;
    private UploadImgAdapter uploadImgAdapter;
    /**
     * Inflated once in initFooterView and attached to uploadImgAdapter in initData, so it sits
     * after the last photo; its image acts as the add-photo button.
     */
    private View footerView;
    private FooterViewHolder footerViewHolder;

    @BindView(R.id.id_flowlayout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.et_content_rider)
    EditText etContentRider;
    @BindView(R.id.iv_write_evaluation)
    ImageView ivWriteEvaluation;
    @BindView(R.id.cb_check_niming)
    CheckBox cbCheckNiming;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.star_bar_weidao)
    ClickStarBar starBarWeidao;
    @BindView(R.id.star_bar_baozhuang)
    ClickStarBar starBarBaozhuang;
    @BindView(R.id.tv_weidao_name)
    TextView tvWeidaoName;
    @BindView(R.id.tv_baozhuang_name)
    TextView tvBaozhuangName;
    private RiderEvaluationAdapter riderEvaluationAdapter = null;
    /**
     * Tag entries shown in tagFlowLayout; a tag tap sets the selected flag on the entry at that
     * position.
     */
    private List<TagBean> list = null;
    /**
     * Scores are kept as strings, and each is "" until its control is used, so an untouched rating
     * is submitted as an empty string. distributorScore is "1" to "3" from the three type buttons,
     * and the other three are rounded star marks.
     */
    private String distributorScore = "";
    private String evaluateScore = "";
    private String packingScore = "";
    private String tasteScore = "";
    /**
     * Replaced in initView by the intent extra, which is null if the caller put none.
     */
    private String orderId = "";
    /**
     * Null until the order lookup succeeds; writeEvaluation needs it for the shop and rider ids
     * and refetches instead of submitting while it is null.
     */
    private TakeoutAndDistributorByOrderBean takeoutAndDistributorByOrderBean = null;

    /**
     * Launch helper; the "orderId" key must match the one initView reads back.
     */
    public static void start(Context context, String orderId) {
        Intent mIntent = new Intent(context, EvaluateOrderActivity.class);
        mIntent.putExtra("orderId", orderId);
        context.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views are bound before any init step touches them. initFooterView must
        // run before initData because the adapter takes footerView. The order lookup runs last,
        // after orderId has been read.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_evaluate);
        ButterKnife.bind(this);
        initView();
        initFooterView();
        initData();
        initEvent();
        getTakeoutAndDistributorByOrderId();
    }


    private void initView() {
        setTitle("发表评价");
        // getStringExtra returns null when the extra is absent, and that null is then passed to
        // the order lookup.
        orderId = getIntent().getStringExtra("orderId");
        listUpload.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    private void initFooterView() {
        // Inflated without a parent, so the root's layout_* attributes are not applied; the
        // adapter attaches it in initData.
        footerView = getLayoutInflater().inflate(R.layout.item_list_footer_upload_img, null);
        footerViewHolder = new FooterViewHolder(footerView);
        // The activity's onClick handles this tap by starting an image pick.
        footerViewHolder.ivUpload.setOnClickListener(this);
    }

    private void initData() {
        uploadImgAdapter = new UploadImgAdapter(true);
        uploadImgAdapter.addFooterView(footerView);
        listUpload.setAdapter(uploadImgAdapter);
        list = new ArrayList<>();
        list.clear();
        TagBean tagBean = new TagBean();
        tagBean.setName("准时送达");
        list.add(tagBean);


        TagBean tagBean1 = new TagBean();
        tagBean1.setName("送餐快");
        list.add(tagBean1);

        TagBean tagBean2 = new TagBean();
        tagBean2.setName("餐品完好");
        list.add(tagBean2);

        riderEvaluationAdapter = new RiderEvaluationAdapter(list);
        tagFlowLayout.setAdapter(riderEvaluationAdapter);
        starSar.setIntegerMark(true);
        starBarWeidao.setIntegerMark(true);
        starBarBaozhuang.setIntegerMark(true);
    }

    private void initEvent() {

        // Tapping the pen icon shows or hides the rider text box and swaps the icon to match; the
        // box's text is still read on submit even while it is hidden.
        ivWriteEvaluation.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (etContentRider.getVisibility() == View.VISIBLE) {
                    etContentRider.setVisibility(View.GONE);
                    ivWriteEvaluation.setImageResource(R.drawable.write_evaluation_nor);
                } else {
                    etContentRider.setVisibility(View.VISIBLE);
                    ivWriteEvaluation.setImageResource(R.drawable.write_evaluation_sel);

                }
            }
        });
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Sets the selected flag of the tapped entry to true, never back to false, then
                // notifyDataChanged redraws the tags from list.
                list.get(position).setXuanzhe(true);
                riderEvaluationAdapter.notifyDataChanged();
                return false;
            }
        });
        tvSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                writeEvaluation();
            }
        });

        starSar.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                // The score is the rounded mark, e.g. 3.6 gives "4". The labels below need mark to
                // equal a whole number exactly, so a mark such as 3.6 changes the score but leaves
                // the labels as they were.
                int i = Math.round(mark);
                evaluateScore = String.valueOf(i);
                // Exactly one of the five labels is visible for marks 1 to 5 and none for 0;
                // INVISIBLE keeps their space so the row does not shift.
                if (mark == 0) {
                    tvStarBar1.setVisibility(View.INVISIBLE);
                    tvStarBar2.setVisibility(View.INVISIBLE);
                    tvStarBar3.setVisibility(View.INVISIBLE);
                    tvStarBar4.setVisibility(View.INVISIBLE);
                    tvStarBar5.setVisibility(View.INVISIBLE);
                } else if (mark == 1) {
                    tvStarBar1.setVisibility(View.VISIBLE);
                    tvStarBar2.setVisibility(View.INVISIBLE);
                    tvStarBar3.setVisibility(View.INVISIBLE);
                    tvStarBar4.setVisibility(View.INVISIBLE);
                    tvStarBar5.setVisibility(View.INVISIBLE);
                } else if (mark == 2) {
                    tvStarBar1.setVisibility(View.INVISIBLE);
                    tvStarBar2.setVisibility(View.VISIBLE);
                    tvStarBar3.setVisibility(View.INVISIBLE);
                    tvStarBar4.setVisibility(View.INVISIBLE);
                    tvStarBar5.setVisibility(View.INVISIBLE);
                } else if (mark == 3) {
                    tvStarBar1.setVisibility(View.INVISIBLE);
                    tvStarBar2.setVisibility(View.INVISIBLE);
                    tvStarBar3.setVisibility(View.VISIBLE);
                    tvStarBar4.setVisibility(View.INVISIBLE);
                    tvStarBar5.setVisibility(View.INVISIBLE);
                } else if (mark == 4) {
                    tvStarBar1.setVisibility(View.INVISIBLE);
                    tvStarBar2.setVisibility(View.INVISIBLE);
                    tvStarBar3.setVisibility(View.INVISIBLE);
                    tvStarBar4.setVisibility(View.VISIBLE);
                    tvStarBar5.setVisibility(View.INVISIBLE);
                } else if (mark == 5) {
                    tvStarBar1.setVisibility(View.INVISIBLE);
                    tvStarBar2.setVisibility(View.INVISIBLE);
                    tvStarBar3.setVisibility(View.INVISIBLE);
                    tvStarBar4.setVisibility(View.INVISIBLE);
                    tvStarBar5.setVisibility(View.VISIBLE);
                }
            }

        });
        starBarBaozhuang.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                // packingScore uses the same rounding as the overall score, e.g. 2.4 gives "2".
                int i = Math.round(mark);
                packingScore = String.valueOf(i);
                // Maps marks 1 to 5 to five fixed labels and 0 to empty text; any other mark keeps
                // the previous label.
                if (mark == 0) {
                    tvBaozhuangName.setText("");
                } else if (mark == 1) {
                    tvBaozhuangName.setText("极差");
                } else if (mark == 2) {
                    tvBaozhuangName.setText("差");
                } else if (mark == 3) {
                    tvBaozhuangName.setText("一般");
                } else if (mark == 4) {
                    tvBaozhuangName.setText("满意");
                } else if (mark == 5) {
                    tvBaozhuangName.setText("超赞");
                }
            }

        });
        starBarWeidao.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                // Same scheme as the packing bar, written to tasteScore and tvWeidaoName.
                int i = Math.round(mark);
                tasteScore = String.valueOf(i);
                if (mark == 0) {
                    tvWeidaoName.setText("");
                } else if (mark == 1) {
                    tvWeidaoName.setText("极差");
                } else if (mark == 2) {
                    tvWeidaoName.setText("差");
                } else if (mark == 3) {
                    tvWeidaoName.setText("一般");
                } else if (mark == 4) {
                    tvWeidaoName.setText("满意");
                } else if (mark == 5) {
                    tvWeidaoName.setText("超赞");
                }
            }

        });
    }

    /**
     * Three mutually exclusive buttons: all three are cleared before the tapped one is selected,
     * so exactly one stays selected.
     */
    @OnClick({R.id.evaluate_type1, R.id.evaluate_type2, R.id.evaluate_type3})
    public void onViewClicked(View view) {
        // A click that AntiShake.check reports for this view id is ignored, and the selection and
        // score stay as they were.
        if (AntiShake.check(view.getId())) {
            return;
        }
        evaluateType1.setSelected(false);
        evaluateType2.setSelected(false);
        evaluateType3.setSelected(false);
        view.setSelected(true);
        // Maps the chosen button to distributorScore "1", "2" or "3"; e.g. tapping evaluate_type2
        // sets "2".
        switch (view.getId()) {
            case R.id.evaluate_type1:
                distributorScore = "1";
                break;
            case R.id.evaluate_type2:
                distributorScore = "2";
                break;
            case R.id.evaluate_type3:
                distributorScore = "3";
                break;
        }
    }

    /**
     * Builds the request from the current field values and posts it; on success it shows a toast
     * and closes the screen.
     */
    private void writeEvaluation() {
        // Shop and rider ids come from the lookup result, so without it the lookup is retried and
        // nothing is submitted; the user has to tap submit again.
        if (takeoutAndDistributorByOrderBean == null) {
            getTakeoutAndDistributorByOrderId();
            return;
        }
        String images;
        String imagesUrl = "";
        // Joins the non-null photo URLs with commas: data ["a", null, "b"] gives "a,b," before
        // trimming. Null slots are skipped by checking getData, while the value itself comes from
        // getItem.
        for (int i = 0; i < uploadImgAdapter.getData().size(); i++) {
            if (uploadImgAdapter.getData().get(i) != null) {
                imagesUrl = imagesUrl + uploadImgAdapter.getItem(i) + ",";
            }
        }
        // With no photos imagesUrl stays "", and images is sent as an empty string.
        if (!TextUtils.isEmpty(imagesUrl)) {
            // drop the trailing comma
            images = imagesUrl.substring(0, imagesUrl.length() - 1);
        } else {
            images = imagesUrl;
        }
        final TakeoutServer.WriteEvaluation writeEvaluation = new TakeoutServer.WriteEvaluation();
        writeEvaluation.anonymous = cbCheckNiming.isChecked();
        writeEvaluation.distributorContent = TextViewUtils.getText(etContentRider);
        writeEvaluation.distributorId = takeoutAndDistributorByOrderBean.getHorsemanId();
        writeEvaluation.distributorScore = distributorScore;
        writeEvaluation.evaluateScore = evaluateScore;
        writeEvaluation.images = images;
        writeEvaluation.orderId = orderId;
        writeEvaluation.packingScore = packingScore;
        writeEvaluation.takeoutContent = TextViewUtils.getText(etContent);
        writeEvaluation.takeoutId = takeoutAndDistributorByOrderBean.getBusinessId();
        writeEvaluation.tasteScore = tasteScore;
        // The request runs on the io scheduler and the result is delivered on the main thread, so
        // handleSuccess may show the toast and call finish.
        addSubscription(TakeoutServer.Builder.getServer().writeEvaluation(writeEvaluation)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object value) {
                        ToastUtils.showLongSafe("评价成功");
                        finish();
                    }
                }));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Passes the current photo count, which is one past the last index (2 when two photos
            // are shown).
            case R.id.iv_upload://新增一张
                selImg(uploadImgAdapter.getData().size());
                break;
        }
    }

    @Override
    protected void selOk(final int viewId, File imgFile) {
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
        MultipartBody.Part part =
                MultipartBody.Part.createFormData("file", imgFile.getName(), body);
        addSubscription(UploadServer.Builder.getServer().image(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(String imageUrl) {
                        // The count is read when the upload finishes, not when the pick started.
                        if (viewId < uploadImgAdapter.getData().size()) {
                            uploadImgAdapter.setData(viewId, imageUrl);
                        } else {
                            uploadImgAdapter.addData(imageUrl);
                        }
                    }
                }));
    }

    /**
     * Wraps the inflated footer; ButterKnife.bind fills ivUpload from that view, and as a
     * non-static inner class the holder also keeps a reference to the activity.
     */
    class FooterViewHolder {

        @BindView(R.id.iv_upload)
        ImageView ivUpload;

        FooterViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Fetches shop and rider details for orderId. On success the result is kept for
     * writeEvaluation, and the shop and rider avatars and names are filled in. It is called from
     * onCreate and again from writeEvaluation while no result is stored.
     */
    private void getTakeoutAndDistributorByOrderId() {
        addSubscription(TakeoutServer.Builder.getServer().getTakeoutAndDistributorByOrderId(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<TakeoutAndDistributorByOrderBean>(mContext) {
                    @Override
                    public void handleSuccess(TakeoutAndDistributorByOrderBean takeoutAndDistributorByOrderBean) {
                        // Stored first so a later submit can read the shop and rider ids.
                        EvaluateOrderActivity.this.takeoutAndDistributorByOrderBean = takeoutAndDistributorByOrderBean;
                        //商家图片
                        ImageLoadUitls.loadHeaderImage(ivImage, EvaluateOrderActivity.this.takeoutAndDistributorByOrderBean.getBusinessHeadPortrait());
                        //骑士头像
                        ImageLoadUitls.loadHeaderImage(ivRiderImage, EvaluateOrderActivity.this.takeoutAndDistributorByOrderBean.getHorsemanHeadPortrait());

                        tvShopName.setText(EvaluateOrderActivity.this.takeoutAndDistributorByOrderBean.getBusinessName());
                        tvRiderName.setText(EvaluateOrderActivity.this.takeoutAndDistributorByOrderBean.getHorsemanName());
                    }
                }));
    }
}
