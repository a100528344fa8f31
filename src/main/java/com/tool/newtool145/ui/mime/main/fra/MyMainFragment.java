/*
 * Settings page that shows the cache size and a switch mirroring a CoreManager feature flag, with
 * rows that open the about, privacy, agreement, feedback and cache-clearing screens. Clicks arrive
 * through the data-binding listener set in bindEvent and are dispatched by view id in
 * onClickCallback.
 */
package com.tool.newtool145.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;

import com.gyjc.dofm.R;
import com.tool.newtool145.common.App;
import com.tool.newtool145.databinding.FraMainMyBinding;
import com.tool.newtool145.utils.CacheUtils;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.PageKey;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {
    public static MyMainFragment newInstance() {
        MyMainFragment fragment = new MyMainFragment();
        return fragment;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

    @Override
    public void bindEvent() {
        // Hands this fragment's onClickCallback to the binding, and the layout routes its row
        // clicks through it, so a new row also needs an id branch in onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // A failure while measuring the cache is only logged, and the text view keeps whatever the
        // layout set.
        try {
            binding.tvCache.setText(CacheUtils.getTotalCacheSize(mContext));
        }catch (Exception e){
            e.printStackTrace();
        }

        boolean featureEnabled = CoreManager.getInstance().isFeatureEnabled(getActivity());
        // The stored state is applied before the listener is attached, so restoring it does not
        // write the value back through setFeatureEnabled.
        binding.stGxh.setChecked(featureEnabled);
        binding.stGxh.setOnCheckedChangeListener((buttonView, isChecked) -> {
            CoreManager.getInstance().setFeatureEnabled(getActivity(), isChecked);
        });
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (R.id.ll_mine_about_us == id) {
            skipAct(AboutActivity.class);
        } else if (R.id.ll_mine_yinsi == id) {
            // The privacy page also receives the channel type and privacy values from App, while
            // the agreement intent below sends only the type, company and app name.
            Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
            intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.privacy.name());
            intent.putExtra("replayCompanyName", "示例软件工作室");
            intent.putExtra("replayAppName", "dofm情侣笔记");
            intent.putExtra("channelType", App.channelType);
            intent.putExtra("app_privacy", App.appPrivacy);
            startActivity(intent);
        } else if (R.id.ll_mine_tiaokuan == id) {
            Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
            intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.agreement.name());
            intent.putExtra("replayCompanyName", "示例软件工作室");
            intent.putExtra("replayAppName", "dofm情侣笔记");
            startActivity(intent);
        } else if (R.id.ll_mine_message == id) {
            skipAct(FeedbackActivity.class);
        } else if (R.id.ll_mine_clear == id) {
            DialogUtil.showConfirmDialog(mContext, "清理缓存", "是否清除缓存", new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    CacheUtils.clearAllCache(mContext);
                    ToastUtil.show("已清除缓存");
                    // The label is set to a fixed zero value instead of measuring the cache again
                    // after clearing.
                    binding.tvCache.setText("0KB");
                }

                @Override
                public void cancel() {

                }
            });

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CoreManager.getInstance().onPageResume(getActivity(), PageKey.PAGE_MY);
    }
}
