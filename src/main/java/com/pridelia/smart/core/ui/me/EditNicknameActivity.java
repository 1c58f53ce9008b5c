/*
 * Lets the user edit their nickname. The current value arrives as an intent extra and prefills the
 * text field, and submit sends the field's text to SchoolStudentService. The screen finishes when
 * the change request succeeds or when the back label is tapped. Both clicks go through
 * PerfectClickListener, whose onNoDoubleClick is the hook for repeated-tap handling.
 */
package com.pridelia.smart.core.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridelia.customeview.widgets.PerfectClickListener;
import com.pridelia.smart.R;
import com.pridelia.smart.base.http.BaseObjSubscriber;
import com.pridelia.smart.base.ui.BaseActivity;
import com.pridelia.smart.http.server.SchoolStudentService;
import com.pridelia.smart.utils.StatusBarUtils;
import com.pridelia.smart.utils.TextViewUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditNicknameActivity extends BaseActivity {

    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_backs)
    TextView tvBacks;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    private String nckname = null;

    /**
     * The extra key "nckname" must match the key read in initView. A null nickname leaves the
     * field empty.
     */
    public static void start(Context context, String nickname){
        Intent intent = new Intent(context, EditNicknameActivity.class);
        intent.putExtra("nckname", nickname);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_nickname);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        setStatusBarLightMode(true);
        StatusBarUtils.setStatusHeight(llTop);
        nckname = getIntent().getStringExtra("nckname");
        etNickname.setText(nckname);
    }

    private void initData() {

    }

    private void initEvent() {
        tvSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Returns without sending when the helper reports the field empty.
                if (TextViewUtils.isEmptyWithToash(etNickname)){
                    return;
                }
                editData();
            }
        });
        tvBacks.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });
    }

    private void editData(){
        SchoolStudentService.myAccountNicknameChangeParams myAccountNicknameChangeParams = new SchoolStudentService.myAccountNicknameChangeParams();
        // The text is read at submit time, so whatever the user typed replaces the prefilled
        // value.
        myAccountNicknameChangeParams.nickname = TextViewUtils.getText(etNickname);
        addSubscription(SchoolStudentService.Builder
                .getServer()
                .myAccountNicknameChange(myAccountNicknameChangeParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object o) {
                        // The screen closes only in handleSuccess, so a failed request keeps it
                        // open with the typed text.
                        finish();
                    }
                })
        );
    }
}
