/*
 * Declares one members-injection method per activity that has injectable fields. Calling inject
 * fills that activity's @Inject fields from the component's bindings. The order of the methods has
 * no effect. An activity with no matching method here gets no injection, so its @Inject fields
 * stay unset.
 */
package com.obmelor.juwan.di.component;

import com.obmelor.juwan.EmotionActivity;
import com.obmelor.juwan.ui.accountsafe.AccountAndSafeActivity;
import com.obmelor.juwan.ui.bindingphone.BindingPhoneActivity;
import com.obmelor.juwan.ui.changepwd.ChangePwdActivity;
import com.obmelor.juwan.ui.complaintsuggest.ComplaintAndSuggestActivity;
import com.obmelor.juwan.ui.contract.ContactActivity;
import com.obmelor.juwan.ui.forgetpwd.ForgetPasswordActivity;
import com.obmelor.juwan.ui.forgetpwdwithoutphone.ForgetPwdWithoutPhoneActivity;
import com.obmelor.juwan.ui.getcash.GetCashActivity;
import com.obmelor.juwan.ui.goldshop.GoldShopActivity;
import com.obmelor.juwan.ui.guide.GuideActivity;
import com.obmelor.juwan.ui.improve.ImproveActivity;
import com.obmelor.juwan.ui.information.InformationActivity;
import com.obmelor.juwan.ui.invite.InviteActivity;
import com.obmelor.juwan.ui.login.LoginActivity;
import com.obmelor.juwan.ui.login.register.RegisterActivity;
import com.obmelor.juwan.ui.messagenotice.MessageNoticeActivity;
import com.obmelor.juwan.ui.modifyemotionalstate.ModifyEmotionalStateActivity;
import com.obmelor.juwan.ui.myphoto.MyPhotoActivity;
import com.obmelor.juwan.ui.myplay.MyPlayActivity;
import com.obmelor.juwan.ui.myvideo.MyVideoActivity;
import com.obmelor.juwan.ui.mywallet.MyWalletActivity;
import com.obmelor.juwan.ui.notice.NoticeActivity;
import com.obmelor.juwan.ui.pay.PayActivity;
import com.obmelor.juwan.ui.persondata.PersonDataActivity;
import com.obmelor.juwan.ui.publishman.PublishManActivity;
import com.obmelor.juwan.ui.publishwoman.PublishWomanActivity;
import com.obmelor.juwan.ui.searchgame.SearchGameActivity;
import com.obmelor.juwan.ui.splash.SplashActivity;
import com.obmelor.juwan.ui.trade.TradeActivity;
import com.obmelor.juwan.ui.trade.TradeCustomActivity;
import com.obmelor.juwan.ui.upload.UploadActivity;
import com.obmelor.juwan.ui.visitor.VisitorActivity;

/**
 * Injects the presenters of the activities; DaggerActivityComponent implements it.
 */
public interface ActivityComponent {
    void inject(PublishManActivity activity);
    void inject(NoticeActivity activity);
    void inject(ImproveActivity activity);
    void inject(BindingPhoneActivity activity);
    void inject(GoldShopActivity activity);
    void inject(PayActivity activity);
    /**
     * EmotionActivity sits in the root package, unlike the ui screens, so its import must follow
     * it if it moves.
     */
    void inject(EmotionActivity activity);
    void inject(GetCashActivity activity);
    void inject(MyWalletActivity activity);
    void inject(MyPhotoActivity activity);
    void inject(UploadActivity activity);
    void inject(GuideActivity activity);
    void inject(ComplaintAndSuggestActivity activity);
    void inject(MyVideoActivity activity);
    void inject(ModifyEmotionalStateActivity activity);
    void inject(MyPlayActivity activity);
    void inject(TradeCustomActivity activity);
    void inject(TradeActivity activity);
    void inject(PersonDataActivity activity);
    void inject(VisitorActivity activity);
    void inject(AccountAndSafeActivity activity);
    void inject(MessageNoticeActivity activity);
    /**
     * Call inject before the activity reads any injected field; until then those fields are null.
     */
    void inject(SplashActivity activity);
    void inject(ContactActivity activity);
    void inject(ChangePwdActivity activity);
    void inject(LoginActivity activity);
    void inject(RegisterActivity activity);
    void inject(ForgetPasswordActivity activity);
    void inject(ForgetPwdWithoutPhoneActivity activity);
    void inject(SearchGameActivity activity);
    void inject(InviteActivity activity);
    void inject(PublishWomanActivity activity);
    void inject(InformationActivity activity);
}
