/*
 * Entry screen that holds the app until the user agrees to the privacy terms, then initialises
 * CoreManager, shows a splash and moves to MainActivity. onCreate builds the presenter and checks
 * the stored agreement flag: if it is set, control goes straight to the presenter; otherwise a
 * dialog offers the privacy and agreement pages and records consent. toMain, declared by
 * LauncherView, starts CoreManager and, once it is ready, runs start, which finishes this activity
 * when the splash ends.
 */
package com.tool.newtool145.ui.mime.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.gyjc.dofm.R;
import com.tool.newtool145.common.App;
import com.tool.newtool145.databinding.ActivityLauncherBinding;
import com.tool.newtool145.ui.mime.main.MainActivity;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.AgreementUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherPresenter> implements LauncherView {

    private void permissionsCheck() {
        if (!AgreementUtil.isAgreed(this)) {
            showPermissionsDialog();
        } else {
            // An agreement stored on an earlier launch skips the dialog.
            presenter.onPermissionsGranted();
        }
    }

    private void showPermissionsDialog() {
        PermissionsDialog permissionsDialog = new PermissionsDialog(this,new PermissionsDialog.OnPermissionsListener() {
            @Override
            public void onPrivacyClick() {
                // The privacy page also receives the channel type and privacy data from App; the
                // agreement page below gets only the names.
                Intent intent = new Intent(LauncherActivity.this,UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.privacy.name());
                intent.putExtra("replayCompanyName","示例工作室");
                intent.putExtra("replayAppName","dofm情侣笔记");
                intent.putExtra("channelType", App.channelType);
                intent.putExtra("app_privacy", App.appPrivacy);
                startActivity(intent);
            }
            @Override
            public void onAgreementClick() {
                Intent intent = new Intent(LauncherActivity.this,UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.agreement.name());
                intent.putExtra("replayCompanyName","示例工作室");
                intent.putExtra("replayAppName","dofm情侣笔记");
                startActivity(intent);
            }

            @Override
            public void onDisagree() {
                VTBApplication.getInstance().onRefused();
            }

            @Override
            public void onAgree() {
                // The application is notified first, then the presenter continues, then the flag
                // is saved so later launches bypass the dialog.
                VTBApplication.getInstance().onAgreed();
                presenter.onPermissionsGranted();
                AgreementUtil.setAgreed(LauncherActivity.this, true);
            }
        });
        // A dialog shown on a finishing activity has no valid window to attach to, so the dialog
        // is skipped in that case.
        if (!mContext.isFinishing()) {
            permissionsDialog.show();
        }
    }

    private void start() {
        CoreManager.getInstance().showSplash(this, binding.container, new CoreManager.SplashListener() {
            @Override
            public void onFinish() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                // Finishing removes the launcher from the back stack, so Back from MainActivity
                // does not return to the splash.
                finish();
            }
        }
        );
    }

    @Override
    public void bindEvent() {
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so the masker blocks input to the views
                // beneath it while CoreManager asks for that.
                if (CoreManager.getInstance().shouldBlockTouch()) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initView() {
    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        // The presenter must exist before permissionsCheck runs, because that check may call it at
        // once.
        createPresenter(new LauncherPresenterImpl(this));
        permissionsCheck();
    }

    @Override
    public void toMain() {
        // start runs only after the init listener reports that CoreManager is ready.
        CoreManager.getInstance().init(this, App.channelType,
                new CoreManager.InitListener() {

                    @Override
                    public void onReady() {
                        start();
                    }
                });
    }

}
