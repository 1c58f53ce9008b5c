/*
 * Runs the order review screen. Starting from an order id, it loads the store and rider names and
 * avatars, then gathers the star scores, a one-of-three rider rating, tags, two text fields, an
 * anonymous flag and uploaded image URLs. A final submit sends all of these in one request. The
 * listeners set in initEvent write the score strings, the fetch fills the order bean that submit
 * needs, and each finished image upload adds its returned string to the upload adapter. Submit
 * then joins those strings with commas.
 */
package com.pridelia.smart.core.ui.order.supermarket;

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
import com.pridelia.smart.http.server.SupermarketServer;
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
 * 订单评价
 */

public class ShopEvaluateOrderActivity extends BaseImgActivity implements View.OnClickListener {

    /**
     * Opens the screen for one order. The "orderId" extra key must match the key initView reads
     * back.
     */
    public static void start(Context mContext, String orderId) {
        Intent mIntent = new Intent(mContext, ShopEvaluateOrderActivity.class);
        mIntent.putExtra("orderId", orderId);
        mContext.startActivity(mIntent);
    }

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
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
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.star_bar)
    ClickStarBar starSar;
    @BindView(R.id.iv_rider_image)
    ImageView ivRiderImage;
    @BindView(R.id.tv_rider_name)
    TextView tvRiderName;
    @BindView(R.id.iv_write_evaluation)
    ImageView ivWriteEvaluation;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.evaluate_type1)
    TextView evaluateType1;
    @BindView(R.id.evaluate_type2)
    TextView evaluateType2;
    @BindView(R.id.evaluate_type3)
    TextView evaluateType3;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.cb_check_niming)
    CheckBox cbCheckNiming;
    @BindView(R.id.et_content_rider)
    EditText etContentRider;
    @BindView(R.id.list_upload)
    RecyclerView listUpload;
    @BindView(R.id.star_bar_weidao)
    ClickStarBar starBarWeidao;
    @BindView(R.id.tv_weidao_name)
    TextView tvWeidaoName;
    @BindView(R.id.star_bar_baozhuang)
    ClickStarBar starBarBaozhuang;
    @BindView(R.id.tv_baozhuang_name)
    TextView tvBaozhuangName;

    /**
     * Read from the intent in initView. It is sent both to the lookup request and with the review.
     */
    private String orderId = null;
    /**
     * Stays null until the lookup succeeds. writeEvaluation does nothing until then, because it
     * needs the business and horseman ids from this bean.
     */
    private TakeoutAndDistributorByOrderBean takeoutAndDistributorByOrderBean = null;

    private RiderEvaluationAdapter riderEvaluationAdapter = null;
    /**
     * Backing data for the rider tag adapter. Tag clicks change the flag on these same objects in
     * place.
     */
    private List<TagBean> list = null;


    /**
     * Upload button row, shown as the adapter footer so it always comes after the uploaded images.
     */
    private View footerView;
    private FooterViewHolder footerViewHolder;
    private UploadImgAdapter uploadImgAdapter;

    /**
     * Binds the footer's upload button through the generated binding class.
     */
    class FooterViewHolder {
        @BindView(R.id.iv_upload)
        ImageView ivUpload;

        FooterViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_order_evaluate);
        ButterKnife.bind(this);
        // Order matters here. initView reads orderId before getTakeoutAndDistributorByOrderId
        // sends it. initFooterView builds footerView before initData attaches it to the upload
        // adapter.
        initView();
        initFooterView();
        initData();
        initEvent();
        getTakeoutAndDistributorByOrderId();
    }

    /**
     * Reads orderId, and lays the upload list out horizontally so thumbnails and the footer button
     * sit in one row.
     */
    private void initView() {
        setTitle("发表评价");
        orderId = getIntent().getStringExtra("orderId");
        listUpload.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
    }

    private void initFooterView() {
        // Inflated with no parent because the adapter attaches it as a footer later.
        footerView = getLayoutInflater().inflate(R.layout.item_list_footer_upload_img, null);
        footerViewHolder = new FooterViewHolder(footerView);
        // Footer taps go to this activity's onClick, which starts image picking.
        footerViewHolder.ivUpload.setOnClickListener(this);
    }

    /**
     * Attaches the footer to a new upload adapter and fills the rider tag list with three fixed
     * tags. It also sets the three star bars to integer marks.
     */
    private void initData() {

        uploadImgAdapter = new UploadImgAdapter(true);
        uploadImgAdapter.addFooterView(footerView);
        listUpload.setAdapter(uploadImgAdapter);

        list = new ArrayList<>();
        list.clear();
        TagBean bean;

        // The three tags are built in this order, so a tag's position in the flow layout equals
        // its index in list.
        bean = new TagBean();
        bean.setName("准时送达");
        list.add(bean);

        bean = new TagBean();
        bean.setName("送餐快");
        list.add(bean);

        bean = new TagBean();
        bean.setName("餐品完好");
        list.add(bean);

        riderEvaluationAdapter = new RiderEvaluationAdapter(list);
        tagFlowLayout.setAdapter(riderEvaluationAdapter);
        starSar.setIntegerMark(true);
        starBarWeidao.setIntegerMark(true);
        starBarBaozhuang.setIntegerMark(true);

    }

    /**
     * Wires the UI listeners. Each star bar listener keeps its score string current, and the
     * submit button reads those strings later.
     */
    private void initEvent() {

        //写评价
        ivWriteEvaluation.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Each tap flips the rider comment box between visible and gone and swaps the
                // pencil icon to match.
                if (etContentRider.getVisibility() == View.VISIBLE) {
                    etContentRider.setVisibility(View.GONE);
                    ivWriteEvaluation.setImageResource(R.drawable.write_evaluation_nor);
                } else {
                    etContentRider.setVisibility(View.VISIBLE);
                    ivWriteEvaluation.setImageResource(R.drawable.write_evaluation_sel);
                }
            }
        });

        //标签点击
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, final FlowLayout parent) {
                // Sets the clicked tag's flag and redraws the layout; nothing here clears a flag.
                // Returning false leaves the click unconsumed.
                list.get(position).setXuanzhe(true);
                riderEvaluationAdapter.notifyDataChanged();
                return false;
            }
        });

        //提交评价
        tvSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Runs through PerfectClickListener's onNoDoubleClick, the same wrapper the
                // write-evaluation icon uses.
                writeEvaluation();
            }
        });


        //综合评分
        starSar.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                // The score is the rounded mark, so a mark of 4.0 is stored as "4".
                int marks = Math.round(mark);
                evaluateScore = String.valueOf(marks);
                // Only one of the five labels is shown, the one matching the mark. A mark of 0
                // hides all five. A mark that is not a whole number from 0 to 5 matches no branch
                // and leaves the labels as they were.
                if (mark == 0) {
                    tvStarBar1.setVisibility(View.INVISIBLE);
                    tvStarBar2.setVisibility(View.INVISIBLE);
                    tvStarBar3.setVisibility(View.INVISIBLE);
                    tvStarBar4.setVisibility(View.INVISIBLE);
                    tvStarBar5.setVisibility(View.INVISIBLE);
                } else if (mark == 1.0f) {
                    tvStarBar1.setVisibility(View.VISIBLE);
                    tvStarBar2.setVisibility(View.INVISIBLE);
                    tvStarBar3.setVisibility(View.INVISIBLE);
                    tvStarBar4.setVisibility(View.INVISIBLE);
                    tvStarBar5.setVisibility(View.INVISIBLE);
                } else if (mark == 2.0f) {
                    tvStarBar1.setVisibility(View.INVISIBLE);
                    tvStarBar2.setVisibility(View.VISIBLE);
                    tvStarBar3.setVisibility(View.INVISIBLE);
                    tvStarBar4.setVisibility(View.INVISIBLE);
                    tvStarBar5.setVisibility(View.INVISIBLE);
                } else if (mark == 3.0f) {
                    tvStarBar1.setVisibility(View.INVISIBLE);
                    tvStarBar2.setVisibility(View.INVISIBLE);
                    tvStarBar3.setVisibility(View.VISIBLE);
                    tvStarBar4.setVisibility(View.INVISIBLE);
                    tvStarBar5.setVisibility(View.INVISIBLE);
                } else if (mark == 4.0f) {
                    tvStarBar1.setVisibility(View.INVISIBLE);
                    tvStarBar2.setVisibility(View.INVISIBLE);
                    tvStarBar3.setVisibility(View.INVISIBLE);
                    tvStarBar4.setVisibility(View.VISIBLE);
                    tvStarBar5.setVisibility(View.INVISIBLE);
                } else if (mark == 5.0f) {
                    tvStarBar1.setVisibility(View.INVISIBLE);
                    tvStarBar2.setVisibility(View.INVISIBLE);
                    tvStarBar3.setVisibility(View.INVISIBLE);
                    tvStarBar4.setVisibility(View.INVISIBLE);
                    tvStarBar5.setVisibility(View.VISIBLE);
                }
            }
        });
        //包装
        starBarBaozhuang.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                // Stores the rounded packing score and sets a text rating: 1 is "极差" and 5 is
                // "超赞". A mark of 0 clears the text.
                int marks = Math.round(mark);
                packingScore = String.valueOf(marks);
                if (mark == 0) {
                    tvBaozhuangName.setText("");
                } else if (mark == 1.0f) {
                    tvBaozhuangName.setText("极差");
                } else if (mark == 2.0f) {
                    tvBaozhuangName.setText("差");
                } else if (mark == 3.0f) {
                    tvBaozhuangName.setText("一般");
                } else if (mark == 4.0f) {
                    tvBaozhuangName.setText("满意");
                } else if (mark == 5.0f) {
                    tvBaozhuangName.setText("超赞");
                }
            }
        });
        //味道
        starBarWeidao.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                // Same mapping as the packing bar, applied to the taste score and its label.
                int marks = Math.round(mark);
                tasteScore = String.valueOf(marks);
                if (mark == 0) {
                    tvWeidaoName.setText("");
                } else if (mark == 1.0f) {
                    tvWeidaoName.setText("极差");
                } else if (mark == 2.0f) {
                    tvWeidaoName.setText("差");
                } else if (mark == 3.0f) {
                    tvWeidaoName.setText("一般");
                } else if (mark == 4.0f) {
                    tvWeidaoName.setText("满意");
                } else if (mark == 5.0f) {
                    tvWeidaoName.setText("超赞");
                }
            }
        });
    }

    /**
     * Empty until the matching control is used, so a review sent without touching a control sends
     * "" for that score.
     */
    private String distributorScore = "";
    private String evaluateScore = "";
    private String packingScore = "";
    private String tasteScore = "";

    /**
     * The three rating views act as a single choice. Clearing all three and then selecting the
     * tapped one leaves only one selected.
     */
    @OnClick({R.id.evaluate_type1, R.id.evaluate_type2, R.id.evaluate_type3})
    public void onViewClicked(View view) {
        // When AntiShake.check reports true for this view id, the tap is ignored and the current
        // selection stays.
        if (AntiShake.check(view.getId())) {
            return;
        }
        evaluateType1.setSelected(false);
        evaluateType2.setSelected(false);
        evaluateType3.setSelected(false);
        view.setSelected(true);
        // The tapped view sets distributorScore: type1 gives "1", type2 gives "2" and type3 gives
        // "3".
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
     * Builds the review request from the current field and widget state, then sends it. On success
     * it shows a toast and closes the screen.
     */
    private void writeEvaluation() {
        if (takeoutAndDistributorByOrderBean == null) {
            return;
        }

        String urlImg = "";
        String imgAll = "";
        // Null entries are skipped, and each kept entry is followed by a comma. For example, ["a",
        // null, "b"] gives "a,b,".
        for (int i = 0; i < uploadImgAdapter.getData().size(); i++) {
            if (null != uploadImgAdapter.getData().get(i)) {
                urlImg = urlImg + uploadImgAdapter.getItem(i) + ",";
            }
        }
        // Cuts off the trailing comma, so "a,b," becomes "a,b". With no images, the string stays
        // empty.
        if (TextUtils.isEmpty(urlImg)) {
            imgAll = "";
        } else {
            imgAll = urlImg.substring(0, urlImg.length() - 1);
        }

        TakeoutServer.WriteEvaluation writeEvaluation = new TakeoutServer.WriteEvaluation();
        // The text fields are read with TextViewUtils.getText at submit time. Whatever is typed
        // when submit is pressed is what gets sent.
        writeEvaluation.anonymous = cbCheckNiming.isChecked();
        writeEvaluation.distributorContent = TextViewUtils.getText(etContentRider);
        writeEvaluation.distributorId = takeoutAndDistributorByOrderBean.getHorsemanId();
        writeEvaluation.distributorScore = distributorScore;
        writeEvaluation.evaluateScore = evaluateScore;
        writeEvaluation.images = imgAll;
        writeEvaluation.orderId = orderId;
        writeEvaluation.packingScore = packingScore;
        writeEvaluation.takeoutContent = TextViewUtils.getText(etContent);
        writeEvaluation.takeoutId = takeoutAndDistributorByOrderBean.getBusinessId();
        writeEvaluation.tasteScore = tasteScore;

        // The request runs on the io scheduler and the success handler runs on the main thread,
        // where finish() and the toast must run.
        addSubscription(TakeoutServer.Builder.getServer().writeEvaluation(writeEvaluation)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object t) {
                        ToastUtils.showLongSafe("评价成功");
                        finish();
                    }
                }));
    }

    /**
     * Called with the file the user picked and the slot index that was passed to selImg. The file
     * goes up as a multipart "file" part, and the string that comes back is stored in that slot.
     */
    @Override
    protected void selOk(final int viewId, File file) {


        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part imgPart =
                MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        addSubscription(UploadServer.Builder.getServer().image(imgPart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(String t) {
                        // An index inside the list replaces that entry, and any other index
                        // appends. For example, with 2 images, a footer tap passes 2, so the
                        // result is appended as the third.
                        if (viewId < uploadImgAdapter.getData().size()) {
                            uploadImgAdapter.setData(viewId, t);
                        } else {
                            uploadImgAdapter.addData(t);
                        }
                    }
                }));
    }

    /**
     * Fetches the store and rider details for orderId. It runs last in onCreate, after initView
     * has read the id.
     */
    private void getTakeoutAndDistributorByOrderId() {
        addSubscription(SupermarketServer.Builder.getServer().getTakeoutAndDistributorByOrderId(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<TakeoutAndDistributorByOrderBean>(mContext) {
                    @Override
                    public void handleSuccess(TakeoutAndDistributorByOrderBean t) {
                        // Saving the bean first is what allows writeEvaluation to proceed. The
                        // avatars and names are then filled in from it.
                        takeoutAndDistributorByOrderBean = t;
                        ImageLoadUitls.loadHeaderImage(ivImage, takeoutAndDistributorByOrderBean.getBusinessHeadPortrait());
                        ImageLoadUitls.loadHeaderImage(ivRiderImage, takeoutAndDistributorByOrderBean.getHorsemanHeadPortrait());
                        tvShopName.setText(takeoutAndDistributorByOrderBean.getBusinessName());
                        tvRiderName.setText(takeoutAndDistributorByOrderBean.getHorsemanName());
                    }
                }));
    }

    /**
     * Only the footer upload button is handled here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_upload:
                // Passing the current image count makes the picked image land in a new slot at the
                // end of the list.
                selImg(uploadImgAdapter.getData().size());
                break;
        }
    }
}
