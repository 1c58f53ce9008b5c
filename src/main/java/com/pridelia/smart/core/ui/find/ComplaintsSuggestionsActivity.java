/*
 * Lets the user type a complaint or suggestion and send it. While text is typed, a counter shows
 * its length against mMaxNum. A tap on submit is ignored when AntiShake.check flags it or the box
 * is empty. Otherwise create sends the text on an IO thread and handles the reply on the main
 * thread. Only a successful reply shows a toast and closes the page.
 */
package com.pridelia.smart.core.ui.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.smart.R;
import com.pridelia.smart.base.http.BaseObjSubscriber;
import com.pridelia.smart.base.ui.BaseActivity;
import com.pridelia.smart.http.server.SchoolServer;
import com.pridelia.smart.utils.SimpleTextWatcher;
import com.pridelia.smart.utils.TextViewUtils;
import com.pridelia.smart.utils.ToastUtils;
import com.pridelia.smart.utils.click.AntiShake;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 投诉建议：只提交一段文字
 */
public class ComplaintsSuggestionsActivity extends BaseActivity {
    @BindView(R.id.publish_ed_desc)
    EditText mPublishEdDesc;
    @BindView(R.id.publish_text_num)
    TextView mPublishTextNum;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Read only by the counter text below.
     */
    public int mMaxNum = 200;

    public static void start(Context context, String reportTypeId) {
        Intent intent = new Intent(context, ComplaintsSuggestionsActivity.class);
        intent.putExtra("reportTypeId", reportTypeId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaints_suggestions);
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    private void initView() {
        setTitle("投诉建议");
    }

    private void initEvent() {
        mPublishEdDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Runs after every edit, so 15 characters show "15/200"; the count is the plain
                // string length.
                mPublishTextNum.setText(s.length() + "/" + mMaxNum);
            }
        });
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        // When AntiShake.check returns true for this id, the click is dropped before any check or
        // request.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_submit:
                // When the box is empty, isEmptyWithToash returns true and nothing is sent.
                if (TextViewUtils.isEmptyWithToash(mPublishEdDesc)) {
                    return;
                }
                create();
                break;
        }
    }

    private void create() {
        SchoolServer.Suggestion suggestion = new SchoolServer.Suggestion();
        suggestion.suggestionContent = TextViewUtils.getText(mPublishEdDesc);
        // The request runs on Schedulers.io and the success callback on the main thread, where the
        // toast and finish must run.
        addSubscription(SchoolServer.Builder.getServer().create(suggestion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object result) {
                        ToastUtils.showLongSafe("提交成功");
                        finish();
                    }
                }));
    }
}
