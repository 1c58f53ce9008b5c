/*
 * Shows the signed-in student's account details and lets the user change the portrait, open
 * nickname editing, or log out. The real-name flag is fetched once in onCreate, while the account
 * details are refetched in every onResume, so values edited on another screen appear on return. A
 * portrait change runs selImg from the base class, which calls back selOk with the chosen file.
 * That file is uploaded, and the returned path is both displayed and saved to the account through
 * editData. Each request is subscribed on the io scheduler, delivered on the main thread and
 * registered with addSubscription.
 */
package com.pridelia.smart.core.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridelia.customeview.zqdialog.alterview.ZQAlertView;
import com.pridelia.customeview.zqdialog.impl.OnOkListener;
import com.pridelia.smart.R;
import com.pridelia.smart.base.http.BaseObjSubscriber;
import com.pridelia.smart.base.ui.BaseImgActivity;
import com.pridelia.smart.core.bean.user.UserBean;
import com.pridelia.smart.core.bean.user.UserManager;
import com.pridelia.smart.core.ui.mine.LoginActivity;
import com.pridelia.smart.http.server.SchoolServer;
import com.pridelia.smart.http.server.SchoolStudentService;
import com.pridelia.smart.http.server.UploadServer;
import com.pridelia.smart.utils.ImageLoadUitls;
import com.pridelia.smart.utils.TextViewUtils;
import com.pridelia.smart.utils.ToastUtils;
import com.vondear.rxtool.RxActivityTool;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserInfoActivity extends BaseImgActivity {
    @BindView(R.id.civ_photo)
    CircleImageView civPhoto;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_student_number)
    TextView tvStudentNumber;
    /**
     * Starts true, so the nickname click is ignored until whetherRealName answers false; if that
     * request does not succeed, nickname editing stays blocked.
     */
    private boolean realName = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        initViews();
        // Requested once per creation rather than on each resume; nothing on this screen changes
        // the real-name status.
        loadRealName();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so a nickname saved
        // in EditNicknameActivity is shown when the user comes back.
        loadUserInfo();
    }

    private void initViews() {
        setTitle("我的账号");
    }

    @OnClick({R.id.ll_photo, R.id.tv_nick_name, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_photo:
                selImg(view.getId());
                break;
            case R.id.tv_nick_name:
                // A verified real name locks the nickname, so the click returns before the editor
                // is opened.
                if (realName) {
                    return;
                }
                EditNicknameActivity.start(mContext, TextViewUtils.getText(tvNickName));
                break;
            case R.id.tv_logout:
                // Logout is requested only from the dialog's OK callback, so a tap on the logout
                // row alone changes nothing.
                new ZQAlertView(mContext).setText("确定退出？").setOkListener(new OnOkListener() {
                    @Override
                    public void onOk() {
                        logout();
                    }
                }).show();
                break;
        }
    }

    private void loadUserInfo() {
        addSubscription(SchoolStudentService.Builder.getServer().myAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<UserBean>(mContext) {
                    @Override
                    public void handleSuccess(UserBean data) {
                        ImageLoadUitls.loadHeaderImage(civPhoto, data.getPortrait());
                        tvNickName.setText(data.getNickname());
                        tvIdCard.setText(data.getPhoneNumber());
                        tvSchool.setText(data.getSchoolName());
                        tvStudentNumber.setText(data.getStudentNumber());
                    }
                }));
    }

    private void loadRealName() {
        addSubscription(SchoolServer.Builder.getServer().whetherRealName()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Boolean>() {
                    @Override
                    public void handleSuccess(Boolean data) {
                        realName = data;
                    }
                }));
    }

    /**
     * Local session cleanup runs only in handleSuccess, after the server has accepted the logout
     * request.
     */
    private void logout() {
        addSubscription(SchoolStudentService.Builder.getServer().logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>() {
                    @Override
                    public void handleSuccess(Object data) {
                        UserManager.getInstance().logout();
                        // Switches to LoginActivity through RxActivityTool's finish-all helper;
                        // overridePendingTransition(0, 0) then removes the enter and exit
                        // animations for that switch.
                        RxActivityTool.skipActivityAndFinishAll(UserInfoActivity.this.mContext, LoginActivity.class);
                        overridePendingTransition(0, 0);
                    }
                }));

    }

    @Override
    protected void selOk(int id, File file) {
        // The chosen file is sent as a multipart form part named file that carries the file's own
        // name; for example, a picked avatar.jpg goes up as field file with filename avatar.jpg.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        addSubscription(UploadServer.Builder.getServer().image(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<String>(mContext) {
                    @Override
                    public void handleSuccess(String data) {
                        ImageLoadUitls.loadImage( civPhoto, data);
                        editData(data);
                    }
                }));
    }

    /**
     * Stores imagePath as the account portrait on the server; the confirmation toast appears only
     * on success.
     */
    private void editData(String imagePath) {
        SchoolStudentService.MyAccountPortraitChangeParams params = new SchoolStudentService.MyAccountPortraitChangeParams();
        params.portrait = imagePath;
        addSubscription(SchoolStudentService.Builder.getServer().changePortrait(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object data) {
                        ToastUtils.showLongSafe("头像更换成功");
                    }
                }));
    }
}
