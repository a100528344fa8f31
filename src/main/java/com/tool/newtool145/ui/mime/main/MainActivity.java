/*
 * Hosts a four-page ViewPager2 with radio buttons that act as tabs, and keeps the pager and the
 * buttons in step. initView builds two parallel lists, fragments and radio buttons, and their
 * positions must match the indices hard-coded in onCheckedChangeListener (0 one, 1 two, 2 three, 3
 * my). Checking a button moves the pager, and a page change checks the matching button with its
 * listener detached, so neither path feeds back into the other. Swiping is turned off, so the
 * buttons are the only way to switch pages.
 */
package com.tool.newtool145.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.gyjc.dofm.R;
import com.tool.newtool145.databinding.ActivityMainBinding;
import com.tool.newtool145.ui.mime.main.fra.MyMainFragment;
import com.tool.newtool145.ui.mime.main.fra.OneMainFragment;
import com.tool.newtool145.ui.mime.main.fra.ThreeMainFragment;
import com.tool.newtool145.ui.mime.main.fra.TwoMainFragment;
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.IBaseView;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> implements IBaseView {


    private OneMainFragment oneFra;
    /**
     * Indexed by page position: onPageSelected looks up the button to check with the pager
     * position, so this order must follow mFragmentList.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();
    private MyMainFragment myFra;
    private TwoMainFragment twoFra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void networkstateChange(boolean isConnect) {

    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initView() {
        oneFra = OneMainFragment.newInstance();

        twoFra = TwoMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();
        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(ThreeMainFragment.newInstance());
        mFragmentList.add(myFra);
        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        radiobuttons.add(binding.rbThree);
        radiobuttons.add(binding.rbMy);
        MainPager2Adapter adapter = new MainPager2Adapter(this, mFragmentList);
        // A limit equal to the page count keeps all four fragments created and alive, so switching
        // tabs does not rebuild them.
        binding.mainPage.setOffscreenPageLimit(mFragmentList.size());
        binding.mainPage.setAdapter(adapter);
        //页面停用滚动
        binding.mainPage.setUserInputEnabled(false);
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                RadioButton radioButton = radiobuttons.get(position);
                // Detaching the listener first stops setChecked from calling back into
                // setCurrentItem; the listener is restored right after so later taps still switch
                // pages.
                radioButton.setOnCheckedChangeListener(null);
                radioButton.setChecked(true);
                radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });
        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbThree.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);
        CoreManager.getInstance().register(this);
    }

    /**
     * Built at field initialization, so it is already non-null when initView registers it. Only
     * the newly checked button acts, and the uncheck event of the previous button is ignored. An
     * id not listed leaves the page unchanged.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (compoundButton, isChecked) -> {
        if (isChecked) {
            int id = compoundButton.getId();
            if (id == R.id.rb_one) {
                binding.mainPage.setCurrentItem(0);
            } else if (id == R.id.rb_two) {
                binding.mainPage.setCurrentItem(1);
            } else if (id == R.id.rb_three) {
                binding.mainPage.setCurrentItem(2);
            } else if (id == R.id.rb_my) {
                binding.mainPage.setCurrentItem(3);
            }
        }

    };


    @Override
    public void bindEvent() {

    }
}
