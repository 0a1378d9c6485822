/*
 * Wires each app screen (activity) to its presenter, and each of those presenters to one
 * ApiService source. Builder.build() needs an ApiComponent first. The constructor then runs
 * initialize(), which builds one Provider<ApiService> and, for each screen, a chain of three
 * objects: a presenter members injector fed by that provider, a presenter factory fed by the
 * injector, and an activity members injector fed by the factory. Each inject(...) method passes
 * the activity to its stored injector. Some screens use no-op injectors instead, so nothing is set
 * on them or on their presenters. Every field is filled once during construction, and the inject
 * methods only read them afterwards.
 */
package com.obmelor.juwan.di.component;

import com.obmelor.juwan.ApiService;
import com.obmelor.juwan.EmotionActivity;
import com.obmelor.juwan.ui.accountsafe.AccountAndSafeActivity;
import com.obmelor.juwan.ui.bindingphone.BindingPhoneActivity;
import com.obmelor.juwan.ui.bindingphone.BindingPhoneActivity_MembersInjector;
import com.obmelor.juwan.ui.bindingphone.BindingPhonePresenter;
import com.obmelor.juwan.ui.bindingphone.BindingPhonePresenter_Factory;
import com.obmelor.juwan.ui.bindingphone.BindingPhonePresenter_MembersInjector;
import com.obmelor.juwan.ui.changepwd.ChangePwdActivity;
import com.obmelor.juwan.ui.changepwd.ChangePwdActivity_MembersInjector;
import com.obmelor.juwan.ui.changepwd.presenter.ChangePwdPresenter;
import com.obmelor.juwan.ui.changepwd.presenter.ChangePwdPresenter_Factory;
import com.obmelor.juwan.ui.changepwd.presenter.ChangePwdPresenter_MembersInjector;
import com.obmelor.juwan.ui.complaintsuggest.ComplaintAndSuggestActivity;
import com.obmelor.juwan.ui.complaintsuggest.ComplaintAndSuggestActivity_MembersInjector;
import com.obmelor.juwan.ui.complaintsuggest.presenter.ComplaintAndSuggestPresenter;
import com.obmelor.juwan.ui.complaintsuggest.presenter.ComplaintAndSuggestPresenter_Factory;
import com.obmelor.juwan.ui.contract.ContactActivity;
import com.obmelor.juwan.ui.forgetpwd.ForgetPasswordActivity;
import com.obmelor.juwan.ui.forgetpwd.ForgetPasswordActivity_MembersInjector;
import com.obmelor.juwan.ui.forgetpwd.presenter.ForgetPasswordPresenter;
import com.obmelor.juwan.ui.forgetpwd.presenter.ForgetPasswordPresenter_Factory;
import com.obmelor.juwan.ui.forgetpwd.presenter.ForgetPasswordPresenter_MembersInjector;
import com.obmelor.juwan.ui.forgetpwdwithoutphone.ForgetPwdWithoutPhoneActivity;
import com.obmelor.juwan.ui.forgetpwdwithoutphone.ForgetPwdWithoutPhoneActivity_MembersInjector;
import com.obmelor.juwan.ui.forgetpwdwithoutphone.presenter.ForgetPwdWithoutPhonePresenter;
import com.obmelor.juwan.ui.forgetpwdwithoutphone.presenter.ForgetPwdWithoutPhonePresenter_Factory;
import com.obmelor.juwan.ui.forgetpwdwithoutphone.presenter.ForgetPwdWithoutPhonePresenter_MembersInjector;
import com.obmelor.juwan.ui.getcash.GetCashActivity;
import com.obmelor.juwan.ui.getcash.GetCashActivity_MembersInjector;
import com.obmelor.juwan.ui.getcash.presenter.GetCashPresenter;
import com.obmelor.juwan.ui.getcash.presenter.GetCashPresenter_Factory;
import com.obmelor.juwan.ui.goldshop.GoldShopActivity;
import com.obmelor.juwan.ui.goldshop.GoldShopActivity_MembersInjector;
import com.obmelor.juwan.ui.goldshop.presenter.GoldShopPresenter;
import com.obmelor.juwan.ui.goldshop.presenter.GoldShopPresenter_Factory;
import com.obmelor.juwan.ui.goldshop.presenter.GoldShopPresenter_MembersInjector;
import com.obmelor.juwan.ui.guide.GuideActivity;
import com.obmelor.juwan.ui.guide.GuideActivity_MembersInjector;
import com.obmelor.juwan.ui.guide.presenter.GuidePresenter;
import com.obmelor.juwan.ui.guide.presenter.GuidePresenter_Factory;
import com.obmelor.juwan.ui.improve.ImproveActivity;
import com.obmelor.juwan.ui.improve.ImproveActivity_MembersInjector;
import com.obmelor.juwan.ui.improve.ImprovePresenter;
import com.obmelor.juwan.ui.improve.ImprovePresenter_Factory;
import com.obmelor.juwan.ui.improve.ImprovePresenter_MembersInjector;
import com.obmelor.juwan.ui.information.InformationActivity;
import com.obmelor.juwan.ui.information.InformationActivity_MembersInjector;
import com.obmelor.juwan.ui.information.InformationPresenter;
import com.obmelor.juwan.ui.information.InformationPresenter_Factory;
import com.obmelor.juwan.ui.information.InformationPresenter_MembersInjector;
import com.obmelor.juwan.ui.invite.InviteActivity;
import com.obmelor.juwan.ui.invite.InviteActivity_MembersInjector;
import com.obmelor.juwan.ui.invite.InvitePresenter;
import com.obmelor.juwan.ui.invite.InvitePresenter_Factory;
import com.obmelor.juwan.ui.login.LoginActivity;
import com.obmelor.juwan.ui.login.LoginActivity_MembersInjector;
import com.obmelor.juwan.ui.login.LoginPresenter;
import com.obmelor.juwan.ui.login.LoginPresenter_Factory;
import com.obmelor.juwan.ui.login.LoginPresenter_MembersInjector;
import com.obmelor.juwan.ui.login.register.RegisterActivity;
import com.obmelor.juwan.ui.login.register.RegisterActivity_MembersInjector;
import com.obmelor.juwan.ui.login.register.RegisterPresenter;
import com.obmelor.juwan.ui.login.register.RegisterPresenter_Factory;
import com.obmelor.juwan.ui.login.register.RegisterPresenter_MembersInjector;
import com.obmelor.juwan.ui.messagenotice.MessageNoticeActivity;
import com.obmelor.juwan.ui.modifyemotionalstate.ModifyEmotionalStateActivity;
import com.obmelor.juwan.ui.myphoto.MyPhotoActivity;
import com.obmelor.juwan.ui.myphoto.MyPhotoActivity_MembersInjector;
import com.obmelor.juwan.ui.myphoto.presenter.MyPhotoPresenter;
import com.obmelor.juwan.ui.myphoto.presenter.MyPhotoPresenter_Factory;
import com.obmelor.juwan.ui.myphoto.presenter.MyPhotoPresenter_MembersInjector;
import com.obmelor.juwan.ui.myplay.MyPlayActivity;
import com.obmelor.juwan.ui.myplay.MyPlayActivity_MembersInjector;
import com.obmelor.juwan.ui.myplay.presenter.MyPlayPresenter;
import com.obmelor.juwan.ui.myplay.presenter.MyPlayPresenter_Factory;
import com.obmelor.juwan.ui.myplay.presenter.MyPlayPresenter_MembersInjector;
import com.obmelor.juwan.ui.myvideo.MyVideoActivity;
import com.obmelor.juwan.ui.myvideo.MyVideoActivity_MembersInjector;
import com.obmelor.juwan.ui.myvideo.presenter.MyVideoPresenter;
import com.obmelor.juwan.ui.myvideo.presenter.MyVideoPresenter_Factory;
import com.obmelor.juwan.ui.myvideo.presenter.MyVideoPresenter_MembersInjector;
import com.obmelor.juwan.ui.mywallet.MyWalletActivity;
import com.obmelor.juwan.ui.mywallet.MyWalletActivity_MembersInjector;
import com.obmelor.juwan.ui.mywallet.presenter.MyWalletPresenter;
import com.obmelor.juwan.ui.mywallet.presenter.MyWalletPresenter_Factory;
import com.obmelor.juwan.ui.mywallet.presenter.MyWalletPresenter_MembersInjector;
import com.obmelor.juwan.ui.notice.NoticeActivity;
import com.obmelor.juwan.ui.notice.NoticeActivity_MembersInjector;
import com.obmelor.juwan.ui.notice.NoticePresenter;
import com.obmelor.juwan.ui.notice.NoticePresenter_Factory;
import com.obmelor.juwan.ui.notice.NoticePresenter_MembersInjector;
import com.obmelor.juwan.ui.pay.PayActivity;
import com.obmelor.juwan.ui.pay.PayActivity_MembersInjector;
import com.obmelor.juwan.ui.pay.presenter.PayPresenter;
import com.obmelor.juwan.ui.pay.presenter.PayPresenter_Factory;
import com.obmelor.juwan.ui.pay.presenter.PayPresenter_MembersInjector;
import com.obmelor.juwan.ui.persondata.PersonDataActivity;
import com.obmelor.juwan.ui.persondata.PersonDataActivity_MembersInjector;
import com.obmelor.juwan.ui.persondata.presenter.PersonDataPresenter;
import com.obmelor.juwan.ui.persondata.presenter.PersonDataPresenter_Factory;
import com.obmelor.juwan.ui.persondata.presenter.PersonDataPresenter_MembersInjector;
import com.obmelor.juwan.ui.publishman.PublishManActivity;
import com.obmelor.juwan.ui.publishman.PublishManActivity_MembersInjector;
import com.obmelor.juwan.ui.publishman.PublishManPresenter;
import com.obmelor.juwan.ui.publishman.PublishManPresenter_Factory;
import com.obmelor.juwan.ui.publishman.PublishManPresenter_MembersInjector;
import com.obmelor.juwan.ui.publishwoman.PublishWomanActivity;
import com.obmelor.juwan.ui.publishwoman.PublishWomanActivity_MembersInjector;
import com.obmelor.juwan.ui.publishwoman.PublishWomanPresenter;
import com.obmelor.juwan.ui.publishwoman.PublishWomanPresenter_Factory;
import com.obmelor.juwan.ui.publishwoman.PublishWomanPresenter_MembersInjector;
import com.obmelor.juwan.ui.searchgame.SearchGameActivity;
import com.obmelor.juwan.ui.searchgame.SearchGameActivity_MembersInjector;
import com.obmelor.juwan.ui.searchgame.SearchGamePresenter;
import com.obmelor.juwan.ui.searchgame.SearchGamePresenter_Factory;
import com.obmelor.juwan.ui.searchgame.SearchGamePresenter_MembersInjector;
import com.obmelor.juwan.ui.splash.SplashActivity;
import com.obmelor.juwan.ui.splash.SplashActivity_MembersInjector;
import com.obmelor.juwan.ui.splash.presenter.SplashPresenter;
import com.obmelor.juwan.ui.splash.presenter.SplashPresenter_Factory;
import com.obmelor.juwan.ui.splash.presenter.SplashPresenter_MembersInjector;
import com.obmelor.juwan.ui.trade.TradeActivity;
import com.obmelor.juwan.ui.trade.TradeActivity_MembersInjector;
import com.obmelor.juwan.ui.trade.TradeCustomActivity;
import com.obmelor.juwan.ui.trade.presenter.TradePresenter;
import com.obmelor.juwan.ui.trade.presenter.TradePresenter_Factory;
import com.obmelor.juwan.ui.trade.presenter.TradePresenter_MembersInjector;
import com.obmelor.juwan.ui.upload.UploadActivity;
import com.obmelor.juwan.ui.upload.UploadActivity_MembersInjector;
import com.obmelor.juwan.ui.upload.presenter.UploadPresenter;
import com.obmelor.juwan.ui.upload.presenter.UploadPresenter_Factory;
import com.obmelor.juwan.ui.upload.presenter.UploadPresenter_MembersInjector;
import com.obmelor.juwan.ui.visitor.VisitorActivity;
import com.obmelor.juwan.ui.visitor.VisitorActivity_MembersInjector;
import com.obmelor.juwan.ui.visitor.presenter.VisitorPresenter;
import com.obmelor.juwan.ui.visitor.presenter.VisitorPresenter_Factory;
import com.obmelor.juwan.ui.visitor.presenter.VisitorPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {

    /**
     * Each screen keeps up to three objects: an activity injector, a presenter provider and a
     * presenter injector. All are assigned in initialize() and are public and non-final.
     * Reassigning one from outside changes what the matching inject(...) method delivers. GetCash,
     * Guide, ComplaintAndSuggest and Invite have no presenter-injector field because their
     * factories get a no-op injector.
     */
    public MembersInjector<PublishManActivity> publishManActivityInjector;
    public Provider<PublishManPresenter> publishManPresenterProvider;
    public MembersInjector<PublishManPresenter> publishManPresenterInjector;
    /**
     * The single ApiService source that all 23 presenter injectors capture. It holds the adapter
     * that calls ApiComponent.getApiService() on each get(), so every presenter injection asks the
     * ApiComponent again.
     */
    public Provider<ApiService> getApiServiceProvider;
    public MembersInjector<NoticeActivity> noticeActivityInjector;
    public Provider<NoticePresenter> noticePresenterProvider;
    public MembersInjector<NoticePresenter> noticePresenterInjector;
    public MembersInjector<ImproveActivity> improveActivityInjector;
    public Provider<ImprovePresenter> improvePresenterProvider;
    public MembersInjector<ImprovePresenter> improvePresenterInjector;
    public MembersInjector<BindingPhoneActivity> bindingPhoneActivityInjector;
    public Provider<BindingPhonePresenter> bindingPhonePresenterProvider;
    public MembersInjector<BindingPhonePresenter> bindingPhonePresenterInjector;
    public MembersInjector<GoldShopActivity> goldShopActivityInjector;
    public Provider<GoldShopPresenter> goldShopPresenterProvider;
    public MembersInjector<GoldShopPresenter> goldShopPresenterInjector;
    public MembersInjector<PayActivity> payActivityInjector;
    public Provider<PayPresenter> payPresenterProvider;
    public MembersInjector<PayPresenter> payPresenterInjector;
    public MembersInjector<GetCashActivity> getCashActivityInjector;
    public Provider<GetCashPresenter> getCashPresenterProvider;
    public MembersInjector<MyWalletActivity> myWalletActivityInjector;
    public Provider<MyWalletPresenter> myWalletPresenterProvider;
    public MembersInjector<MyWalletPresenter> myWalletPresenterInjector;
    public MembersInjector<MyPhotoActivity> myPhotoActivityInjector;
    public Provider<MyPhotoPresenter> myPhotoPresenterProvider;
    public MembersInjector<MyPhotoPresenter> myPhotoPresenterInjector;
    public MembersInjector<UploadActivity> uploadActivityInjector;
    public Provider<UploadPresenter> uploadPresenterProvider;
    public MembersInjector<UploadPresenter> uploadPresenterInjector;
    public MembersInjector<GuideActivity> guideActivityInjector;
    public Provider<GuidePresenter> guidePresenterProvider;
    public MembersInjector<ComplaintAndSuggestActivity> complaintActivityInjector;
    public Provider<ComplaintAndSuggestPresenter> complaintPresenterProvider;
    public MembersInjector<MyVideoActivity> myVideoActivityInjector;
    public Provider<MyVideoPresenter> myVideoPresenterProvider;
    public MembersInjector<MyVideoPresenter> myVideoPresenterInjector;
    public MembersInjector<MyPlayActivity> myPlayActivityInjector;
    public Provider<MyPlayPresenter> myPlayPresenterProvider;
    public MembersInjector<MyPlayPresenter> myPlayPresenterInjector;
    public MembersInjector<TradeActivity> tradeActivityInjector;
    public Provider<TradePresenter> tradePresenterProvider;
    public MembersInjector<TradePresenter> tradePresenterInjector;
    public MembersInjector<PersonDataActivity> personDataActivityInjector;
    public Provider<PersonDataPresenter> personDataPresenterProvider;
    public MembersInjector<PersonDataPresenter> personDataPresenterInjector;
    public MembersInjector<VisitorActivity> visitorActivityInjector;
    public Provider<VisitorPresenter> visitorPresenterProvider;
    public MembersInjector<VisitorPresenter> visitorPresenterInjector;
    public MembersInjector<SplashActivity> splashActivityInjector;
    public Provider<SplashPresenter> splashPresenterProvider;
    public MembersInjector<SplashPresenter> splashPresenterInjector;
    public MembersInjector<ChangePwdActivity> changePwdActivityInjector;
    public Provider<ChangePwdPresenter> changePwdPresenterProvider;
    public MembersInjector<ChangePwdPresenter> changePwdPresenterInjector;
    public MembersInjector<LoginActivity> loginActivityInjector;
    public Provider<LoginPresenter> loginPresenterProvider;
    public MembersInjector<LoginPresenter> loginPresenterInjector;
    public MembersInjector<RegisterActivity> registerActivityInjector;
    public Provider<RegisterPresenter> registerPresenterProvider;
    public MembersInjector<RegisterPresenter> registerPresenterInjector;
    public MembersInjector<ForgetPasswordActivity> forgetPasswordActivityInjector;
    public Provider<ForgetPasswordPresenter> forgetPasswordPresenterProvider;
    public MembersInjector<ForgetPasswordPresenter> forgetPasswordPresenterInjector;
    public MembersInjector<ForgetPwdWithoutPhoneActivity> forgetPwdWithoutPhoneActivityInjector;
    public Provider<ForgetPwdWithoutPhonePresenter> forgetPwdWithoutPhonePresenterProvider;
    public MembersInjector<ForgetPwdWithoutPhonePresenter> forgetPwdWithoutPhonePresenterInjector;
    public MembersInjector<SearchGameActivity> searchGameActivityInjector;
    public Provider<SearchGamePresenter> searchGamePresenterProvider;
    public MembersInjector<SearchGamePresenter> searchGamePresenterInjector;
    public MembersInjector<InviteActivity> inviteActivityInjector;
    public Provider<InvitePresenter> invitePresenterProvider;
    public MembersInjector<PublishWomanActivity> publishWomanActivityInjector;
    public Provider<PublishWomanPresenter> publishWomanPresenterProvider;
    public MembersInjector<PublishWomanPresenter> publishWomanPresenterInjector;
    public MembersInjector<InformationActivity> informationActivityInjector;
    public Provider<InformationPresenter> informationPresenterProvider;
    public MembersInjector<InformationPresenter> informationPresenterInjector;

    /**
     * Reachable only through Builder.build(), which has already rejected a missing ApiComponent.
     * initialize() can therefore read builder.apiComponent without a null check.
     */
    private DaggerActivityComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Entry point for callers: set an ApiComponent on the returned Builder, then call build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order inside this method matters. Each create(...) call receives the current value of a
     * field, not a live reference to it. If a presenter injector were created before
     * getApiServiceProvider was assigned, it would capture null. Likewise, an activity injector
     * created before its presenter provider would capture null. For the same reason, each screen
     * is built as injector, then factory, then activity injector.
     */
    public final void initialize(final Builder builder) {
        // Assigned first because every presenter injector below captures this provider. Its get()
        // throws a NullPointerException if the ApiComponent ever returns null.
        this.getApiServiceProvider =
                new com_obmelor_juwan_di_component_ApiComponent_provideApiService(builder.apiComponent);

        // Example chain for one screen. inject(InformationActivity a) calls
        // informationActivityInjector, which asks informationPresenterProvider for a presenter.
        // That factory builds an InformationPresenter and runs this injector on it, which fills
        // its ApiService from getApiServiceProvider.get().
        this.informationPresenterInjector =
                InformationPresenter_MembersInjector.create(getApiServiceProvider);
        // The factory receives the injector so that every presenter it produces already has its
        // ApiService set before the activity sees it.
        this.informationPresenterProvider =
                InformationPresenter_Factory.create(informationPresenterInjector);

        // The activity injector holds the provider, not a presenter instance, so a presenter is
        // requested each time an activity is injected.
        this.informationActivityInjector =
                InformationActivity_MembersInjector.create(informationPresenterProvider);
        this.changePwdPresenterInjector =
                ChangePwdPresenter_MembersInjector.create(getApiServiceProvider);
        this.changePwdPresenterProvider =
                ChangePwdPresenter_Factory.create(changePwdPresenterInjector);

        this.changePwdActivityInjector =
                ChangePwdActivity_MembersInjector.create(changePwdPresenterProvider);
        // Same three-step chain as above: the login presenter gets ApiService, and LoginActivity
        // gets a presenter from loginPresenterProvider.
        this.loginPresenterInjector =
                LoginPresenter_MembersInjector.create(getApiServiceProvider);
        this.loginPresenterProvider =
                LoginPresenter_Factory.create(loginPresenterInjector);

        this.loginActivityInjector =
                LoginActivity_MembersInjector.create(loginPresenterProvider);
        this.registerPresenterInjector =
                RegisterPresenter_MembersInjector.create(getApiServiceProvider);
        this.registerPresenterProvider =
                RegisterPresenter_Factory.create(registerPresenterInjector);

        this.registerActivityInjector =
                RegisterActivity_MembersInjector.create(registerPresenterProvider);
        // The password-reset-by-phone screen follows the same three steps. The arguments are only
        // wrapped across lines.
        this.forgetPasswordPresenterInjector =
                ForgetPasswordPresenter_MembersInjector.create(
                        getApiServiceProvider);
        this.forgetPasswordPresenterProvider =
                ForgetPasswordPresenter_Factory.create(forgetPasswordPresenterInjector);

        this.forgetPasswordActivityInjector =
                ForgetPasswordActivity_MembersInjector.create(forgetPasswordPresenterProvider);
        // Same chain as the other screens, but these two helper classes expose
        // createMembersInjector and createFactory rather than create. Renaming either static
        // method means changing these calls as well.
        this.forgetPwdWithoutPhonePresenterInjector =
                ForgetPwdWithoutPhonePresenter_MembersInjector.createMembersInjector(
                        getApiServiceProvider);
        this.forgetPwdWithoutPhonePresenterProvider =
                ForgetPwdWithoutPhonePresenter_Factory.createFactory(
                        forgetPwdWithoutPhonePresenterInjector);

        // Completes the ForgetPwdWithoutPhone chain. It must follow the factory assignment, or it
        // would capture a null provider.
        this.forgetPwdWithoutPhoneActivityInjector =
                ForgetPwdWithoutPhoneActivity_MembersInjector.create(
                        forgetPwdWithoutPhonePresenterProvider);
        this.searchGamePresenterInjector =
                SearchGamePresenter_MembersInjector.create(getApiServiceProvider);
        this.searchGamePresenterProvider =
                SearchGamePresenter_Factory.create(searchGamePresenterInjector);

        this.searchGameActivityInjector =
                SearchGameActivity_MembersInjector.create(searchGamePresenterProvider);
        // The invite presenter receives a no-op members injector, so presenters from this factory
        // get no ApiService. Giving InvitePresenter injected fields would require a real injector
        // here.
        this.invitePresenterProvider =
                InvitePresenter_Factory.create(MembersInjectors.noOp());
        // InviteActivity still gets a presenter, but that presenter has nothing injected into it.
        this.inviteActivityInjector =
                InviteActivity_MembersInjector.create(invitePresenterProvider);
        // PublishWoman and PublishMan each get their own injector, factory and activity injector,
        // all sharing the one ApiService provider.
        this.publishWomanPresenterInjector =
                PublishWomanPresenter_MembersInjector.create(
                        getApiServiceProvider);
        this.publishWomanPresenterProvider =
                PublishWomanPresenter_Factory.create(publishWomanPresenterInjector);

        this.publishWomanActivityInjector =
                PublishWomanActivity_MembersInjector.create(publishWomanPresenterProvider);
        this.publishManPresenterInjector =
                PublishManPresenter_MembersInjector.create(getApiServiceProvider);
        this.publishManPresenterProvider =
                PublishManPresenter_Factory.create(publishManPresenterInjector);

        this.publishManActivityInjector =
                PublishManActivity_MembersInjector.create(publishManPresenterProvider);
        // Notice, Improve and BindingPhone repeat the standard chain in that order. Each activity
        // injector follows its own factory.
        this.noticePresenterInjector =
                NoticePresenter_MembersInjector.create(getApiServiceProvider);
        this.noticePresenterProvider =
                NoticePresenter_Factory.create(noticePresenterInjector);

        this.noticeActivityInjector =
                NoticeActivity_MembersInjector.create(noticePresenterProvider);
        this.improvePresenterInjector =
                ImprovePresenter_MembersInjector.create(getApiServiceProvider);
        this.improvePresenterProvider =
                ImprovePresenter_Factory.create(improvePresenterInjector);

        this.improveActivityInjector =
                ImproveActivity_MembersInjector.create(improvePresenterProvider);
        this.bindingPhonePresenterInjector =
                BindingPhonePresenter_MembersInjector.create(
                        getApiServiceProvider);
        this.bindingPhonePresenterProvider =
                BindingPhonePresenter_Factory.create(bindingPhonePresenterInjector);

        this.bindingPhoneActivityInjector =
                BindingPhoneActivity_MembersInjector.create(bindingPhonePresenterProvider);
        this.goldShopPresenterInjector =
                GoldShopPresenter_MembersInjector.create(getApiServiceProvider);
        this.goldShopPresenterProvider =
                GoldShopPresenter_Factory.create(goldShopPresenterInjector);

        // GoldShop's activity helper is called through createMembersInjector, unlike most activity
        // helpers here, which use create.
        this.goldShopActivityInjector =
                GoldShopActivity_MembersInjector.createMembersInjector(goldShopPresenterProvider);
        this.payPresenterInjector =
                PayPresenter_MembersInjector.create(getApiServiceProvider);
        this.payPresenterProvider =
                PayPresenter_Factory.create(payPresenterInjector);

        this.payActivityInjector =
                PayActivity_MembersInjector.create(payPresenterProvider);
        // Like Invite, the cash-out presenter receives a no-op injector, so no ApiService is set
        // on it. Its factory and activity helper are reached through createFactory and
        // createMembersInjector.
        this.getCashPresenterProvider =
                GetCashPresenter_Factory.createFactory(MembersInjectors.noOp());
        this.getCashActivityInjector =
                GetCashActivity_MembersInjector.createMembersInjector(getCashPresenterProvider);
        // MyWallet, MyPhoto and Upload use the standard chain: the presenter gets ApiService, and
        // the activity gets a presenter from the factory.
        this.myWalletPresenterInjector =
                MyWalletPresenter_MembersInjector.create(getApiServiceProvider);
        this.myWalletPresenterProvider =
                MyWalletPresenter_Factory.create(myWalletPresenterInjector);

        this.myWalletActivityInjector =
                MyWalletActivity_MembersInjector.create(myWalletPresenterProvider);
        this.myPhotoPresenterInjector =
                MyPhotoPresenter_MembersInjector.create(getApiServiceProvider);
        this.myPhotoPresenterProvider =
                MyPhotoPresenter_Factory.create(myPhotoPresenterInjector);

        this.myPhotoActivityInjector =
                MyPhotoActivity_MembersInjector.create(myPhotoPresenterProvider);
        this.uploadPresenterInjector =
                UploadPresenter_MembersInjector.create(getApiServiceProvider);
        this.uploadPresenterProvider =
                UploadPresenter_Factory.create(uploadPresenterInjector);

        this.uploadActivityInjector =
                UploadActivity_MembersInjector.create(uploadPresenterProvider);
        // The guide presenter is built with a no-op injector, so none of its members are set.
        this.guidePresenterProvider =
                GuidePresenter_Factory.create(MembersInjectors.noOp());
        this.guideActivityInjector = GuideActivity_MembersInjector.create(guidePresenterProvider);
        // The complaint/suggestion presenter is also built with a no-op injector. The field names
        // here are shortened to complaintPresenterProvider and complaintActivityInjector.
        this.complaintPresenterProvider =
                ComplaintAndSuggestPresenter_Factory.create(
                        MembersInjectors.noOp());
        this.complaintActivityInjector =
                ComplaintAndSuggestActivity_MembersInjector.create(complaintPresenterProvider);
        // MyVideo, MyPlay, Trade, PersonData, Visitor and Splash follow with the standard
        // three-step chain, each capturing the already assigned getApiServiceProvider.
        this.myVideoPresenterInjector =
                MyVideoPresenter_MembersInjector.create(getApiServiceProvider);
        this.myVideoPresenterProvider =
                MyVideoPresenter_Factory.create(myVideoPresenterInjector);

        this.myVideoActivityInjector =
                MyVideoActivity_MembersInjector.create(myVideoPresenterProvider);
        this.myPlayPresenterInjector =
                MyPlayPresenter_MembersInjector.create(getApiServiceProvider);
        this.myPlayPresenterProvider =
                MyPlayPresenter_Factory.create(myPlayPresenterInjector);

        this.myPlayActivityInjector =
                MyPlayActivity_MembersInjector.create(myPlayPresenterProvider);
        this.tradePresenterInjector =
                TradePresenter_MembersInjector.create(getApiServiceProvider);
        this.tradePresenterProvider =
                TradePresenter_Factory.create(tradePresenterInjector);

        // Only TradeActivity gets a presenter. TradeCustomActivity is served by a no-op injector
        // in its inject method below.
        this.tradeActivityInjector = TradeActivity_MembersInjector.create(tradePresenterProvider);
        this.personDataPresenterInjector =
                PersonDataPresenter_MembersInjector.create(
                        getApiServiceProvider);
        this.personDataPresenterProvider =
                PersonDataPresenter_Factory.create(personDataPresenterInjector);

        this.personDataActivityInjector =
                PersonDataActivity_MembersInjector.create(personDataPresenterProvider);
        this.visitorPresenterInjector =
                VisitorPresenter_MembersInjector.create(getApiServiceProvider);
        this.visitorPresenterProvider =
                VisitorPresenter_Factory.create(visitorPresenterInjector);

        this.visitorActivityInjector =
                VisitorActivity_MembersInjector.create(visitorPresenterProvider);
        this.splashPresenterInjector =
                SplashPresenter_MembersInjector.create(getApiServiceProvider);
        this.splashPresenterProvider =
                SplashPresenter_Factory.create(splashPresenterInjector);

        // The last assignment. After this, all 27 activity-injector fields and all 23
        // presenter-injector fields are non-null.
        this.splashActivityInjector =
                SplashActivity_MembersInjector.create(splashPresenterProvider);
    }

    /**
     * Each inject(...) overload forwards to the injector stored for that activity type. Which
     * overload runs is chosen at compile time from the argument's declared type. Passing null is
     * handed straight to the injector, and this class adds no check of its own.
     */
    @Override
    public void inject(PublishManActivity activity) {
        publishManActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(NoticeActivity activity) {
        noticeActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ImproveActivity activity) {
        improveActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(BindingPhoneActivity activity) {
        bindingPhoneActivityInjector.injectMembers(activity);
    }

    /**
     * Injecting the activity obtains a GoldShopPresenter from its factory. Any failure from the
     * ApiService provider surfaces here rather than at build time.
     */
    @Override
    public void inject(GoldShopActivity activity) {
        goldShopActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(PayActivity activity) {
        payActivityInjector.injectMembers(activity);
    }

    /**
     * A typed no-op injector is made on each call and leaves the activity untouched.
     * EmotionActivity receives no presenter or other members from this component.
     */
    @Override
    public void inject(EmotionActivity activity) {
        MembersInjectors.<EmotionActivity>noOp().injectMembers(activity);
    }

    /**
     * The GetCash presenter delivered here was made with a no-op injector, so it carries no
     * ApiService from this component.
     */
    @Override
    public void inject(GetCashActivity activity) {
        getCashActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(MyWalletActivity activity) {
        myWalletActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(MyPhotoActivity activity) {
        myPhotoActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(UploadActivity activity) {
        uploadActivityInjector.injectMembers(activity);
    }

    /**
     * Guide and ComplaintAndSuggest activities receive presenters whose own members are not
     * injected.
     */
    @Override
    public void inject(GuideActivity activity) {
        guideActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ComplaintAndSuggestActivity activity) {
        complaintActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(MyVideoActivity activity) {
        myVideoActivityInjector.injectMembers(activity);
    }

    /**
     * Like EmotionActivity, nothing is injected. The call exists only so the ActivityComponent
     * method has a body.
     */
    @Override
    public void inject(ModifyEmotionalStateActivity activity) {
        MembersInjectors.<ModifyEmotionalStateActivity>noOp().injectMembers(activity);
    }

    @Override
    public void inject(MyPlayActivity activity) {
        myPlayActivityInjector.injectMembers(activity);
    }

    /**
     * TradeCustomActivity shares the trade package with TradeActivity, but it gets nothing here
     * and no TradePresenter.
     */
    @Override
    public void inject(TradeCustomActivity activity) {
        MembersInjectors.<TradeCustomActivity>noOp().injectMembers(activity);
    }

    @Override
    public void inject(TradeActivity activity) {
        tradeActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(PersonDataActivity activity) {
        personDataActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(VisitorActivity activity) {
        visitorActivityInjector.injectMembers(activity);
    }

    /**
     * No-op again: AccountAndSafeActivity receives no members.
     */
    @Override
    public void inject(AccountAndSafeActivity activity) {
        MembersInjectors.<AccountAndSafeActivity>noOp().injectMembers(activity);
    }

    /**
     * No-op: MessageNoticeActivity receives no members from this component.
     */
    @Override
    public void inject(MessageNoticeActivity activity) {
        MembersInjectors.<MessageNoticeActivity>noOp().injectMembers(activity);
    }

    /**
     * The splash presenter is produced by splashPresenterProvider, with ApiService already set.
     */
    @Override
    public void inject(SplashActivity activity) {
        splashActivityInjector.injectMembers(activity);
    }

    /**
     * No-op: ContactActivity receives no members.
     */
    @Override
    public void inject(ContactActivity activity) {
        MembersInjectors.<ContactActivity>noOp().injectMembers(activity);
    }

    @Override
    public void inject(ChangePwdActivity activity) {
        changePwdActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(LoginActivity activity) {
        loginActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(RegisterActivity activity) {
        registerActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ForgetPasswordActivity activity) {
        forgetPasswordActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ForgetPwdWithoutPhoneActivity activity) {
        forgetPwdWithoutPhoneActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SearchGameActivity activity) {
        searchGameActivityInjector.injectMembers(activity);
    }

    /**
     * InviteActivity gets a presenter built with a no-op injector, so that presenter has no
     * ApiService.
     */
    @Override
    public void inject(InviteActivity activity) {
        inviteActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(PublishWomanActivity activity) {
        publishWomanActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(InformationActivity activity) {
        informationActivityInjector.injectMembers(activity);
    }

    /**
     * Collects the one dependency the component needs, then builds it. The only constructor is
     * private, so instances come from DaggerActivityComponent.builder().
     */
    public static final class Builder {

        /**
         * Public and mutable, so it can be assigned directly without setApiComponent's null check.
         * build() still refuses a null value.
         */
        public ApiComponent apiComponent;

        private Builder() {
        }

        /**
         * Returns the interface type, so callers see only the inject methods.
         */
        public ActivityComponent build() {
            // Fails at build time, not at the first inject. Example: builder().build() with no
            // setApiComponent call throws IllegalStateException, and its message begins with the
            // canonical name of ApiComponent.
            if (apiComponent == null) {
                throw new IllegalStateException(ApiComponent.class.getCanonicalName() + " must be set");
            }
            // The builder is used only during construction. The ApiComponent is then kept by the
            // ApiService adapter, not by the component itself.
            return new DaggerActivityComponent(this);
        }

        public Builder setApiComponent(ApiComponent apiComponent) {
            // Rejects null right away by throwing NullPointerException, so a null ApiComponent is
            // caught here rather than in build().
            this.apiComponent = Preconditions.checkNotNull(apiComponent);
            // Returns this so calls can be chained, as in builder().setApiComponent(c).build().
            return this;
        }
    }

    /**
     * Adapts ApiComponent.getApiService() to the Provider<ApiService> interface that the presenter
     * injectors expect. One instance is made per component and shared by all 23 presenter
     * injectors.
     */
    private static class com_obmelor_juwan_di_component_ApiComponent_provideApiService implements Provider<ApiService> {
        /**
         * Captured once at construction. Later changes to the Builder's field do not affect this
         * adapter.
         */
        public final ApiComponent apiComponent;

        public com_obmelor_juwan_di_component_ApiComponent_provideApiService(ApiComponent apiComponent) {
            this.apiComponent = apiComponent;
        }

        @Override
        public ApiService get() {
            // Called on every presenter injection and not cached here. If getApiService() returns
            // null, NullPointerException is thrown with this message while an activity is being
            // injected.
            return Preconditions.checkNotNull(
                    apiComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
