/*
 * Shows the message screen as two swipeable tabs. initView fills a page adapter with a
 * system-messages placeholder page and the IM conversation list, then hands it to the ViewPager
 * and links the SlidingTabLayout to it. viewPager and tabs are filled by
 * MessageFragment_ViewBinding and must be set before initView runs.
 */
package com.obmelor.juwan.ui.message.message;

import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.obmelor.juwan.App;
import com.obmelor.juwan.R;
import com.obmelor.juwan.adapter.Adapter_Page;
import com.obmelor.juwan.base.BaseMvpFragment;
import com.obmelor.juwan.im.activity.fragment.ConversationListFragment;
import com.obmelor.juwan.test.PlaceHolderFragment;
import com.obmelor.juwan.ui.message.message.contract.MessageContract;
import com.obmelor.juwan.ui.message.message.presenter.MessagePresenter;

public class MessageFragment extends BaseMvpFragment<MessagePresenter> implements MessageContract.Presenter {

    public ViewPager viewPager;

    public SlidingTabLayout tabs;

    @Override
    public void initView() {
        Adapter_Page adapter_page = new Adapter_Page(getChildFragmentManager());
        adapter_page.addFragment(PlaceHolderFragment.newInstance(), "系统消息");
        adapter_page.addFragment(ConversationListFragment.newInstance(), "聊天");
        viewPager.setAdapter(adapter_page);

        // setViewPager needs the adapter already set, because SlidingTabLayout reads its tab
        // titles from it.
        tabs.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // Puts a badge with count 5 on tab index 1, the chat tab, and positions it with the two
        // margin values.
        tabs.showMsg(1, 5);
        tabs.setMsgMargin(1, 85, 10);

    }

    @Override
    public void initListener() {
        // injects the presenter through the fragment component
        App.getInstance().createFragmentComponent().injectMessageFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }
}
